package net.fenronix.redux;

import android.os.Handler;
import android.os.Looper;

import net.fenronix.redux.enhancers.Enhancer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the state. An action goes through the enhancer's middleware, then the reducer; subscribers
 * then get the current state on the main thread. Dispatch may be called from any thread, and from
 * inside a subscriber: subscribers are then told again once the current round is over.
 */
public class Store<S> implements Dispatcher {

    private final Reducer<S> mReducer;
    private final Dispatcher mDispatcher;
    private final List<Subscriber<S>> mSubscribers = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Object mLock = new Object();
    private volatile S mState;
    // Touched on the main thread only.
    private boolean mNotifying;
    private boolean mNotifyAgain;

    public Store(S initialState, Reducer<S> reducer, Enhancer<S> enhancer) {
        mState = initialState;
        mReducer = reducer;
        Dispatcher reduce = this::reduce;
        mDispatcher = enhancer == null ? reduce : enhancer.enhance(this, reduce);
    }

    public S getState() {
        return mState;
    }

    @Override
    public void dispatch(Action action) {
        mDispatcher.dispatch(action);
    }

    public Subscription subscribe(Subscriber<S> subscriber) {
        mSubscribers.add(subscriber);
        return () -> mSubscribers.remove(subscriber);
    }

    private void reduce(Action action) {
        synchronized (mLock) {
            mState = mReducer.reduce(mState, action);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifySubscribers();
        } else {
            mMainHandler.post(this::notifySubscribers);
        }
    }

    private void notifySubscribers() {
        if (mNotifying) {
            mNotifyAgain = true;
            return;
        }
        mNotifying = true;
        try {
            do {
                mNotifyAgain = false;
                S state = mState;
                for (Subscriber<S> subscriber : mSubscribers) {
                    if (mSubscribers.contains(subscriber)) {
                        subscriber.onStateChanged(state);
                    }
                }
            } while (mNotifyAgain);
        } finally {
            mNotifying = false;
        }
    }
}
