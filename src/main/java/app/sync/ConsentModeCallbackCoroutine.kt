/*
 * Reads the consented categories from the manager and returns null once the read succeeds.
 */
package app.sync

import app.consent.core.SdkLog as Logger
import kotlinx.coroutines.CoroutineScope

class ConsentModeCallbackCoroutine(
        private val manager: ConsentManager,
        private val consentStates: Map<DataCategory, DataConsentState>
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope): Unit? =
            try {
                // The storage is read but its result is not used
                manager.getConsentedCategories()
                null
            } catch (e: Exception) {
                Logger.error("Error in Google Consent Mode callback", e)
            }
    }
