package com.welrorel.protection.model;

/**
 * The token could not be fetched; handed to the failure receiver of
 * {@link com.welrorel.protection.android.Protection#getToken}. A sibling of
 * {@link InternalFailureException}, it carries the time of the failure like it. It would extend
 * {@code ProtectionException}, which stays out of the build (its string decoder needs the SDK's hidden
 * method registry), so it extends Exception.
 */
public final class NetworkFailureException extends Exception {
    public final long timestamp;

    public NetworkFailureException(Exception e, long timestamp) {
        super(e);
        this.timestamp = timestamp;
    }
}
