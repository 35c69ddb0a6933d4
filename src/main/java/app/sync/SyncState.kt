package app.sync

import app.consent.ConsentConfig

sealed class SyncState {
    object IdleState : SyncState()
    object DisabledState : SyncState()
    data class Ready(
        val config: ConsentConfig
    ) : SyncState()
    data class Offline(
        val fallbackConfig: ConsentConfig
    ) : SyncState()
    data class Error(
        val error: Throwable,
        val fallbackConfig: ConsentConfig?
    ) : SyncState()

    /**
     * An Error carrying a fallback config still returns that config here.
     */
    fun configOrNull(): ConsentConfig? = when (this) {
        is Ready -> config
        is Offline -> fallbackConfig
        is Error -> fallbackConfig
        else -> null
    }

    /**
     * False for Error even when configOrNull() is non-null.
     */
    fun hasConfig(): Boolean = this is Ready || this is Offline
    fun isError(): Boolean = this is Error
}
