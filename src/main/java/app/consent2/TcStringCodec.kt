/*
 * Decodes TC strings with the IAB TCF library and encodes TCData back through its TCStringEncoder
 * builder. Fields that every TCData carries are set unconditionally in one chain. Optional fields
 * are set only when non-null, so a missing one keeps the builder's own default.
 */
package app.consent2

import com.iabtcf.decoder.TCString
import com.iabtcf.encoder.TCStringEncoder

/** Turns a TC string into its decoded form and a [TCData] back into a TC string (IAB TCF v2). */
internal object TcStringCodec {
    fun decode(tcString: String): TCString = TCString.decode(tcString)

    fun encode(data: TCData): String {
        val builder = TCStringEncoder.newBuilder()
            .version(data.version)
            .created(data.created)
            .lastUpdated(data.lastUpdated)
            .cmpId(data.cmpId)
            .cmpVersion(data.cmpVersion)
            .consentScreen(data.consentScreen)
            .consentLanguage(data.consentLanguage)
            .vendorListVersion(data.vendorListVersion)
            .addPurposesConsent(data.purposesConsent)
            .addVendorConsent(data.vendorConsent)
        // A null here means the value was never given; skipping the call leaves the encoder's
        // default in place.
        data.tcfPolicyVersion?.let { builder.tcfPolicyVersion(it) }
        data.isServiceSpecific?.let { builder.isServiceSpecific(it) }
        data.useNonStandardStacks?.let { builder.useNonStandardStacks(it) }
        data.specialFeatureOptIns?.let { builder.addSpecialFeatureOptIns(it) }
        data.purposesLITransparency?.let { builder.addPurposesLITransparency(it) }
        data.purposeOneTreatment?.let { builder.purposeOneTreatment(it) }
        data.publisherCC?.let { builder.publisherCC(it) }
        data.vendorLegitimateInterest?.let { builder.addVendorLegitimateInterest(it) }
        // Only after all optional fields are applied is the string produced.
        return builder.encode()
    }
}
