package net.fenronix.redux;

/**
 * Marker for everything that can be dispatched to a {@link Store}.
 */
public interface Action {
}
