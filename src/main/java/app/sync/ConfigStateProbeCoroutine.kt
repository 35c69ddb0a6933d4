/*
 * Returns true for Ready, Offline and Error states. Any other state, such as Idle or Disabled,
 * gives false.
 */
package app.sync

class ConfigStateProbeCoroutine {
    suspend fun runCoroutine(state: SyncState): Boolean {
        return when (state) {
            is SyncState.ReadyState -> true
            is SyncState.OfflineState -> true
            is SyncState.ErrorState -> true
            else -> false
        }
    }
}
