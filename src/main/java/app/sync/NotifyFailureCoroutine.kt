/*
 * Hands the stored exception to the callback's onFailure. With a null callback nothing is called,
 * and the result is null.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

    class NotifyFailureCoroutine(
        private val callback: ConsentManager.ConsentCallback?,
        private val exception: Exception
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope): Unit? =
            callback?.onFailure(exception)
    }
