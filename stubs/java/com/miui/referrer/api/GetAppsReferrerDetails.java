// Stand-in for the referrer details of Xiaomi's GetApps install-referrer library (com.miui.referrer,
// which no registry here serves), with only the getters the AppsFlyer SDK reads.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    private final String installReferrer;
    private final String installVersion;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;
    private final long referrerClickTimestampServerSeconds;
    private final long installBeginTimestampServerSeconds;

    GetAppsReferrerDetails(String installReferrer, String installVersion, long referrerClickTimestampSeconds,
            long installBeginTimestampSeconds, long referrerClickTimestampServerSeconds,
            long installBeginTimestampServerSeconds) {
        this.installReferrer = installReferrer;
        this.installVersion = installVersion;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getInstallVersion() {
        return installVersion;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return referrerClickTimestampServerSeconds;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installBeginTimestampServerSeconds;
    }
}
