package net.fenronix.redux.enhancers;

import net.fenronix.redux.Action;
import net.fenronix.redux.Dispatcher;
import net.fenronix.redux.Store;

/**
 * Sees each dispatched action and passes it on to {@code next}; {@code store} dispatches from the
 * top of the chain again.
 */
public interface Middleware {

    void dispatch(Store<?> store, Action action, Dispatcher next);

    /**
     * Chains the middlewares in the given order before the reducer.
     */
    static <S> Enhancer<S> applyMiddlewares(Middleware... middlewares) {
        return (store, next) -> {
            Dispatcher dispatcher = next;
            for (int i = middlewares.length - 1; i >= 0; i--) {
                Middleware middleware = middlewares[i];
                Dispatcher rest = dispatcher;
                dispatcher = action -> middleware.dispatch(store, action, rest);
            }
            return dispatcher;
        };
    }
}
