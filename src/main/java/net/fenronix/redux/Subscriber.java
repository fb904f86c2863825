package net.fenronix.redux;

/**
 * Told of every state change, on the main thread.
 */
public interface Subscriber<S> {
    void onStateChanged(S state);
}
