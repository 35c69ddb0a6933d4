package app.consent.compose

import app.sync.ConsentManager
import app.sync.TranslatedResourceBundle

/**
 * Data class to hold arguments for ConsentDialogFragment.
 */
data class ConsentFragmentArgs(
    val consentManager: ConsentManager,
    val translatedResourceBundle: TranslatedResourceBundle,
    val listenerId: String?,
    val startOnPreferences: Boolean,
)
