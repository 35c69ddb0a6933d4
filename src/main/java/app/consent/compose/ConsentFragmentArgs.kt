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

/**
 * Reads the arguments ConsentUiManager puts in a consent fragment's Bundle: "consent_manager"
 * (required), "translated_bundle" (else [fallbackBundle], else the kept bundle of the manager's
 * language), "listener_id" and "start_on_preferences".
 */
@Suppress("DEPRECATION")
fun consentFragmentArgsFromBundle(arguments: android.os.Bundle?, fallbackBundle: TranslatedResourceBundle?): ConsentFragmentArgs {
    val args = arguments ?: throw IllegalArgumentException("Consent fragment requires arguments.")
    val consentManager = args.getParcelable<ConsentManager>("consent_manager")
        ?: throw IllegalArgumentException("ConsentManager argument missing")
    return ConsentFragmentArgs(
        consentManager = consentManager,
        translatedResourceBundle = args.getParcelable("translated_bundle")
            ?: fallbackBundle ?: TranslatedResourceBundle.forLanguage(null, consentManager.getLanguageCode()),
        listenerId = args.getString("listener_id"),
        startOnPreferences = args.getBoolean("start_on_preferences", false)
    )
}
