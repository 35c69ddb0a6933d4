/*
 * Models the consent configuration's sync lifecycle. Ready, Offline and Error states carry a
 * configuration, and in Error it may be null. Idle and Disabled states carry none.
 */
package app.sync

import app.consent.ConsentConfig

sealed class SyncState {
    object IdleState : SyncState()
    object DisabledState : SyncState()
    data class ReadyState(
        val config: ConsentConfig
    ) : SyncState()
    data class OfflineState(
        val fallbackConfig: ConsentConfig
    ) : SyncState()
    data class ErrorState(
        val error: Throwable,
        val fallbackConfig: ConsentConfig?
    ) : SyncState()

    /**
     * Ready gives its config, and Offline and Error give their fallback, which for Error may be
     * null. Every other state gives null.
     */
    fun configOrNull(): ConsentConfig? = when (this) {
        is ReadyState -> config
        is OfflineState -> fallbackConfig
        is ErrorState -> fallbackConfig
        else -> null
    }

    /**
     * An ErrorState with a non-null fallback gives false here, even though configOrNull returns
     * that fallback.
     */
    fun hasConfig(): Boolean = this is ReadyState || this is OfflineState
    fun isError(): Boolean = this is ErrorState
}
