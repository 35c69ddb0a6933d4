package app.consent2

/** The UI's purpose switches by purpose id: consent and legitimate interest. */
data class Purpose(
    val consents: Map<String, Boolean>,
    val legitimateInterests: Map<String, Boolean>
)

/** The UI's vendor switches by vendor id: consent and legitimate interest. */
data class Vendor(
    val consents: Map<String, Boolean>,
    val legitimateInterests: Map<String, Boolean>
)
