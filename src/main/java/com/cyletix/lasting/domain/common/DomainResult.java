package com.cyletix.lasting.domain.common;

/**
 * The answer of a Redux repository to its side effect: one call of success or error. A Java type, so Kotlin
 * implementations may declare the result as nullable or not.
 */
public interface DomainResult<T, E> {

    void success(T result);

    void error(E error);
}
