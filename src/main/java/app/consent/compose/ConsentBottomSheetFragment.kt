/*
 * Shows the consent UI as a Material bottom sheet dialog whose dismissal rules depend on a variant
 * string read from RootConsentViewModel.language. onCreate builds the view model from the
 * arguments bundle and the activity-scoped shared view model, and onCreateDialog reads the variant
 * and screen flag. The dialog's show listener then configures BottomSheetBehavior, so the behavior
 * exists only after the dialog is shown. The Compose content from onCreateView sends link clicks
 * to openUrl, and onViewCreated collects shared events that close the sheet.
 */
package app.consent.compose

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch

import app.consent.core.ConsentLog
import consent.ui.DisplayMode as ConsentPresentation
import consent.ui.ConsentFlowViewModel as ConsentSharedViewModel

/**
 * Built through newInstance, so its arguments carry the consent args and an optional custom_colors
 * bundle that are read later.
 */
internal class ConsentBottomSheetFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentArgs: ConsentFragmentArgs
    /**
     * Created in onCreate through ViewModelProvider and a custom factory, so it is scoped to this
     * fragment and survives configuration changes; onCreateView checks isInitialized before using
     * it.
     */
    private lateinit var viewModel: RootConsentViewModel
    /**
     * Stays null until the show listener runs; every later write uses ?., so calls made before
     * then are skipped.
     */
    private var bottomSheetBehavior: com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout>? = null
    /**
     * Activity-scoped, so other fragments of the same activity share it, and dismiss events reach
     * every one of them.
     */
    private val sharedViewModel: ConsentSharedViewModel by activityViewModels()

    /**
     * Runs when the dialog is shown, once the sheet view exists. On a non-drawer screen, variants
     * "three" and "six" are made non-hideable and snap back while dragged; other variants stay
     * hideable, and hiding them saves consent. For example, variant "two" on a non-drawer screen:
     * hidden → rejectAll, saveConsent, dismiss.
     */
    private fun configureBottomSheet(isDrawerScreen: Boolean, variant: String?, dialogInterface: android.content.DialogInterface) {
        val bottomSheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog
        // The Material dialog hosts its content in a FrameLayout with this id; if it is missing,
        // no behavior is set up and only a warning is logged.
        val bottomSheet = bottomSheetDialog.findViewById<android.widget.FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            ConsentLog.debug("[ConsentBottomSheet] Configuring BottomSheetBehavior")
            bottomSheetBehavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet).apply {
                isDraggable = true
                state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                
                // Special handling for DrawerScreen in variants 3 and 6
                if (!isDrawerScreen) {
                    // Variants 3 and 6 cannot be hidden by the user
                    isHideable = !(variant == "three" || variant == "six")
                    
                    // If it's 3 or 6, setup the peek height also.
                    if (variant == "three" || variant == "six") {
                        // Uses the sheet's height at show time, so the collapsed position matches
                        // the whole sheet.
                        peekHeight = bottomSheet.height
                    }
                }

                addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
                        when (newState) {
                            // For "three" and "six" the sheet is set back to expanded; on
                            // non-drawer screens it is then dismissed without touching consent.
                            // Both paths return before the consent branch below.
                            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN -> {
                                // Variants 3 and 6 are not dismissed by hiding the sheet
                                if (variant == "three" || variant == "six") {
                                    ConsentLog.debug("[ConsentBottomSheet] Preventing dismissal for variant: $variant")
                                    if (!isDrawerScreen) {
                                        this@apply.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                                        dismiss()
                                    } else {
                                        this@apply.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                                    }
                                    return
                                }
                                
                                ConsentLog.debug("[ConsentBottomSheet] Processing dismissal for variant: $variant, startScreen: $isDrawerScreen")
                                
                                // For all screens except DrawerScreen, apply the "all" consent action
                                if (!isDrawerScreen) {
                                    if (variant?.equals("two") == true) {
                                        ConsentLog.debug("[ConsentBottomSheet] Variant 2: Triggering reject all on dismiss")
                                        viewModel.rejectAll()
                                    } else {
                                        ConsentLog.debug("[ConsentBottomSheet] Variant $variant: Triggering accept all on dismiss")
                                        viewModel.acceptAll()
                                    }
                                    viewModel.saveConsent()
                                } else {
                                    ConsentLog.debug("[ConsentBottomSheet] DrawerScreen dismiss - not modifying consent")
                                }
                                // Drawer screens are dismissed too, with consent left unchanged.
                                dismiss()
                            }
                            // Forcing STATE_EXPANDED while dragging or settling pulls the sheet
                            // back, so the user cannot move it for these variants on non-drawer
                            // screens. Every other case leaves the drag alone.
                            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING,
                            com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING -> {
                                // For variants 3 and 6, prevent dragging for all screens except DrawerScreen
                                if (!isDrawerScreen && (variant == "three" || variant == "six")) {
                                    this@apply.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                        }
                    }

                    // Left empty; the callback class requires an override.
                    override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
                    }
                })
                
                // A failure here is logged instead of escaping the show listener; the behavior and
                // callback above are already in place by then.
                try {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    val layoutParams = bottomSheet.layoutParams
                    // WRAP_CONTENT, together with isFitToContents, keeps the sheet only as tall as
                    // its Compose content.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomSheet.layoutParams = layoutParams
                } catch (e: Exception) {
                    ConsentLog.error("[ConsentBottomSheet] Error configuring bottom sheet", e)
                }
            }

            // Each value from currentScreenFlow expands the sheet again, so a screen change inside
            // the content never leaves it collapsed. repeatOnLifecycle stops collecting below
            // STARTED and restarts on return.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.currentScreenFlow.collect { 
                        // Skips the update while the fragment is detached or being removed.
                        if (isAdded && !isRemoving) {
                            bottomSheetBehavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        } else {
            ConsentLog.warn("[ConsentBottomSheet] Could not find design_bottom_sheet.")
        }
    }

    /**
     * A null or empty URL is logged and ignored. If context is null, nothing is started. If no app
     * can handle the intent, startActivity throws, and the catch logs the error.
     */
    private fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            ConsentLog.warn("Attempted to open null or empty URL.")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(intent)
        } catch (e: Exception) {
            ConsentLog.error("Error opening URL: $url", e)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentLog.debug("[ConsentBottomSheet] Setting style to Theme_Design_Light_BottomSheetDialog")
        // setStyle has to run before the dialog is created, and onCreate comes before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog)
        fragmentArgs = consentFragmentArgsFromBundle(arguments, null)
        // Passes the activity-scoped sharedViewModel into the factory; the fragment is attached in
        // onCreate, so activityViewModels can resolve it here.
        val factory = RootConsentViewModel.createFactory(
            fragmentArgs.consentManager,
            fragmentArgs.translatedResourceBundle,
            fragmentArgs.listenerId,
            sharedViewModel,
            fragmentArgs.startOnPreferences
        )
        // Keyed to this fragment, so a recreated fragment gets the stored instance instead of
        // calling the factory again.
        viewModel = ViewModelProvider(this, factory).get(RootConsentViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        // Read once. The show listener and the callbacks capture these values, so later view model
        // changes do not affect this dialog.
        val variant = viewModel.language
        // True when showPreferencesFirst is false.
        val isDrawerScreen: Boolean = !viewModel.showPreferencesFirst

        // Tapping outside cannot close "three" or "six"; for any other variant, an outside tap
        // cancels the dialog.
        dialog.setCanceledOnTouchOutside(!(variant == "three" || variant == "six"))

        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(isDrawerScreen, variant, dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // Returns an empty ComposeView so the fragment still has a view to host.
        if (!::viewModel.isInitialized) {
            ConsentLog.error("ViewModel not initialized in onCreateView for ConsentBottomSheetFragment")
            return ComposeView(requireContext()).apply {
                setContent {}
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // onDismissRequest goes through the shared view model instead of calling
                    // dismiss. The event comes back through the dismissDialogEvent collector in
                    // onViewCreated, which closes this sheet.
                    ConsentUiContent(
                        viewModel = viewModel,
                        onDismissRequest = { sharedViewModel.dismissDialog() },
                        onPrivacyPolicyClick = {
                            val policyUrl = viewModel.configFlow.value?.policyUrl
                            if (!policyUrl.isNullOrEmpty()) {
                                openUrl(policyUrl)
                            } else {
                                ConsentLog.warn("Attempted to open null or empty policy URL.")
                            }
                        },
                        onAdditionalLinkClick = { url: String ->
                            if (url.isEmpty()) {
                                ConsentLog.warn("Attempted to open null or empty additional link URL.")
                            } else {
                                openUrl(url)
                            }
                        },
                        onPoweredByClick = { openUrl("https://www.vendor.example") },
                        displayMode = ConsentPresentation.BOTTOM_SHEET,
                        customColors = arguments?.getBundle("custom_colors")
                    )
                }
            }
        }
    }

    /**
     * Saved only when the behavior exists, that is, after the dialog has been shown.
     */
    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        bottomSheetBehavior?.let { behavior ->
            outState.putInt("bottom_sheet_state", behavior.state)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ConsentLog.debug("[ConsentBottomSheet] onViewCreated, setting up observers")

        // All three collectors use the view lifecycle scope, so they end when the view is
        // destroyed. dismissAllowingStateLoss closes the sheet even after state has been saved.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.dismissDialogEvent.collect {
                ConsentLog.debug("[ConsentBottomSheet] received dismissDialogEvent")
                dismissAllowingStateLoss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.dismissSpecificDialogEvent.collect { dialogType ->
                if (dialogType == ConsentSharedViewModel.DialogType.INITIAL ||
                    dialogType == ConsentSharedViewModel.DialogType.CATEGORIES ||
                    dialogType == ConsentSharedViewModel.DialogType.ALL
                ) {
                    ConsentLog.debug("[ConsentBottomSheet] received dismissSpecificDialogEvent for $dialogType")
                    dismissAllowingStateLoss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.dismissAllDialogEvent.collect {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: android.os.Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to expanded if the key is missing. The value is applied only if
            // bottomSheetBehavior is already set when this runs; otherwise nothing changes.
            val savedState = savedInstanceState.getInt("bottom_sheet_state", BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior?.state = savedState
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onCreate parses with
         * consentFragmentArgsFromBundle.
         */
        fun newInstance(args: android.os.Bundle): ConsentBottomSheetFragment {
            val fragment = ConsentBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
