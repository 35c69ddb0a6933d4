package app.consent.core

import android.util.Base64
import java.security.MessageDigest

/**
 * Hashes external user data: SHA-512 → Base64 URL-safe
 */
object ExtUserDataHasher {
    
    /**
     * Hashes "customerId/configId/extUsrData" using SHA-512 → Base64 URL-safe.
     * Returns an empty string on empty ids or on failure.
     */
    fun hashExtUserData(customerId: String, configId: String, extUsrData: String): String {
        // Defensive check: customerId and configId should always be non-empty
        if (customerId.isEmpty() || configId.isEmpty()) {
            SdkLog.error("hashExtUsrData called with empty customerId or configId")
            return ""
        }

        return try {
            // Kotlin's toByteArray() encodes as UTF-8, so the same ids and data always give the
            // same hash on every device.
            val concatenated = "$customerId/$configId/$extUsrData"
            val digest = MessageDigest.getInstance("SHA-512")
            val hashedBytes = digest.digest(concatenated.toByteArray())
            // SHA-512 gives 64 bytes, which encode to 88 characters. Padding '=' is kept, '-' and
            // '_' replace '+' and '/', and NO_WRAP stops line breaks.
            Base64.encodeToString(hashedBytes, Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (e: Exception) {
            SdkLog.error("Error hashing ext user data", e)
            ""
        }
    }
}
