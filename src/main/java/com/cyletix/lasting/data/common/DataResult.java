package com.cyletix.lasting.data.common;

/**
 * The answer of a Redux data source: one call of success or error. A Java type, so Kotlin implementations may
 * declare the result as nullable or not.
 */
public interface DataResult<T, E> {

    void success(T result);

    /** Success without a value, for calls that return nothing. */
    default void success() {
        success(null);
    }

    void error(E error);
}
