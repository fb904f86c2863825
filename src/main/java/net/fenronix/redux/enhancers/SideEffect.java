package net.fenronix.redux.enhancers;

import kotlin.jvm.functions.Function0;
import net.fenronix.redux.Action;
import net.fenronix.redux.Dispatcher;
import net.fenronix.redux.Store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A middleware that passes each action on, then runs {@link #dispatch(Function0, Action, Dispatcher)}
 * off the main thread (side effects make blocking calls), with the current state and the store's
 * own dispatcher for the results.
 */
public abstract class SideEffect implements Middleware {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SideEffect");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void dispatch(Store<?> store, Action action, Dispatcher next) {
        next.dispatch(action);
        Function0<Object> state = store::getState;
        EXECUTOR.execute(() -> dispatch(state, action, store));
    }

    /** Kotlin overrides may take the state as {@code () -> Any} or as {@code Function0<*>}. */
    public abstract void dispatch(Function0<Object> state, Action action, Dispatcher dispatcher);
}
