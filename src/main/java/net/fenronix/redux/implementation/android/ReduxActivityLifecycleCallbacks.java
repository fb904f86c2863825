/*
 * Builds the app's store around the given reducer, wrapped so that a private Restore action
 * replaces the whole state, and ties that store to activity lifecycle events. On the first
 * activity creation seen by this object, a non-null saved bundle goes to the listener, and a
 * non-null state it returns is dispatched as Restore. Each save-instance-state call hands the
 * store's current state to the listener. Only creation and saving act; the other callbacks are
 * empty.
 */
package net.fenronix.redux.implementation.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.fenronix.redux.Action;
import net.fenronix.redux.Reducer;
import net.fenronix.redux.Store;
import net.fenronix.redux.enhancers.Enhancer;

/**
 * Owns the app's store. The first activity created in the process restores the state from its
 * saved bundle through the listener; every saved activity state saves the store's state.
 */
public class ReduxActivityLifecycleCallbacks<S> implements Application.ActivityLifecycleCallbacks {

    /**
     * Converts the state to and from a bundle; restoreState may return null, and the store then
     * keeps its initial state.
     */
    public interface StatePersistenceListener<S> {
        S restoreState(Bundle savedInstanceState);

        void saveState(Bundle outInstanceState, S state);
    }

    /** Replaces the whole state; only this class dispatches it. */
    private static final class Restore<S> implements Action {
        final S state;

        Restore(S state) {
            this.state = state;
        }
    }

    private final StatePersistenceListener<S> mListener;
    private final Store<S> mStore;
    /**
     * Cleared on the first onActivityCreated whatever its bundle holds, so later activities, even
     * ones recreated with a bundle, never restore.
     */
    private boolean mFirstActivity = true;

    @SuppressWarnings("unchecked")
    public ReduxActivityLifecycleCallbacks(StatePersistenceListener<S> listener, S initialState,
                                           Reducer<S> reducer, Enhancer<S> enhancer) {
        mListener = listener;
        mStore = new Store<>(initialState,
                (state, action) -> action instanceof Restore ? ((Restore<S>) action).state : reducer.reduce(state, action),
                enhancer);
    }

    public Store<S> getStore() {
        return mStore;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!mFirstActivity) {
            return;
        }
        mFirstActivity = false;
        if (savedInstanceState != null) {
            S state = mListener.restoreState(savedInstanceState);
            if (state != null) {
                // Restore goes through the enhancer chain like any other action, so middleware
                // sees it before the wrapped reducer swaps the state in.
                mStore.dispatch(new Restore<>(state));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        mListener.saveState(outState, mStore.getState());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
