/*
 * Hands the stored consent entries to the callback's onSuccess. With a null callback nothing is
 * called, and the result is null.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class NotifySuccessCoroutine(
        private val callback: ConsentManager.ConsentCallback?,
        private val consents: Set<app.consent.ConfigEntry>
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope): Unit? =
            callback?.onSuccess(consents)
    }
