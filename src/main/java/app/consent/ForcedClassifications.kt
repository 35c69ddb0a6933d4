/*
 * Gson holder for forced classifications; each map is null when its key is absent.
 */
package app.consent

import com.google.gson.annotations.SerializedName

data class ForcedClassifications(
    @SerializedName("cookies")
    val cookies: Map<String, Any>? = null,
    @SerializedName("scripts")
    val scripts: Map<String, String>? = null
)
