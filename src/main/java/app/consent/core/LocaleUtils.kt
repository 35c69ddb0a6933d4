package app.consent.core

import app.sync.ConsentManager
import org.json.JSONObject
import java.util.Locale

/**
 * Locale utilities for the SDK.
 * Provides functions for resolving the best matching locale.
 */
internal object LocaleUtils {

    /**
     * Checks if the library is supported on this device
     * @return always true
     */
    fun isSupported(): Boolean {
        return true
    }

    /**
     * Resolves the best matching locale based on device settings and supported locales.
     * Tries "language-country" first, then the language alone, and falls back to "en".
     */
    fun resolveLocale(): String {
        val locale = Locale.getDefault()
        val languageTag = locale.language
        val countryTag = locale.country
        // The full tag is used only in the log line below.
        val fullLocaleTag = locale.toLanguageTag()

        SdkLog.logDebug("Device Locale Info - Language: $languageTag, Country: $countryTag, Full Tag: $fullLocaleTag")

        // Try with country code if available
        if (!countryTag.isNullOrEmpty()) {
            // The result is lowercased, so for example "en" plus "GB" is checked as "en-gb".
            val candidateWithCountry = "${languageTag}-${countryTag}".lowercase()
            if (candidateWithCountry in ConsentManager.getLanguageSet()) {
                SdkLog.logDebug("Found matching locale with country: $candidateWithCountry")
                return candidateWithCountry
            }
        }

        // Try with just language code
        if (languageTag in ConsentManager.getLanguageSet()) {
            SdkLog.logDebug("Found matching locale without country: $languageTag")
            return languageTag
        }

        // Default to English if no match found
        SdkLog.logDebug("No exact match found, defaulting to: en")
        return "en"
    }

    /**
     * Utility function to convert JSON to a flattened key-value map
     * @param json The JSON object to flatten
     * @param currentPath The current dot-notation path (for recursion)
     * @param result The result map to collect flattened keys
     * @return Map of flattened keys to values
     */
    fun flattenJson(json: JSONObject, currentPath: ArrayList<String>, result: MutableMap<String, String>): Map<String, String> {
        for (key in json.keys()) {
            // Each key gets its own copy of the path, so sibling keys never share one list.
            val newPath = ArrayList(currentPath)
            newPath.add(key)

            // Only nested objects are recursed into. Arrays, numbers and booleans are stored as
            // their string form.
            if (json.get(key) is JSONObject) {
                flattenJson(json.getJSONObject(key), newPath, result)
            } else {
                val path = newPath.joinToString(".")
                // Keys are joined with dots, so {"a":{"b":"x"}} gives "a.b" -> "x". A key that
                // itself contains a dot can collide, and the later value overwrites.
                result[path] = json.getString(key)
            }
        }
        // This is the same map the caller passed in, now filled.
        return result
    }
}
