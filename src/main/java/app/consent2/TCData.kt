/*
 * Holds the fields of a decoded consent string as a Kotlin data class, so callers get value
 * equality and copy() over one flat record. The companion's decode reads each field through the
 * decoder's getters and passes them to the constructor in declaration order. Optional fields are
 * nullable with null defaults. publisherRestrictions has no default, so it must always be passed.
 */
package app.consent2

import com.iabtcf.utils.IntIterable
import java.time.Instant
import com.iabtcf.decoder.TCString as ConsentString

/**
 * cmpId defaults to 279 only when a caller builds the record directly; decode always supplies the
 * decoder's value. Consent lists keep the decoder's IntIterable type.
 */
data class TCData(
    val version: Int,
    val created: Instant,
    val lastUpdated: Instant,
    val cmpId: Int = 279,
    val cmpVersion: Int,
    val consentScreen: Int,
    val consentLanguage: String,
    val vendorListVersion: Int,
    val purposesConsent: IntIterable,
    val vendorConsent: IntIterable,
    val tcfPolicyVersion: Int? = null,
    val isServiceSpecific: Boolean? = null,
    val useNonStandardStacks: Boolean? = null,
    val specialFeatureOptIns: IntIterable? = null,
    val purposesLITransparency: IntIterable? = null,
    val purposeOneTreatment: Boolean? = null,
    val publisherCC: String? = null,
    val vendorLegitimateInterest: IntIterable? = null,
    val disclosedVendors: IntIterable? = null,
    val allowedVendors: IntIterable? = null,
    val pubPurposesConsent: IntIterable? = null,
    val customPurposesConsent: IntIterable? = null,
    val customPurposesLITransparency: IntIterable? = null,
    val pubPurposesLITransparency: IntIterable? = null,
    val publisherRestrictions: List<*>?,
    val defaultConsent: Boolean? = null
) {
    /**
     * The companion is named Factory, so Java callers reach decode as TCData.Factory.decode unless
     * it is marked static.
     */
    companion object Factory {
        /**
         * Expects an already decoded string: this method parses nothing and only reads getters, so
         * any exception a getter throws propagates to the caller.
         */
        fun decode(decodedString: ConsentString): TCData {
            val version = decodedString.getVersion()
            val created = decodedString.getCreated()
            val lastUpdated = decodedString.getLastUpdated()
            val cmpId = decodedString.getCmpId()
            val cmpVersion = decodedString.getCmpVersion()
            val consentScreen = decodedString.getConsentScreen()
            val consentLanguage = decodedString.getConsentLanguage()
            val vendorListVersion = decodedString.getVendorListVersion()

            val purposesConsent = decodedString.getPurposesConsent()
            val vendorConsent = decodedString.getVendorConsent()

            // Each result from here down goes into a nullable field as returned, so null appears
            // only if the decoder returns it.
            val tcfPolicyVersion = decodedString.getTcfPolicyVersion()
            val isServiceSpecific = decodedString.isServiceSpecific()
            val useNonStandardStacks = decodedString.getUseNonStandardStacks()
            val specialFeatureOptIns = decodedString.getSpecialFeatureOptIns()
            val purposesLITransparency = decodedString.getPurposesLITransparency()
            val purposeOneTreatment = decodedString.getPurposeOneTreatment()
            val publisherCC = decodedString.getPublisherCC()
            val vendorLegitimateInterest = decodedString.getVendorLegitimateInterest()
            val disclosedVendors = decodedString.getDisclosedVendors()
            val allowedVendors = decodedString.getAllowedVendors()
            val pubPurposesConsent = decodedString.getPubPurposesConsent()
            val customPurposesConsent = decodedString.getCustomPurposesConsent()
            val customPurposesLITransparency = decodedString.getCustomPurposesLITransparency()
            val pubPurposesLITransparency = decodedString.getPubPurposesLITransparency()
            // Typed as List<*>, so the element type is not kept in TCData.
            val publisherRestrictions = decodedString.getPublisherRestrictions()
            // The default consent flag only exists in version 1 strings
            val defaultConsent = if (decodedString.getVersion() == 1) decodedString.getDefaultVendorConsent() else null

            // Arguments are positional, and several neighbours share a type, so swapping
            // purposesConsent and vendorConsent would still compile but misfile data.
            return TCData(
                version, created, lastUpdated, cmpId, cmpVersion,
                consentScreen, consentLanguage, vendorListVersion,
                purposesConsent, vendorConsent,
                tcfPolicyVersion, isServiceSpecific, useNonStandardStacks,
                specialFeatureOptIns, purposesLITransparency, purposeOneTreatment,
                publisherCC, vendorLegitimateInterest, disclosedVendors,
                allowedVendors, pubPurposesConsent, customPurposesConsent,
                customPurposesLITransparency, pubPurposesLITransparency,
                publisherRestrictions, defaultConsent
            )
        }
    }
}
