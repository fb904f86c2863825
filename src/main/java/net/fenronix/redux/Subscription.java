/*
 * Returned by Store.subscribe; unsubscribe removes that subscriber, so later notification rounds
 * skip it.
 */
package net.fenronix.redux;

public interface Subscription {
    void unsubscribe();
}
