package com.cyletix.lasting.data.common;

/**
 * The answer of a Redux data source: one call of success or error. A Java type, so Kotlin implementations may
 * declare the result as nullable or not.
 */
public interface DataResult<T, E> {

    void success(T result);

    /** Success without a value, for calls that return nothing: Kotlin's Unit (its callers' result type). */
    @SuppressWarnings("unchecked")
    default void success() {
        success((T) kotlin.Unit.INSTANCE);
    }

    void error(E error);
}
