package app.consent.i18n

import app.consent.text.LinkKeys

/** Translation keys of policy link labels; they are the links' config keys. */
object TranslationKeys {
    fun keyFor(linkText: String): String = LinkKeys.configKey(linkText)
}
