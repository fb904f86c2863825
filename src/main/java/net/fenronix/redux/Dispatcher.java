/*
 * A single entry point that takes any Action for dispatch.
 */
package net.fenronix.redux;

public interface Dispatcher {
    void dispatch(Action action);
}
