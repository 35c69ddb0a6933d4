/*
 * Gson holder for per-country GDPR data; every field has a default, so absent keys leave false or
 * null.
 */
package app.consent

import com.google.gson.annotations.SerializedName

data class GdprCountryInfo(
    @SerializedName("gdprApplies")
    var gdprApplies: Boolean = false,
    @SerializedName("flavor")
    var flavor: String? = null,
    @SerializedName("consentExpiration")
    var consentExpiration: Long? = null,
    @SerializedName("forcedClassifications")
    var forcedClassifications: ForcedClassifications? = null
)
