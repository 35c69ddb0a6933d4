/*
 * Holds a consent lookup read through Gson under the listed JSON keys and turns its timestamp
 * string into a Date on demand, parsing it afresh on each read with one formatter shared by all
 * instances.
 */
package app.consent

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class ConsentLookup(
    @SerializedName("lastConsentTimestamp")
    var lastConsentTimestamp: String? = null,
    @SerializedName("consented")
    var consented: List<String> = listOf(),
    @SerializedName("userConsentId")
    var userConsentId: String? = null
) {
    // Null when the timestamp is missing or cannot be parsed
    val lastConsentDate: Date?
        get() {
            return try {
                lastConsentTimestamp?.let { dateFormat.parse(it) }
            } catch (e: Exception) {
                null
            }
        }

    companion object {
        private val dateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                // The Z in the pattern is quoted text, not a zone, so UTC has to be set here.
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }
}
