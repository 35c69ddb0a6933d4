/*
 * Bundles a purpose, a vendor and special-feature opt-ins into one comparable value.
 */
package app.consent2

data class TCFUIState(
    val purpose: Purpose,
    val vendor: Vendor,
    val specialFeatureOptins: Map<*, *>,
)
