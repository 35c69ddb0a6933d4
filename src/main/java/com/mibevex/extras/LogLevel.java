package com.mibevex.extras;

import android.util.Log;

/**
 * Severity sent with an error log entry.
 */
public enum LogLevel {
    WARN(Log.WARN);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
