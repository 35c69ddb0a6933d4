package app.consent

import com.google.gson.annotations.SerializedName

/** One vendor of the IAB global vendor list, under the list's field names. */
data class Vendor(
    val id: Int,
    val name: String = "",
    val purposes: List<Int> = emptyList(),
    val legIntPurposes: List<Int> = emptyList(),
    val flexiblePurposes: List<Int> = emptyList(),
    val specialPurposes: List<Int> = emptyList(),
    val features: List<Int> = emptyList(),
    val specialFeatures: List<Int> = emptyList(),
    @SerializedName("dataDeclaration") val dataCategories: List<Int> = emptyList(),
    val deletedDate: String? = null,
    val cookieMaxAgeSeconds: Long? = null,
    val usesNonCookieAccess: Boolean = false,
    val dataRetention: DataRetention? = null,
    val urls: List<VendorUrl> = emptyList(),
    val moreDetails: String? = null
) {
    /** The TCF state reads the deletion date and consent purposes under these names. */
    val deletedAt: String? get() = deletedDate
    val consentPurposes: List<Int> get() = purposes
}

/** A vendor's policy links for one language. */
data class VendorUrl(
    val langId: String = "",
    val privacy: String = "",
    val legIntClaim: String = ""
)
