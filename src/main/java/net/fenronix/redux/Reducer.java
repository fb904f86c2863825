package net.fenronix.redux;

/**
 * Returns the state that follows {@code state} once {@code action} is applied.
 */
public interface Reducer<S> {
    S reduce(S state, Action action);
}
