/*
 * Checks a Redux-style store whose state is a two-element list of counters. Its single reducer
 * adds an Add action's amount to the left or right slot. One test sends an action through a
 * recording middleware and a side effect; off the main thread, the side effect dispatches a
 * follow-up computed from the reduced state. Another test checks that subscribers are called on
 * the main looper with the newest state, even when a subscriber dispatches, and not after
 * unsubscribing. The last checks that a partial subscriber hears only of changes to its selected
 * slot.
 */
package net.fenronix.redux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import net.fenronix.redux.enhancers.Middleware;
import net.fenronix.redux.enhancers.SideEffect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** Adds {@code amount} to the slice named by {@code left}. */
    static final class Add implements Action {
        final boolean left;
        final int amount;

        Add(boolean left, int amount) {
            this.left = left;
            this.amount = amount;
        }
    }

    /**
     * Copies the list before setting one slot, so the previous state list is left unchanged. The
     * cast throws ClassCastException for any action that is not an Add. Example: Add(true, 2) on
     * [0, 0] gives [2, 0].
     */
    static final Reducer<List<Integer>> REDUCER = (state, action) -> {
        Add add = (Add) action;
        List<Integer> next = new ArrayList<>(state);
        next.set(add.left ? 0 : 1, state.get(add.left ? 0 : 1) + add.amount);
        return next;
    };

    private static List<Integer> pair(int left, int right) {
        List<Integer> pair = new ArrayList<>();
        pair.add(left);
        pair.add(right);
        return pair;
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), because other threads may still be
     * dispatching. The final assert then reports the actual state if it never matched.
     */
    private static void awaitState(Store<List<Integer>> store, List<Integer> expected) throws InterruptedException {
        for (int i = 0; i < 500 && !expected.equals(store.getState()); i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, store.getState());
    }

    @Test
    public void actionPassesMiddlewareAndReducerAndSideEffectDispatchesItsResultBack() throws Exception {
        List<Integer> seen = new CopyOnWriteArrayList<>();
        List<Boolean> effectOnMain = new CopyOnWriteArrayList<>();
        Middleware recorder = (store, action, next) -> {
            seen.add(((Add) action).amount);
            // Passing the action on is what lets it reach the reducer; a middleware that skipped
            // this would drop the action.
            next.dispatch(action);
        };
        SideEffect effect = new SideEffect() {
            @Override
            public void dispatch(Function0<Object> state, Action action, Dispatcher dispatcher) {
                // Only the original action, of amount 1, triggers the effect, so its follow-up of
                // amount 10 does not trigger it again.
                if (((Add) action).amount == 1) {
                    effectOnMain.add(Looper.myLooper() == Looper.getMainLooper());
                    // The reducer has run before the effect sees the action.
                    dispatcher.dispatch(new Add(true, (Integer) ((List<?>) state.invoke()).get(0) * 10));
                }
            }
        };
        Store<List<Integer>> store = new Store<>(pair(0, 0), REDUCER, Middleware.applyMiddlewares(recorder, effect));

        store.dispatch(new Add(true, 1));

        // Trace: Add(true, 1) turns [0, 0] into [1, 0]; the effect reads 1 and dispatches
        // Add(true, 10), giving [11, 0].
        awaitState(store, pair(11, 0));
        // The middleware records both the original action and the effect's follow-up, in that
        // order.
        assertEquals(List.of(1, 10), seen);
        // A single false: the effect acted once, and not on the main thread.
        assertEquals(List.of(false), effectOnMain);
    }

    @Test
    public void subscribersGetEachStateOnTheMainThreadUntilUnsubscribed() throws Exception {
        List<List<Integer>> received = new ArrayList<>();
        Store<List<Integer>> store = new Store<>(pair(0, 0), REDUCER, null);
        // Dispatching from inside a subscriber is allowed; everyone then gets the newest state.
        store.subscribe(state -> {
            if (state.get(1) == 1) {
                store.dispatch(new Add(false, 1));
            }
        });
        Subscription subscription = store.subscribe(received::add);

        Thread worker = new Thread(() -> store.dispatch(new Add(false, 1)));
        worker.start();
        worker.join();
        // The worker's dispatch has returned, but no subscriber has been called yet, because
        // delivery waits on the main looper.
        assertTrue(received.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Trace: the worker's Add(false, 1) gives [0, 1]; the first subscriber sees 1 on the right
        // and dispatches Add(false, 1), giving [0, 2], the last state received.
        assertEquals(pair(0, 2), received.get(received.size() - 1));

        subscription.unsubscribe();
        int count = received.size();
        store.dispatch(new Add(true, 1));
        assertEquals(count, received.size());
    }

    @Test
    public void partialSubscriberIsToldOnlyWhenItsSliceChanges() {
        List<Integer> received = new ArrayList<>();
        Store<List<Integer>> store = new Store<>(pair(0, 0), REDUCER, null);
        PartialSubscriber<List<Integer>, Integer> subscriber = new PartialSubscriber<>(
                new PartialSubscriber.SubStateChangeListener<List<Integer>, Integer>() {
                    @Override
                    public Integer getSubState(List<Integer> state) {
                        return state.get(0);
                    }

                    @Override
                    public void onSubStateChanged(Integer subState) {
                        received.add(subState);
                    }
                });
        store.subscribe(subscriber);
        // Primes the subscriber by hand with the current state, which records the initial left
        // value 0.
        subscriber.onStateChanged(store.getState());

        store.dispatch(new Add(false, 5));
        // Only the right slot changed, to 5, so the selected left value stays 0 and nothing new is
        // recorded.
        assertEquals(List.of(0), received);

        store.dispatch(new Add(true, 2));
        // Adding 2 on the left moves the selected value from 0 to 2, so that value is delivered.
        assertEquals(List.of(0, 2), received);
    }
}
