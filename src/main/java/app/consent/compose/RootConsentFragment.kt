package app.consent.compose

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.consent.core.ConsentLog
import app.sync.ConsentManager
import app.sync.TranslatedResourceBundle
import consent.ui.ConsentFlowViewModel
import consent.ui.DisplayMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.launch

/**
 * DialogFragment that hosts the core Composable for the consent UI.
 * Uses a ViewModel initialized via arguments.
 */
class RootConsentFragment : DialogFragment() {

    // Properties read from the arguments before ViewModel creation
    private lateinit var consentManager: ConsentManager
    private lateinit var translatedResourceBundle: TranslatedResourceBundle
    private var listenerId: String? = null
    private var startOnPreferences: Boolean = false

    private lateinit var viewModel: RootConsentViewModel

    // SharedViewModel to communicate with the activity
    private val sharedViewModel: ConsentFlowViewModel by activityViewModels()

    private fun openUrl(urlString: String?) {
        if (urlString.isNullOrEmpty()) {
            ConsentLog.warn("Attempted to open null or empty URL.")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            // Nothing opens when the fragment has no context. Any failure, such as no app handling
            // the intent, is logged and not rethrown.
            context?.startActivity(intent)
        } catch (e: Exception) {
            ConsentLog.error("Error opening URL: $urlString", e)
        }
    }

    // Reads arguments bundle and sets properties
    private fun readArguments() {
        // Missing arguments or a missing "consent_manager" entry throws from onCreate, so the
        // fragment never gets a view. A missing translated bundle is tolerated and rebuilt below.
        arguments?.let { arguments ->
            consentManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                arguments.getParcelable("consent_manager", ConsentManager::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<ConsentManager>("consent_manager")
            } ?: throw IllegalArgumentException("ConsentManager argument missing")
            translatedResourceBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                arguments.getParcelable("translated_bundle", TranslatedResourceBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<TranslatedResourceBundle>("translated_bundle")
            } ?: TranslatedResourceBundle.forLanguage(null, consentManager.getLanguageCode())
            // listenerId stays null when the key is absent. startOnPreferences defaults to false.
            listenerId = arguments.getString("listener_id")
            startOnPreferences = arguments.getBoolean("start_on_preferences", false)
        } ?: throw IllegalArgumentException("RootConsentFragment requires arguments.")
    }

    /**
     * Called when the fragment is first created.
     * Initializes the ViewModel with the provided arguments and shared ViewModel
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read arguments from the bundle
        readArguments()

        // Use the properties set by readArguments
        val viewModelFactory = RootConsentViewModel.createFactory(
            consentManager = consentManager,
            translatedResourceBundle = translatedResourceBundle,
            listenerId = listenerId,
            consentFlowViewModel = sharedViewModel,
            showPreferencesFirst = startOnPreferences
        )
        // Scoped to this fragment, the factory is only used when no RootConsentViewModel exists
        // yet. On a configuration change the existing instance is returned and the freshly read
        // arguments are not passed to it.
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider[RootConsentViewModel::class.java]
    }

    /**
     * Creates and returns the view hierarchy for the fragment.
     * Sets up the Compose UI with the ViewModel and event handlers
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // ViewModel should be initialized here if onCreate succeeded
        if (!::viewModel.isInitialized) {
            // Reading viewModel here while uninitialized would throw, so an empty ComposeView is
            // returned instead.
            ConsentLog.error("ViewModel not initialized in onCreateView for ConsentDialogFragment")
            // Fallback: empty content
            return ComposeView(requireContext()).apply { setContent { } }
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window, tying it to the
            // dialog's view rather than the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                ConsentUiContent(
                    viewModel = viewModel,
                    onDismissRequest = {
                        ConsentLog.debug("Dialog dismiss requested")
                        sharedViewModel.dismissDialog()
                    },
                    onPrivacyPolicyClick = {
                        val configProps = viewModel.configFlow.value
                        var policyUrl = configProps?.policyUrl

                        // Fallback: Try direct ConsentManager access if StateFlow didn't update yet
                        if (policyUrl.isNullOrEmpty()) {
                            // Only reached when the StateFlow value is null or has an empty
                            // policyUrl. A failure is logged and leaves policyUrl as it was, which
                            // leads to the warning below.
                            try {
                                policyUrl = viewModel.getConsentManager().getConfigOrFallback().policyLink
                                ConsentLog.debug("Privacy button - fallback to direct config access, policyUrl: $policyUrl")
                            } catch (e: Exception) {
                                ConsentLog.warn("Privacy button - fallback config access failed: ${e.message}")
                            }
                        }

                        ConsentLog.debug("Privacy button clicked - configProps: $configProps, final policyUrl: $policyUrl")
                        ConsentLog.debug("ConsentManager state: ${viewModel.getConsentManager().managerStateFlow.value}")
                        if (!policyUrl.isNullOrEmpty()) {
                            openUrl(policyUrl)
                        } else {
                            ConsentLog.warn("Attempted to open null or empty policy URL. Config available: ${configProps != null}")
                        }
                    },
                    onAdditionalLinkClick = { url ->
                        if (url.isNullOrEmpty()) {
                             ConsentLog.warn("Attempted to open null or empty additional link URL.")
                        } else {
                             openUrl(url)
                        }
                    },
                    onPoweredByClick = {
                         openUrl("https://www.vendor.example")
                    },
                    displayMode = DisplayMode.DIALOG,
                    customColors = arguments?.getBundle("custom_colors")
                )
            }
        }
    }

    /**
     * Called when the fragment starts.
     * Sets up the dialog window dimensions and properties
     */
    override fun onStart() {
        super.onStart()
        // Full width, height wraps the content
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Dim the content behind the dialog
        dialog?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // 0.6 means the content behind is darkened to 60% black, on a scale where 0 is no dim and
        // 1 is fully black.
        dialog?.window?.attributes?.dimAmount = 0.6f
    }

    /**
     * Called when the fragment's view is created.
     * Sets up observers for dismiss events from the shared ViewModel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog window background color
        val backgroundColorInt = Color.White.toArgb()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(backgroundColorInt))

        // Observe dismissal events from ViewModel
        lifecycleScope.launch {
            sharedViewModel.dismissDialogEvent.collect {
                ConsentLog.debug("ConsentDialogFragment received dismissDialogEvent")
                // The state-loss variant avoids an IllegalStateException when the event arrives
                // after onSaveInstanceState.
                dismissAllowingStateLoss() // Dismiss safely
            }
        }
        lifecycleScope.launch {
            sharedViewModel.dismissAllDialogEvent.collect {
                dismissAllowingStateLoss() // Dismiss safely
            }
        }
        // Handle specific dismiss event (filter by screen)
        lifecycleScope.launch {
            sharedViewModel.dismissSpecificDialogEvent.collect {screen ->
                if (screen == ConsentFlowViewModel.DialogType.INITIAL || screen == ConsentFlowViewModel.DialogType.CATEGORIES || screen == ConsentFlowViewModel.DialogType.ALL) {
                    ConsentLog.debug("ConsentDialogFragment received dismissSpecificDialogEvent for $screen")
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of the fragment with the given arguments.
         */
        fun newInstance(args: Bundle): RootConsentFragment {
            return RootConsentFragment().apply {
                // Arguments are used instead of constructor parameters because the framework
                // restores them when it recreates the fragment.
                arguments = args
            }
        }
    }
}
