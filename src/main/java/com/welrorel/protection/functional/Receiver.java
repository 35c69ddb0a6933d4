package com.welrorel.protection.functional;

/**
 * Takes one value handed on by the protection SDK (a token, a failure, a stored value).
 */
public interface Receiver<T> {
    void accept(T value);
}
