package com.mibevex.services.sso;

/**
 * Lazy singleton using double-checked locking. The instance field is volatile so other threads
 * never see a partly built object.
 */
public class SSOHandler {
    private static final String TAG = "SSOHandler";
    private static volatile SSOHandler instance;
    /**
     * Static flag shared by every caller. Reads take no lock and rely on volatile.
     */
    private static volatile boolean isSSOLoading;

    private SSOHandler() {}

    public static SSOHandler getInstance() {
        if (instance == null) {
            synchronized (SSOHandler.class) {
                if (instance == null) {
                    instance = new SSOHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Checks if SSO is allowed (not currently loading).
     *
     * @return true if SSO can be initiated, false otherwise
     */
    public static boolean isSSOAllowed() {
        return !isSSOLoading;
    }

    /**
     * Sets the SSO loading status.
     *
     * @param ssoLoading true if SSO is in progress, false otherwise
     */
    public static void resetSSOLoading(boolean ssoLoading) {
        // Writes are synchronized, but readers do not wait on this lock.
        synchronized (SSOHandler.class) {
            isSSOLoading = ssoLoading;
        }
    }
}
