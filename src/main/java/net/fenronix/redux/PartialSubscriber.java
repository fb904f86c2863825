package net.fenronix.redux;

import java.util.Objects;

/**
 * Hands its listener one slice of the state, and only when that slice differs (equals) from the
 * one handed last; the first state is always handed on.
 */
public class PartialSubscriber<S, SS> implements Subscriber<S> {

    public interface SubStateChangeListener<S, SS> {
        SS getSubState(S state);

        void onSubStateChanged(SS subState);
    }

    private final SubStateChangeListener<S, SS> mListener;
    private boolean mNotified;
    private SS mLastSubState;

    public PartialSubscriber(SubStateChangeListener<S, SS> listener) {
        mListener = listener;
    }

    @Override
    public void onStateChanged(S state) {
        SS subState = mListener.getSubState(state);
        if (mNotified && Objects.equals(subState, mLastSubState)) {
            return;
        }
        // Recorded before the call, so a dispatch from inside the listener compares with this one.
        mNotified = true;
        mLastSubState = subState;
        mListener.onSubStateChanged(subState);
    }
}
