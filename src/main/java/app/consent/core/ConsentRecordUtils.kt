package app.consent.core

import app.consent.ConsentConfig
import app.consent.ConsentRecordDefaults
import app.consent.Palette

/**
 * Utilities for consent record creation and validation
 */
internal object ConsentRecordUtils {

    /**
     * Create a new consent record with standard defaults
     *
     * @param customerId The customer ID for the record
     * @param configId The configuration ID for the record
     * @param consentingDomain The consenting domain for the record
     * @return A fully configured ConsentConfig record
     */
    fun createRecord(
        customerId: String,
        configId: String,
        consentingDomain: String
    ): ConsentConfig {
        // Only these three fields override the defaults. domains always becomes a single-element
        // list.
        return ConsentRecordDefaults.createDefault().copy(
            configId = configId,
            customerId = customerId,
            domains = listOf(consentingDomain)
        )
    }

    /**
     * Check if the config represents a valid consent record for the given customer and config
     *
     * A valid record must:
     * - Match the requested customerId and configId
     * - Have all required fields
     * - Have no blank palette colors
     *
     * @param config The cached config to check
     * @param expectedCustomerId The customer ID we're looking for
     * @param expectedConfigId The config ID we're looking for
     * @return true if this is a valid consent record, false otherwise
     */
    fun isRecordFor(
        config: ConsentConfig?,
        expectedCustomerId: String,
        expectedConfigId: String
    ): Boolean {
        // A missing config never counts as a record.
        if (config == null) return false

        // Check if this matches the requested customer/config
        val matchesRequest = config.customerId == expectedCustomerId && config.configId == expectedConfigId
        // The identity match is checked first, so field and palette checks run only for the
        // requested record.
        if (!matchesRequest) return false

        // Check all validation criteria
        return hasRequiredFields(config) && 
               allNotBlank(config.palette)
    }

    /**
     * Check if config has all required fields for a valid consent record
     * @param config The config to check
     * @return true if all required fields are present
     */
    fun hasRequiredFields(config: ConsentConfig?): Boolean {
        if (config == null) return false
        // Each id must contain a non-whitespace character. An empty or whitespace-only value
        // fails.
        return !config.configId.isNullOrBlank() &&
               !config.customerId.isNullOrBlank() &&
               config.variant != null &&
               !config.variant.isNullOrBlank()
    }

    private fun allNotBlank(palette: Palette): Boolean {
        val colors = listOf(
            palette.dialogBackgroundColor,
            palette.dialogForegroundColor,
            palette.buttonBackgroundColor,
            palette.buttonForegroundColor,
            palette.linkColor
        )
        // Every one of the five palette colours must be non-blank. A single empty or
        // whitespace-only colour rejects the whole record.
        return colors.all { !it.isBlank() }
    }
}
