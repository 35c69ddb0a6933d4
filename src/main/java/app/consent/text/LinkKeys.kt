package app.consent.text

import app.consent.R

/** The keys of a policy link's label: in the config's texts and among the SDK's own strings. */
object LinkKeys {
    /** "privacyPolicy" -> "links.privacyPolicy". */
    fun configKey(linkText: String): String = "links.$linkText"

    /** The SDK's own label for a link: "Privacy Policy", else the generic "Legal". */
    fun defaultTextRes(linkText: String): Int =
        if (linkText == "privacyPolicy") R.string.privacyPolicy else R.string.legal
}
