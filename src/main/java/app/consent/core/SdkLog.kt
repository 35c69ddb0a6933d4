/*
 * Sends SDK log messages to Android Log under the ConsentSDK tag, with timing metrics under a
 * separate tag. The short and long names for each level forward to a single implementation, which
 * checks the enabled flag first.
 */
package app.consent.core

import android.util.Log

/** The SDK's files log under both names; one logger stands behind them. */
internal typealias ConsentLog = SdkLog

internal object SdkLog {
    /** Callers that hold the logger as a value reach it here. */
    val instance: SdkLog get() = this

    /**
     * Every logging method returns early when this is false; it starts true.
     */
    private var enabled = true

    fun debug(message: String, t: Throwable? = null) = logDebug(message, t)
    fun d(message: String, t: Throwable? = null) = logDebug(message, t)
    /**
     * Verbose messages are written at debug level.
     */
    fun verbose(message: String) = logDebug(message)
    fun logDebug(message: String, t: Throwable? = null) {
        if (!enabled) return
        // With a throwable, the three-argument overload also prints its stack trace; Log.d returns
        // a non-null Int, so the elvis branch runs only when t is null.
        t?.let { Log.d("ConsentSDK", message, it) } ?: Log.d("ConsentSDK", message)
    }

    fun error(message: String, t: Throwable? = null) = logError(message, t)
    fun e(message: String, t: Throwable? = null) = logError(message, t)
    fun logError(message: String, t: Throwable? = null) {
        if (!enabled) return
        t?.let { Log.e("ConsentSDK", message, it) } ?: Log.e("ConsentSDK", message)
    }

    fun info(message: String) = logInfo(message)
    fun i(message: String) = logInfo(message)
    fun logInfo(message: String) {
        if (!enabled) return
        Log.i("ConsentSDK", message)
    }

    fun logTiming(label: String, ms: Long) {
        if (!enabled) return
        // For example, logTiming("load", 42) writes "load: 42 ms".
        Log.i("ConsentSDK-Metrics", "$label: $ms ms")
    }

    fun warn(message: String) = logWarn(message)
    fun logWarn(message: String) {
        if (!enabled) return
        Log.w("ConsentSDK", message)
    }
}
