/*
 * Shows and removes a consent UI as a dialog, a bottom sheet or a fullscreen fragment on a given
 * FragmentManager. When the context is a FragmentActivity, there is one manager per
 * FragmentManager. The manager observes the activity lifecycle. On create it restores the display
 * mode and UI tags from the saved state registry and registers itself to save them again. On
 * destroy it drops its cached instance and dismisses the UI. An activity-scoped ViewModel emits
 * navigation, dismiss and cleanup events, which the manager collects to reopen or remove the UI.
 */
package consent.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.os.Bundle
import app.consent.compose.ConsentBottomSheetFragment
import app.consent.compose.ConsentFullscreenFragment
import app.consent.compose.RootConsentFragment
import app.consent.core.ConsentLog
import app.sync.ConsentManager
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The constructor is private, so instances come from getOrCreate, which caches them per
 * FragmentManager for activity contexts.
 */
class ConsentUiManager private constructor(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val consentManager: ConsentManager
) : LifecycleEventObserver {

    /**
     * This is null when the context is not a FragmentActivity. In that case viewModel is also
     * null, no lifecycle observer is added and no events are collected.
     */
    private val activity = context as? FragmentActivity

    /**
     * The ViewModel is scoped to the activity's ViewModelStore, so a recreated manager collects
     * from the same ViewModel after a configuration change.
     */
    private val viewModel by lazy {
        activity?.let {
            ViewModelProvider(it, SavedStateViewModelFactory(it.application, it))[
                ConsentFlowViewModel::class.java
            ]
        }
    }

    /**
     * These fixed tags let a new manager find fragments that the FragmentManager restored after
     * recreation.
     */
    private val dialogTag = "OsanoConsentDialog"
    private val bottomSheetTag = "OsanoConsentBottomSheet"
    private val fragmentTag = "OsanoConsentFragment"
    private val openedFromDialogKey = "opened_from_dialog"

    /**
     * This holds the shown fragment in DIALOG or BOTTOM_SHEET mode only. FRAGMENT mode is tracked
     * by fullscreenTag instead.
     */
    private var dialog: DialogFragment? = null
    
    private var fullscreenTag: String? = null
    
    /**
     * In FRAGMENT mode, the fullscreen fragment replaces whatever is in this container, which
     * defaults to the activity's content root.
     */
    private var containerId = android.R.id.content

    private var displayMode: DisplayMode = DisplayMode.DIALOG
    /**
     * The listener is handed off and cleared on the next showInMode, so each set listener reaches
     * only one shown UI.
     */
    private var listener: ConsentManager.ConsentCallback? = null
    private var customColors: Bundle? = null

    /**
     * Adding the observer replays lifecycle events up to the activity's current state, so
     * ON_CREATE restoration runs even for a manager created late. The bottom sheet lookup runs
     * after the dialog lookup, so it wins if both are present.
     */
    init {
        activity?.lifecycle?.addObserver(this)
        observeViewModel()
        fragmentManager.findFragmentByTag(dialogTag)?.let { dialog = it as? DialogFragment }
        fragmentManager.findFragmentByTag(bottomSheetTag)?.let { dialog = it as? DialogFragment }

        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            fullscreenTag = fragmentTag
        }
    }

    
    /**
     * The isAdded/isRemoving guard skips fragments that are already gone or leaving. The
     * state-loss variants let dismissal run even after the activity saved its state.
     */
    private fun dismissUi() {
        dialog?.takeIf { it.isAdded && !it.isRemoving }?.dismissAllowingStateLoss()
        dialog = null
        
        // The fullscreen fragment is found by tag rather than by a held reference, so a fragment
        // recreated by the FragmentManager is still removed.
        fullscreenTag?.let { tag ->
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isAdded && !fragment.isRemoving) {
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
        fullscreenTag = null
    }
    
    private fun cleanupUi() {
        dismissUi()
    }

    /**
     * Only tags and the mode name are saved. The fragments themselves are restored by the
     * FragmentManager and are re-found by tag in ON_CREATE.
     */
    private fun saveState(): Bundle {
        return Bundle().apply {
            putString("osano_display_mode", displayMode.name)
            putString("osano_dialog_tag", dialog?.tag)
            putString("osano_fullscreen_tag", fullscreenTag)
        }
    }

    /**
     * flowWithLifecycle collects only while the activity is at least STARTED, so events are not
     * handled while it is stopped.
     */
    private fun observeViewModel() {
        viewModel?.let { vm ->
            activity?.let { activity ->
                vm.navigationEvents.flowWithLifecycle(activity.lifecycle).onEach {
                    // Handle navigation events - show categories UI
                    ConsentLog.d("OsanoUiManager: Received navigation to categories event")
                    // This reopens the UI in the last display mode with startOnPreferences set to
                    // true.
                    show()
                }.launchIn(activity.lifecycleScope)

                vm.dismissEvents.flowWithLifecycle(activity.lifecycle).onEach {
                    // ALL, INITIAL and CATEGORIES all tear down the whole UI, whichever part was
                    // named. Any other value is ignored.
                    when (it) {
                        ConsentFlowViewModel.DialogType.ALL -> {
                            ConsentLog.d("Dismissing specific dialog type: $it - Triggering cleanupAllUi")
                            dismissUi()
                        }

                        ConsentFlowViewModel.DialogType.INITIAL -> {
                            ConsentLog.d("Dismissing specific dialog type: $it - Triggering cleanupAllUi")
                            dismissUi()
                        }

                        ConsentFlowViewModel.DialogType.CATEGORIES -> {
                            ConsentLog.d("Dismissing specific dialog type: $it - Triggering cleanupAllUi")
                            dismissUi()
                        }

                        else -> Unit
                    }
                }.launchIn(activity.lifecycleScope)

                // Listen for cleanup events from ViewModel
                vm.cleanupEvents.flowWithLifecycle(activity.lifecycle).onEach {
                    cleanupUi()
                }.launchIn(activity.lifecycleScope)
            }
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            // Restoration and registration happen only when the source is a FragmentActivity. The
            // same key is used both to read the restored bundle and to register the provider.
            Lifecycle.Event.ON_CREATE -> {
                val activity = source as? FragmentActivity ?: return
                activity.savedStateRegistry.consumeRestoredStateForKey("osano_display_mode")?.let {
                    // valueOf throws if the saved name matches no DisplayMode constant.
                    displayMode = DisplayMode.valueOf(
                        it.getString("osano_display_mode", DisplayMode.DIALOG.name)
                    )
                    // The dialog is re-adopted only if a fragment with the saved tag still exists
                    // and is a DialogFragment.
                    it.getString("osano_dialog_tag")?.let { tag ->
                        fragmentManager.findFragmentByTag(tag)?.let { fragment ->
                            dialog = fragment as? DialogFragment
                        }
                    }
                    it.getString("osano_fullscreen_tag")?.let { tag ->
                        fullscreenTag = tag
                    }
                }
                // The registered provider calls saveState each time the activity saves its state.
                activity.savedStateRegistry.registerSavedStateProvider("osano_display_mode") { saveState() }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Removing the cache entry first means getOrCreate will not return this destroyed
                // manager again.
                instances.remove(fragmentManager)
                dismissUi()
                (source as? FragmentActivity)?.savedStateRegistry?.unregisterSavedStateProvider("osano_display_mode")
            }

            else -> Unit
        }
    }

    
    /**
     * This defaults to the last mode used and always opens on the preferences screen.
     */
    fun show(displayMode: DisplayMode = this.displayMode) {
        showInMode(displayMode, true)
    }
    
    /**
     * Shows the consent UI in the given display mode, replacing any UI already shown.
     * [startOnPreferences] is passed to the UI as "start_on_preferences".
     */
    fun showInMode(displayMode: DisplayMode, startOnPreferences: Boolean = false) {
        // Always dismiss any existing UI first
        dismissUi()
        
        val args = Bundle().apply {
            putParcelable("consent_manager", consentManager)
            
            // Pass loaded translations to the UI
            val translatedBundle = consentManager.getTranslations()
            // Translations are logged when present but passed along even when null.
            if (translatedBundle != null) {
                val currentConfig = consentManager.getCurrentConfig()
                ConsentLog.i("Consent dialog shown: config=${currentConfig.configId}, translations=${translatedBundle.size}, palette=${currentConfig.palette != null}")
            } else {
                ConsentLog.e("OsanoUiManager: No loaded translations available when showing dialog - this is unexpected")
            }
            putParcelable("translated_bundle", translatedBundle)
            putBoolean("start_on_preferences", startOnPreferences)
            customColors?.let { colors ->
                ConsentLog.d("OsanoUiManager: Adding custom colors to args bundle")
                putBundle("custom_colors", colors)
            }
            // The bundle carries only a random id. The listener itself is registered in
            // ConsentManager.CREATOR under that id.
            listener?.let { listener ->
                val id = UUID.randomUUID().toString()
                ConsentManager.CREATOR.registerListener(id, listener)
                putString("listener_id", id)
                this@ConsentUiManager.listener = null
            }
        }
        
        // DIALOG and BOTTOM_SHEET store the fragment in dialog. FRAGMENT adds a back-stack entry,
        // so pressing back pops the consent fragment.
        when (displayMode) {
            DisplayMode.DIALOG -> {
                dialog = RootConsentFragment.newInstance(args)
                dialog?.show(fragmentManager, dialogTag)
            }
            DisplayMode.FRAGMENT -> {
                val fragmentInstance = ConsentFullscreenFragment.newInstance(args)
                fullscreenTag = fragmentTag
                fragmentManager.beginTransaction()
                    .replace(containerId, fragmentInstance, fullscreenTag)
                    .addToBackStack(null)
                    .commit()
            }
            DisplayMode.BOTTOM_SHEET -> {
                dialog = ConsentBottomSheetFragment.newInstance(args)
                dialog?.show(fragmentManager, bottomSheetTag)
            }
        }
        
        // The mode is recorded last, so a later show() and saveState reuse the mode just shown.
        this.displayMode = displayMode
    }
    
    companion object {
        /**
         * Entries are keyed by FragmentManager and removed on the owning activity's ON_DESTROY.
         */
        private val instances = mutableMapOf<FragmentManager, ConsentUiManager>()
        
        fun getOrCreate(
            context: Context,
            fragmentManager: FragmentManager,
            consentManager: ConsentManager
        ): ConsentUiManager {
            // A context that is not an activity gets a fresh, uncached manager on every call. It
            // has no lifecycle handling or event collection.
            if (context !is FragmentActivity) {
                return ConsentUiManager(context, fragmentManager, consentManager)
            }
            // For an activity, repeated calls with the same FragmentManager return the first
            // manager, and later context and consentManager arguments are ignored.
            return instances.getOrPut(fragmentManager) {
                ConsentUiManager(context, fragmentManager, consentManager)
            }
        }
        
    }
}
