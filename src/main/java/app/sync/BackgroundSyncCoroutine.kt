/*
 * Runs one consent sync through the manager for the given entries. Any Exception it throws is
 * logged and not rethrown, so the caller always sees a normal return.
 */
package app.sync

import app.consent.core.SdkLog as Logger
import kotlinx.coroutines.CoroutineScope

 class BackgroundSyncCoroutine(
        private val manager: ConsentManager,
        private val consents: Set<app.consent.ConfigEntry>
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope) {
            try {
                manager.syncConsent(consents)
            } catch (e: Exception) {
                Logger.error("Background sync failed, will retry later", e)
            }
        }
    }
