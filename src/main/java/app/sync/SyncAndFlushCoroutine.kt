/*
 * Saves the given categories through the manager's preferences and then calls flush. Each of the
 * two steps calls getPreferences() again.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class SyncAndFlushCoroutine(
        private val manager: ConsentManager,
        private val consents: List<DataCategory>
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope) {
            manager.getPreferences().saveConsents(consents)
            manager.getPreferences().flush()
        }
    }
