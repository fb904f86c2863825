package net.fenronix.redux.enhancers;

import net.fenronix.redux.Dispatcher;
import net.fenronix.redux.Store;

/**
 * Wraps the store's reducing step ({@code next}) into the dispatcher that the store uses.
 */
public interface Enhancer<S> {
    Dispatcher enhance(Store<S> store, Dispatcher next);
}
