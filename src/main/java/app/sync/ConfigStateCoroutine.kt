package app.sync

class ConfigStateCoroutine {
    /**
     * True for Ready, Offline and Error; false for IdleState and DisabledState.
     */
    suspend fun runCoroutine(state: SyncState): Boolean {
        return when (state) {
            is SyncState.Ready -> true
            is SyncState.Offline -> true
            is SyncState.Error -> true
            else -> false
        }
    }
}
