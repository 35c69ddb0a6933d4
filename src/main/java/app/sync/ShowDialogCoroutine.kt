/*
 * Attaches a consent dialog to the manager, but only when the manager's context is a
 * FragmentActivity. If it is not, it logs a warning naming the context's runtime class, and
 * manager.dialog is left as it was.
 */
package app.sync

import androidx.fragment.app.FragmentActivity
import app.consent.core.SdkLog as Logger
import consent.ui.ConsentUiManager
import kotlinx.coroutines.CoroutineScope

class ShowDialogCoroutine(
        private val manager: ConsentManager
    ) {
        suspend fun runCoroutine(coroutineScope: CoroutineScope) {
            val context = manager.context
            // The early return below makes context a FragmentActivity further down.
            if (context !is FragmentActivity) {
                Logger.warn(
                    "Context is not FragmentActivity, cannot show dialog. Context type: ${context::class.java.simpleName}"
                )
                return
            }

            // Every successful run replaces manager.dialog with whatever getOrCreate returns for
            // this activity's support FragmentManager.
            manager.dialog = ConsentUiManager.getOrCreate(
                context = manager.context,
                fragmentManager = context.supportFragmentManager,
                consentManager = manager
            )
        }
    }
