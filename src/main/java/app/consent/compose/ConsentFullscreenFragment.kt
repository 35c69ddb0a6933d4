/*
 * Shows the consent UI full-screen inside a ComposeView and removes itself when the shared flow
 * asks it to close. onCreate reads the argument bundle and builds a RootConsentViewModel from it,
 * handing over the activity-scoped ConsentFlowViewModel. onCreateView renders ConsentUiContent.
 * Its callbacks either open links through ACTION_VIEW intents or ask the shared view model to
 * dismiss. onViewCreated collects that view model's dismiss events and removes the fragment
 * through the parent FragmentManager. Arguments must be attached (newInstance does this) before
 * onCreate runs, or creation throws.
 */
package app.consent.compose

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.consent.core.ConsentLog
import app.sync.ConsentManager
import app.sync.TranslatedResourceBundle
import consent.ui.ConsentFlowViewModel
import consent.ui.DisplayMode
import kotlinx.coroutines.launch

/**
 * A Fragment that hosts the consent UI full-screen.
 */
class ConsentFullscreenFragment : Fragment() {

    /**
     * Assigned only in readArguments; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentManager: ConsentManager
    private lateinit var translatedResourceBundle: TranslatedResourceBundle
    private var listenerId: String? = null
    private var startOnPreferences: Boolean = false
    private lateinit var viewModel: RootConsentViewModel

    /**
     * Taken from the activity's ViewModelStore, so every fragment in the same activity gets this
     * same instance, and dismiss events sent from elsewhere reach this fragment too.
     */
    private val sharedViewModel: ConsentFlowViewModel by createViewModelLazy(
        viewModelClass = ConsentFlowViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    
    /**
     * Null or empty input is logged and ignored. If the fragment is detached, context is null and
     * nothing opens. Exceptions from parsing or startActivity, such as no app handling the URI,
     * are caught and logged.
     */
    private fun launchUrl(urlString: String?) {
        if (urlString.isNullOrEmpty()) {
            ConsentLog.instance.warn("Attempted to open null or empty URL.")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            context?.startActivity(intent)
        } catch (e: Exception) {
            ConsentLog.instance.error("Error opening URL: $urlString", e)
        }
    }

    private fun readArguments() {
        // With no arguments bundle at all, creation fails with IllegalArgumentException.
        val args = arguments ?: throw IllegalArgumentException("ConsentFullscreenFragment requires arguments.")

        // API 33 and above use the typed getParcelable overload, and older releases use the
        // deprecated one. If either returns null, the required manager is missing and this throws.
        consentManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("consent_manager", ConsentManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<ConsentManager>("consent_manager")
        } ?: throw IllegalArgumentException("ConsentManager argument missing")

        // A missing bundle is not fatal. It falls back to create(null, language code), which needs
        // consentManager, so the manager must be read first.
        translatedResourceBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("translated_bundle", TranslatedResourceBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<TranslatedResourceBundle>("translated_bundle")
        } ?: TranslatedResourceBundle.create(null, consentManager.getLanguageCode())

        listenerId = args.getString("listener_id")
        // When the key is absent this is false, so the flow does not start on the preferences
        // screen.
        startOnPreferences = args.getBoolean("start_on_preferences", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        
        // The factory takes the shared view model, so the root view model and this fragment see
        // the same dismiss events. Reading sharedViewModel here needs an attached activity, which
        // onCreate has.
        val factory = RootConsentViewModel.createFactory(
            consentManager = consentManager,
            translatedResourceBundle = translatedResourceBundle,
            listenerId = listenerId,
            consentFlowViewModel = sharedViewModel, // Pass the shared ViewModel
            showPreferencesFirst = startOnPreferences
        )
        // Scoped to this fragment. If a RootConsentViewModel already exists in its store, for
        // example after a configuration change, get returns it and the factory is not used.
        val viewModelProvider = ViewModelProvider(this, factory)
        viewModel = viewModelProvider.get(RootConsentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This happens when the ViewModel hasn't been created yet, return a temporary view
        if (!::viewModel.isInitialized) {
            ConsentLog.instance.error("ViewModel not initialized in onCreateView for ConsentFullscreenFragment")
            return ComposeView(requireContext()).apply {
                setContent {}
            }
        }
        
        // Create a new view for this specific instance
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            
            // Dispose the composition together with the view tree's lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            
            setContent {
                Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars)) {
                    // Custom colors come from the "custom_colors" argument bundle, and null means
                    // none were given.
                    ConsentUiContent(
                        viewModel = viewModel, // Pass RootConsentViewModel directly
                        onDismissRequest = { 
                            sharedViewModel.dismissDialog()
                        },
                        onPrivacyPolicyClick = {
                            val policyUrl = viewModel.configFlow.value?.policyUrl
                            if (!policyUrl.isNullOrEmpty()) {
                                launchUrl(policyUrl)
                            } else {
                                ConsentLog.instance.warn("Attempted to open null or empty policy URL.")
                            }
                        },
                        onAdditionalLinkClick = { url ->
                            if (url.isEmpty()) {
                                ConsentLog.instance.warn("Attempted to open null or empty additional link URL.")
                            } else {
                                launchUrl(url)
                            }
                        },
                        onPoweredByClick = {
                            launchUrl("https://www.consent-provider.example")
                        },
                        displayMode = DisplayMode.FRAGMENT,
                        customColors = arguments?.getBundle("custom_colors")
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.dismissDialogEvent.collect {
                // Every dismissDialog event removes this fragment, including the one this
                // fragment's own onDismissRequest triggers.
                parentFragmentManager.beginTransaction().remove(this@ConsentFullscreenFragment).commit()
            }
        }
        // Observe the specific dismiss event from the shared ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the INITIAL, CATEGORIES and ALL dialog types close this fragment; any other
            // type is ignored here.
            sharedViewModel.dismissSpecificDialogEvent.collect { dismissedScreen ->
                // Check if the dismissed screen in ConsentFlowViewModel indicates this full-screen instance is done.
                if (dismissedScreen == ConsentFlowViewModel.DialogType.INITIAL ||
                    dismissedScreen == ConsentFlowViewModel.DialogType.CATEGORIES ||
                    dismissedScreen == ConsentFlowViewModel.DialogType.ALL) {
                    ConsentLog.instance.debug("ConsentFullscreenFragment received dismissSpecificDialogEvent for $dismissedScreen")
                    parentFragmentManager.beginTransaction().remove(this@ConsentFullscreenFragment).commit()
                }
            }
        }
    }

    companion object {
        /**
         * The bundle must contain a parcelable under "consent_manager". The "translated_bundle",
         * "listener_id", "start_on_preferences" and "custom_colors" keys are optional.
         */
        fun newInstance(args: Bundle): ConsentFullscreenFragment {
            val fragment = ConsentFullscreenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
