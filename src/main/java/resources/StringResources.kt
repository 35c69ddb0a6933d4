package resources

import app.consent.R

/** The SDK's own texts of the legal disclosures page, by their use. */
object StringResources {
    val legalTitle: Int get() = R.string.legal_title
    val legalPreamble: Int get() = R.string.legal_preamble
    val termsIllustrations: Int get() = R.string.terms_illustrations
}
