package app.consent.text

import android.content.Context
import app.consent.R
import app.consent.compose.RootConsentViewModel

/** Texts of the consent banner: the config's translation of a key, else the SDK's own string. */
object ConsentTexts {
    fun resolve(defaultText: String, configKey: String, viewModel: RootConsentViewModel): String =
        viewModel.getOverrideString(configKey).ifEmpty { defaultText }

    /** The banner's main message. */
    fun mainMessage(context: Context, viewModel: RootConsentViewModel): String =
        resolve(context.getString(R.string.drawer_description), "messaging.message", viewModel)
}
