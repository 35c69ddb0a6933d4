package app.consent2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.consent.Vendor
import app.consent.core.ConsentLog
import com.iabtcf.utils.BitSetIntIterable
import com.iabtcf.utils.IntIterable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant

/**
 * Holds the decoded TCData, its encoded string and the derived UI state as separate flows. Every
 * change goes through dispatch or reset, which keep the three in step and persist the result.
 */
class TcfStateManager(
    private val context: Context,
    initialData: TCData?,
    vendorData: Map<String, Vendor>,
    private val version: Int
) {

    /**
     * Primary store: the TC string under tcStringKey and the legacy IABConsent keys.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("OsanoTCFPrefs", Context.MODE_PRIVATE)
    
    /**
     * persistConsents mirrors the IABTCF keys here as well, and reset removes them from here.
     */
    private val defaultPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    private val tcStringKey = "IABTCF_TCString"
    private val uiStateKey = "IABTCF_UIState"
    private val logTag = "TCFStateManager"
    private var vendors: Map<String, Vendor> = vendorData
    private val cmpPresentKey = "IABConsent_CMPPresent"
    private val subjectToGdprKey = "IABConsent_SubjectToGDPR"
    private val consentStringKey = "IABConsent_ConsentString"
    private val parsedPurposeConsentsKey = "IABConsent_ParsedPurposeConsents"
    private val parsedVendorConsentsKey = "IABConsent_ParsedVendorConsents"

    private val tcDataState: MutableStateFlow<TCData>
    private val tcStringState: MutableStateFlow<String>
    private val consentsState: MutableStateFlow<TCFUIState>

    init {
        ConsentLog.info("TCF initialized: ${vendorData.size} vendors, version=$version")

        var restoredString = prefs.getString(tcStringKey, null)

        var restoredState: TCData? = null

        // An empty stored string is treated the same as a missing one.
        if (!restoredString.isNullOrEmpty()) {
            try {
                // Any exception from decoding or parsing falls back to a new state instead of
                // failing construction.
                val decoded = TcStringCodec.decode(restoredString!!)
                restoredState = TCData.decode(decoded)
                ConsentLog.info("TCF restored from previous session")
            } catch (e: Exception) {
                // If decoding fails, a new default consent state is generated
                ConsentLog.warn("Failed to decode stored TCF string: ${e.message}. Will initialize with a new default.")
                // Clearing restoredString makes the code below encode a fresh string and overwrite
                // the stored value.
                restoredString = null
                restoredState = null
            }
        }
        
        // Non-deleted vendors with consent purposes, or with special features but no purposes
        val vendorsWithLegitimateInterests = vendorData.values
            .filter { vendor ->
                // Kept: non-deleted vendors with consent purposes, or with special features but no
                // consent or legitimate interest purposes.
                vendor.deletedAt == null && (vendor.consentPurposes.isNotEmpty() ||
                    vendor.legIntPurposes.isEmpty() && vendor.consentPurposes.isEmpty() && vendor.specialFeatures.isNotEmpty())
            }
            .map { it.id }
        
        // Purposes that may rely on legitimate interest
        val legitimateInterestPurposeIds = listOf(2, 7, 8, 9, 10, 11)
        
        // Validate that purposes are defined if vendors have legitimate interests
        if (legitimateInterestPurposeIds.isEmpty() && vendorsWithLegitimateInterests.isNotEmpty()) {
            ConsentLog.warn("Vendors have legitimate interest capability but no purposes defined. Check vendor configuration.")
        }
        
        // This repair runs only on a restored state; initialData is used as given.
        if (restoredState != null) {
            // If restoring from previous session, ensure legitimate interests are set
            val needsFix = restoredState.vendorLegitimateInterest == null || 
                           restoredState.vendorLegitimateInterest.toList().isEmpty() ||
                           restoredState.purposesLITransparency == null ||
                           restoredState.purposesLITransparency.toList().isEmpty()
            
            // If either legitimate interest set is null or empty, both are replaced with the
            // defaults, so a populated set can be overwritten too.
            if (needsFix) {
                val fixedState = restoredState.copy(
                    purposesLITransparency = if (legitimateInterestPurposeIds.isNotEmpty()) BitSetIntIterable.from(legitimateInterestPurposeIds.toSet()) else null,
                    vendorLegitimateInterest = if (vendorsWithLegitimateInterests.isNotEmpty()) BitSetIntIterable.from(vendorsWithLegitimateInterests.toSet()) else null
                )
                restoredState = fixedState
            }
        }

        // Precedence is stored string, then initialData, then a new default state.
        val currentState = restoredState ?: initialData ?: run {
            // publisherRestrictions is left empty
            TCData(
                version = 2,
                created = Instant.now(),
                lastUpdated = Instant.now(),
                cmpVersion = 1,
                consentScreen = 0,
                consentLanguage = "EN",
                vendorListVersion = version,
                purposesConsent = BitSetIntIterable.newBuilder().build(),
                vendorConsent = BitSetIntIterable.newBuilder().build(),
                tcfPolicyVersion = 4,
                isServiceSpecific = true,
                purposesLITransparency = if (legitimateInterestPurposeIds.isNotEmpty()) BitSetIntIterable.from(legitimateInterestPurposeIds.toSet()) else null,
                vendorLegitimateInterest = if (vendorsWithLegitimateInterests.isNotEmpty()) BitSetIntIterable.from(vendorsWithLegitimateInterests.toSet()) else null,
                publisherRestrictions = emptyList<Any>()
            )
        }

        // Deleted vendors are removed from both vendor sets; vendors absent from vendorData count
        // as unrestricted and stay. Vendor consent stays an empty set at worst, while vendor
        // legitimate interest becomes null when nothing remains.
        val filteredState = currentState.copy(
            vendorConsent = BitSetIntIterable.from(
                currentState.vendorConsent.toSet().filter { id: Int -> !isVendorRestricted(id) }.toSet()
            ),
            purposesLITransparency = currentState.purposesLITransparency,
            vendorLegitimateInterest = currentState.vendorLegitimateInterest?.let { vendorLI ->
                val unrestricted = vendorLI.toSet().filter { id: Int -> !isVendorRestricted(id) }.toSet()
                if (unrestricted.isEmpty()) null else BitSetIntIterable.from(unrestricted)
            }
        )

        tcDataState = MutableStateFlow(filteredState)
        // A restored string is reused as stored, not re-encoded from filteredState; only a new or
        // failed-to-decode state is encoded here.
        tcStringState = MutableStateFlow(
            if (restoredString.isNullOrEmpty()) TcStringCodec.encode(filteredState) else restoredString
        )
        consentsState = MutableStateFlow(consentState(filteredState))
        
        // Save a newly encoded TC string to SharedPreferences
        if (restoredString.isNullOrEmpty()) {
            prefs.edit().apply {
                putString(tcStringKey, tcStringState.value)
                apply()
            }
        }
    }

    /* ---------- helpers ---------- */

    private fun purposeBits(d: TCData) =
        (1..24).joinToString("") { if (d.purposesConsent.contains(it)) "1" else "0" }

    /**
     * The string length is the highest numeric vendor key; non-numeric keys are ignored, and 1000
     * is used when there are none. Example: keys "3" and "10" with consent for 3 give
     * "0010000000"; consent IDs above the maximum are not represented.
     */
    private fun vendorBits(d: TCData): String {
        // Get all vendor IDs and find the maximum
        val vendorIds = vendors.keys.mapNotNull { it.toIntOrNull() }
        val maxVendorId = vendorIds.maxOrNull() ?: 1000 // Fallback to 1000 if no vendors
        
        // Return a bit string that covers all vendors (both allowed and disallowed)
        return (1..maxVendorId).joinToString("") { vendorId ->
            if (d.vendorConsent.contains(vendorId)) "1" else "0"
        }
    }

    /**
     * Purposes 1 to 11, legitimate interest purposes 2 and 7 to 11, and special features 1 and 2
     * always appear, with false when unset. Vendors are the union of non-deleted vendor IDs and
     * every ID present in either vendor set, so deleted or unknown IDs that still hold consent
     * also show up.
     */
    private fun consentState(d: TCData): TCFUIState {

        // For Purposes: true = consented, false = not consented
        val purposes: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
        for (id in 1..11) {
            val isConsented = d.purposesConsent.contains(id)
            purposes[id.toString()] = isConsented
        }
        
        val purposesLI: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
        for (id in listOf(2, 7, 8, 9, 10, 11)) { // Only purposes capable of legitimate interest
            purposesLI[id.toString()] = d.purposesLITransparency?.contains(id) ?: false
        }
        
        // Vendors for the UI: all non-deleted vendors plus any with consent or LI in TCData
        val consentVendors = d.vendorConsent.toSet()
        val liVendors = d.vendorLegitimateInterest?.toSet() ?: emptySet()
        
        val allVendorIds = (vendorIds + consentVendors + liVendors).distinct()
        
        val vendors: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
        val vendorsLI: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
        for (vid in allVendorIds) {
            // Consent and LI are read separately
            vendors[vid.toString()] = d.vendorConsent.contains(vid)
            vendorsLI[vid.toString()] = d.vendorLegitimateInterest?.contains(vid) ?: false
        }
        
        val specialFeatures: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
        for (id in listOf(1, 2)) {
            val isOptedIn = d.specialFeatureOptIns?.contains(id) ?: false
            specialFeatures[id.toString()] = isOptedIn
        }
        return TCFUIState(
            purpose = Purpose(
                consents = purposes,
                legitimateInterests = purposesLI
            ),
            vendor = app.consent2.Vendor(
                consents = vendors,
                legitimateInterests = vendorsLI
            ),
            specialFeatureOptins = specialFeatures
        )
    }

    /** Always "1". */
    private fun gdprAppliesValue(): String = "1"

    /** Keeps vendors with a legitimate interest purpose among the given purposes, or with only special features. */
    private fun filterVendorsByLegitimateInterests(
        vendorConsent: IntIterable,
        purposeConsent: IntIterable
    ): IntIterable {
        // Despite the name, this filters vendor consents by each vendor's legitimate interest
        // purposes against the given purpose IDs; vendors missing from the map are dropped.
        val purposeIds = purposeConsent.toSet()
        return BitSetIntIterable.from(
            vendorConsent.toSet().filter { vendorId ->
                val vendor = vendors[vendorId.toString()]
                vendor?.let {
                    it.deletedAt == null &&
                    (it.legIntPurposes.any { purposeIds.contains(it) } || hasOnlySpecialFeatures(vendorId))
                } ?: false
            }.toSet()
        )
    }

    /** Keeps vendors with a consent purpose among the given purposes, or with only special features. */
    private fun filterVendorsByConsentPurposes(
        vendorLI: IntIterable?,
        purposeLI: IntIterable?
    ): IntIterable? {
        // A null set stays null, and an empty result is returned as null rather than an empty set.
        if (vendorLI == null) return null
        val purposeIds = purposeLI?.toSet() ?: emptySet()
        val filteredVendors = vendorLI.toSet().filter { vendorId ->
            val vendor = vendors[vendorId.toString()]
            vendor?.let {
                it.deletedAt == null &&
                (it.consentPurposes.any { purposeId -> purposeIds.contains(purposeId) } || hasOnlySpecialFeatures(vendorId))
            } ?: false
        }
        
        // If no vendors remain after filtering, return null instead of empty set
        return if (filteredVendors.isEmpty()) null else BitSetIntIterable.from(filteredVendors.toSet())
    }

    /** All available (non-deleted) vendor IDs. */
    private val vendorIds: List<Int>
        get() = vendors.values
            .filter { it.deletedAt == null }
            .map { it.id }

    /** Purpose IDs grouped under a category. */
    private fun getPurposeIdsForFeature(featureId: Int): List<Int> {
        // Unknown category IDs map to no purposes, which makes applyCategoryConsent return the UI
        // state unchanged.
        return when (featureId) {
            20 -> listOf(7, 8, 9, 10)
            44 -> listOf(5, 6, 11)
            3 -> listOf(2, 3, 4)
            else -> emptyList()
        }
    }

    /** Consent purposes of a vendor. */
    private fun getConsentPurposeIds(vendorId: Int): List<Int> {
        return vendors[vendorId.toString()]?.consentPurposes ?: emptyList()
    }

    /** Legitimate interest purposes of a vendor. */
    private fun getLegIntPurposeIds(vendorId: Int): List<Int> {
        return vendors[vendorId.toString()]?.legIntPurposes ?: emptyList()
    }

    /** Special features of a vendor. */
    private fun getSpecialFeatureIds(vendorId: Int): List<Int> {
        return vendors[vendorId.toString()]?.specialFeatures ?: emptyList()
    }

    /** Applies a category consent to the purpose consents of the UI state. */
    private fun applyCategoryConsent(
        ui: TCFUIState,
        featureId: Int,
        consent: Boolean
    ): TCFUIState {
        val ids = getPurposeIdsForFeature(featureId)
        val updatedConsents = ui.purpose.consents.toMutableMap()
        // Only the listed purpose flags change; other purposes and all vendor flags keep their
        // values.
        ids.forEach { id ->
            updatedConsents[id.toString()] = consent
        }
        return ui.copy(
            purpose = ui.purpose.copy(consents = updatedConsents)
        )
    }

    /** Checks if a vendor is restricted/deleted. */
    private fun isVendorRestricted(vendorId: Int): Boolean {
        // Only a vendor present in the map with deletedAt set counts as restricted; unknown IDs
        // are not.
        return vendors[vendorId.toString()]?.deletedAt != null
    }

    /** True when a vendor has special features but no consent or legitimate interest purposes. */
    private fun hasOnlySpecialFeatures(vendorId: Int): Boolean {
        // Unknown vendors return false, because they have no special features.
        val hasNoPurposes = getLegIntPurposeIds(vendorId).isEmpty() && getConsentPurposeIds(vendorId).isEmpty()
        val hasNoSpecialFeatures = getSpecialFeatureIds(vendorId).isEmpty()
        return hasNoPurposes && !hasNoSpecialFeatures
    }

    private fun applyConsentAction(current: TCData, action: ConsentAction): TCData {
        return when (action) {
            is ConsentAction.PurposeConsent -> {
                // Update purpose consent
                val purposes = updateIdSet(current.purposesConsent, action.id, action.value) ?: BitSetIntIterable.from(emptySet())
                // Filter vendor consents after purpose change
                val filteredVendorConsent = filterVendorsByLegitimateInterests(current.vendorConsent, purposes)
                // Vendor consents are pruned on both grant and withdrawal: a vendor stays only if
                // it is in the map, not deleted, and has a legitimate interest purpose among the
                // consented purposes, or has special features only. Granting a purpose again does
                // not restore vendors dropped earlier.
                current.copy(
                    purposesConsent = purposes,
                    vendorConsent = filteredVendorConsent
                )
            }
            
            is ConsentAction.PurposeLegitimateInterest -> {
                // Update purpose legitimate interest
                val purposeLI = updateIdSet(current.purposesLITransparency, action.id, action.value)
                // Filter vendor legitimate interests after purpose LI change
                val filteredVendorLI = filterVendorsByConsentPurposes(current.vendorLegitimateInterest, purposeLI)
                // Vendor legitimate interests are pruned the same way against the vendors' consent
                // purposes; an empty result is stored as null.
                current.copy(
                    purposesLITransparency = purposeLI,
                    vendorLegitimateInterest = filteredVendorLI
                )
            }
            
            is ConsentAction.VendorConsent -> {
                val vendors = updateVendorConsentSet(current.vendorConsent, action.id, action.value)
                current.copy(vendorConsent = vendors)
            }
            
            is ConsentAction.VendorLegitimateInterest -> {
                val li = updateVendorSet(current.vendorLegitimateInterest, action.id, action.value)
                current.copy(vendorLegitimateInterest = li)
            }
            
            is ConsentAction.SpecialFeatureConsent -> {
                val features = updateIdSet(current.specialFeatureOptIns, action.id, action.value)
                current.copy(specialFeatureOptIns = features)
            }
            
            is ConsentAction.CategoryConsent -> {
                // Apply category consent to multiple purposes - handled in UI state
                current
            }
            
            is ConsentAction.AvailablePurposes -> {
                // Update available purposes in TCData based on the provided values
                val newPurposesConsent = toIdSet(
                    action.purposeIds, 
                    action.value
                )
                // Only purposes also listed as legitimate interest capable get transparency, and
                // the set is null when the flag is false or none qualify.
                val newPurposesLI = toIdSetOrNull(
                    if (action.value) action.purposeIds.filter { action.legitimateInterestPurposeIds.contains(it) } else emptyList(),
                    action.value
                )
                // Vendor consent is granted to every non-deleted vendor that declares legitimate
                // interest purposes, and cleared entirely when the flag is false.
                val newVendorConsent = if (action.value) {
                    val vendorIds = vendors.values
                        .filter { it.deletedAt == null && it.legIntPurposes.isNotEmpty() }
                        .map { it.id }
                    toUnrestrictedSet(vendorIds, true)
                } else {
                    BitSetIntIterable.from(emptySet())
                }
                val newVendorLI = if (action.value) {
                    val vendorIds = vendors.values
                        .filter { it.deletedAt == null && (it.consentPurposes.isNotEmpty() || it.flexiblePurposes.isNotEmpty() || (it.legIntPurposes.isEmpty() && it.consentPurposes.isEmpty() && it.specialFeatures.isNotEmpty())) }
                        .map { it.id }
                    // Vendors with consent purposes, flexible purposes, or only special features
                    // receive legitimate interest.
                    buildLegIntVendorSet(current, vendorIds, true)
                } else {
                    // Keep only vendors that have special features but no purposes
                    val currentLI = current.vendorLegitimateInterest?.toSet()?.filter { vendorId ->
                        vendors[vendorId.toString()]?.let { vendor ->
                            vendor.deletedAt == null && 
                            vendor.legIntPurposes.isEmpty() && 
                            vendor.consentPurposes.isEmpty() && 
                            vendor.specialFeatures.isNotEmpty()
                        } ?: false
                    } ?: emptySet()
                    // When withdrawing, special-features-only vendors keep their legitimate
                    // interest; an empty result becomes null.
                    if (currentLI.isEmpty()) null else BitSetIntIterable.from(currentLI.toSet())
                }
                
                current.copy(
                    purposesConsent = newPurposesConsent,
                    vendorConsent = newVendorConsent,
                    purposesLITransparency = newPurposesLI,
                    vendorLegitimateInterest = newVendorLI
                )
            }
        }
    }
    
    /**
     * Helper method to convert list of IDs to TCF set with restriction filtering.
     */
    private fun toUnrestrictedSet(ids: List<Int>, isValued: Boolean): IntIterable {
        // A false flag yields an empty set, never null.
        return if (isValued) {
            BitSetIntIterable.from(ids.filter { !isVendorRestricted(it) }.toSet())
        } else {
            BitSetIntIterable.from(emptySet())
        }
    }

    
    /**
     * Helper method to build vendor legitimate interest set with restriction filtering.
     */
    private fun buildLegIntVendorSet(current: TCData, vendorIds: List<Int>, isValued: Boolean): IntIterable? {
        // With a true flag, all unrestricted given IDs are set; with false, only current entries
        // for special-features-only vendors survive. Either way an empty result becomes null.
        return if (isValued) {
            val unrestricted = vendorIds.filter { !isVendorRestricted(it) }
            if (unrestricted.isEmpty()) null else BitSetIntIterable.from(unrestricted.toSet())
        } else {
            val currentVendorLI = current.vendorLegitimateInterest?.toSet()?.filter { vendorId ->
                hasOnlySpecialFeatures(vendorId) && !isVendorRestricted(vendorId)
            } ?: emptySet()
            if (currentVendorLI.isEmpty()) null else BitSetIntIterable.from(currentVendorLI.toSet())
        }
    }

    /**
     * Helper method to update a TC set with a single value change.
     */
    private fun updateVendorConsentSet(current: IntIterable, id: Int, value: Boolean): IntIterable {
        // Adding a restricted ID is a no-op; removing always applies. The result is never null.
        val mutableSet = current.toMutableSet()
        if (value) {
            if (!isVendorRestricted(id)) {
                mutableSet.add(id)
            }
        } else {
            mutableSet.remove(id)
        }
        return BitSetIntIterable.from(mutableSet)
    }
    
    /**
     * Helper method to update a nullable TC set with a single value change.
     * IDs of vendors with only special features are never removed; an empty result becomes null.
     */
    private fun updateVendorSet(current: IntIterable?, id: Int, value: Boolean): IntIterable? {
        // A null set is treated as empty.
        val mutableSet = current?.toMutableSet() ?: mutableSetOf()
        if (value) {
            if (!isVendorRestricted(id)) {
                mutableSet.add(id)
            }
        } else {
            // Removal is ignored for vendors that have special features but no purposes, so their
            // entry survives a withdrawal.
            if (!hasOnlySpecialFeatures(id)) {
                mutableSet.remove(id)
            }
        }
        // An empty set is returned as null, never as an empty IntIterable.
        return if (mutableSet.isEmpty()) null else BitSetIntIterable.from(mutableSet)
    }
    
    /**
     * Updates a set of purpose or feature IDs with a single value change; an empty result becomes null.
     */
    private fun updateIdSet(current: IntIterable?, id: Int, value: Boolean): IntIterable? {
        val mutableSet = current?.toMutableSet() ?: mutableSetOf()
        if (value) mutableSet.add(id) else mutableSet.remove(id)
        return if (mutableSet.isEmpty()) null else BitSetIntIterable.from(mutableSet)
    }

    /** Converts a list of purpose IDs to a TCF set; empty when the flag is false. */
    private fun toIdSet(ids: List<Int>, isValued: Boolean): IntIterable =
        BitSetIntIterable.from(if (isValued) ids.toSet() else emptySet())

    /** Converts a list of purpose IDs to a TCF set; null when the flag is false or nothing is listed. */
    private fun toIdSetOrNull(ids: List<Int>, isValued: Boolean): IntIterable? =
        if (!isValued || ids.isEmpty()) null else BitSetIntIterable.from(ids.toSet())

    private fun computeConsentsAfterAction(
        currentUIState: TCFUIState,
        action: ConsentAction,
        newTCData: TCData
    ): TCFUIState {
        // Handle category consent actions specially
        if (action is ConsentAction.CategoryConsent) {
            // Category consent only rewrites UI purpose flags; applyConsentAction returns TCData
            // unchanged, so dispatch neither encodes nor persists anything for it.
            return applyCategoryConsent(currentUIState, action.id, action.value)
        }
        
        // Always rebuild the UI state from TCData to keep both in sync
        return consentState(newTCData)
    }
    
    /**
     * The legacy IABConsent keys go only to the named file; the IABTCF keys go to both files, with
     * the TC string included only in the default one. The additional consent key is always written
     * empty.
     */
    private fun persistConsents(tc: TCData, tcString: String) {
        val gdprApplies = gdprAppliesValue()
        val parsedPurposeBits = purposeBits(tc)
        val parsedVendorBits = vendorBits(tc)
        
        // Write to the TCF preferences (primary storage)
        prefs.edit().apply {
            putBoolean(cmpPresentKey, true)
            putString(subjectToGdprKey, gdprApplies)
            putString(consentStringKey, tcString)
            putString(parsedPurposeConsentsKey, parsedPurposeBits)
            putString(parsedVendorConsentsKey, parsedVendorBits)
            
            // Also populate IABTCF keys; gdprApplies is stored as an int (0 or 1)
            putInt("IABTCF_gdprApplies", if (gdprApplies == "1") 1 else 0)
            putString("IABTCF_PurposeConsents", parsedPurposeBits)
            putString("IABTCF_VendorConsents", parsedVendorBits)
            putString("IABTCF_AddtlConsent", "")
            
            apply()
        }
        
        // Also write the IABTCF keys to the default SharedPreferences
        defaultPrefs.edit().apply {
            // gdprApplies is written as an int here, while the legacy key stores the same value as
            // a string.
            putInt("IABTCF_gdprApplies", if (gdprApplies == "1") 1 else 0)
            putString("IABTCF_TCString", tcString)
            putString("IABTCF_PurposeConsents", parsedPurposeBits)
            putString("IABTCF_VendorConsents", parsedVendorBits)
            putString("IABTCF_AddtlConsent", "")
            apply()
        }
        
        ConsentLog.logDebug("Updated IAB consent keys (both legacy and IABTCF): CMP=true, SubjectToGDPR=$gdprApplies, PurposeConsents=${parsedPurposeBits.length} chars, VendorConsents=${parsedVendorBits.length} chars")
        ConsentLog.logDebug("IABTCF keys set: gdprApplies=${if (gdprApplies == "1") 1 else 0}, TCString already saved via dispatch()")
        ConsentLog.logDebug("\u2705 IABTCF keys ALSO saved to default SharedPreferences for AdMob compatibility")
    }

    /* ---------- Individual Consent Methods ---------- */

    fun setPurposeConsent(id: Int, value: Boolean) {
        val action = ConsentAction.PurposeConsent(id, value)
        dispatch(action)
    }

    fun setPurposeLegitimateInterest(id: Int, value: Boolean) {
        val action = ConsentAction.PurposeLegitimateInterest(id, value)
        dispatch(action)
    }

    fun setVendorConsent(id: Int, value: Boolean) {
        val action = ConsentAction.VendorConsent(id, value)
        dispatch(action)
    }

    fun setVendorLegitimateInterest(id: Int, value: Boolean) {
        val action = ConsentAction.VendorLegitimateInterest(id, value)
        dispatch(action)
    }

    fun setSpecialFeatureConsent(id: Int, value: Boolean) {
        val action = ConsentAction.SpecialFeatureConsent(id, value)
        dispatch(action)
    }

    fun setCategoryConsent(id: Int, value: Boolean) {
        val action = ConsentAction.CategoryConsent(id, value)
        dispatch(action)
    }

    fun setAvailablePurposes(
        standardPurposes: List<Int>,
        legitimateInterestPurposeIds: Set<Int>,
        value: Boolean
    ) {
        // One flag applies to every listed purpose and to the vendor sets at once.
        val action = ConsentAction.AvailablePurposes(standardPurposes, legitimateInterestPurposeIds, value)
        dispatch(action)
    }

    /* ---------- Consolidated Core Dispatch Method ---------- */

    fun dispatch(action: ConsentAction) {

        // 1. update core TCData
        val currentTCData = tcDataState.value
        // TCData is updated first because the rebuilt UI state is derived from newTCData.
        val newTCData = applyConsentAction(currentTCData, action)

        // 2. Compute new UI state based on action type
        val currentUIState = consentsState.value
        val newUIState = computeConsentsAfterAction(currentUIState, action, newTCData)


        // 3. commit changes if changed from state, persist, etc.
        if (newTCData != currentTCData) {
            // Encoding and persisting happen only when TCData differs by equality, so repeating an
            // action with the same value writes nothing.
            tcDataState.value = newTCData
            tcStringState.value = TcStringCodec.encode(newTCData)
            // Both editors use apply(), so the writes are asynchronous and not ordered against
            // readers of the file.
            prefs.edit().putString(tcStringKey, tcStringState.value).apply()
            persistConsents(newTCData, tcStringState.value)
        }
        if (newUIState != currentUIState) {
            consentsState.value = newUIState
        }
    }

    /**
     * Exposes a read-only view, so only this class can change the UI state.
     */
    val consentFlow
        get(): StateFlow<TCFUIState> = consentsState.asStateFlow()

    /**
     * Reinitialize the TCStateManager with fresh configuration data.
     */
    fun reset(newVendorData: Map<String, Vendor>) {
        ConsentLog.info("TCF reinitializing: ${newVendorData.size} vendors")
        
        // Capture current state before reinitializing
        val oldData = tcDataState.value

        // Clear TCF-related SharedPreferences completely
        prefs.edit().clear().apply()

        // Also clear IABTCF keys from default SharedPreferences
        defaultPrefs.edit().apply {
            remove("IABTCF_TCString")
            remove("IABTCF_gdprApplies")
            remove("IABTCF_EnableAdvertiserConsentMode")
            remove("IABTCF_PurposeConsents")
            remove("IABTCF_VendorConsents")
            remove("IABTCF_PurposeLegitimateInterests")
            remove("IABTCF_VendorLegitimateInterests")
            remove("IABTCF_SpecialFeaturesOptins")
            remove("IABConsent_CMPPresent")
            remove("IABConsent_SubjectToGDPR")
            remove("IABConsent_ConsentString")
            remove("IABConsent_ParsedPurposeConsents")
            remove("IABConsent_ParsedVendorConsents")
            apply()
        }

        // Update internal vendors map to reflect current configuration
        vendors = newVendorData

        // Purposes that may rely on legitimate interest
        val legitimateInterestPurposeIds = listOf(2, 7, 8, 9, 10, 11)

        // Recreate TC Data with cleared consents, keeping the previous metadata
        val freshData = TCData(
            version = 2,
            created = Instant.now(), // Set the creation time for the TC String
            lastUpdated = Instant.now(), // Set the last updated time for the TC String
            cmpId = oldData.cmpId,
            cmpVersion = oldData.cmpVersion,
            consentScreen = oldData.consentScreen,
            consentLanguage = oldData.consentLanguage,
            vendorListVersion = oldData.vendorListVersion,
            purposesConsent = BitSetIntIterable.from(emptySet()), // Clear purpose consents
            vendorConsent = BitSetIntIterable.from(emptySet()), // Clear vendor consents
            tcfPolicyVersion = oldData.tcfPolicyVersion,
            isServiceSpecific = oldData.isServiceSpecific,
            useNonStandardStacks = oldData.useNonStandardStacks,
            specialFeatureOptIns = null,
            purposesLITransparency = BitSetIntIterable.from(legitimateInterestPurposeIds.toSet()), // Default legitimate interest purposes
            purposeOneTreatment = oldData.purposeOneTreatment,
            publisherCC = oldData.publisherCC,
            vendorLegitimateInterest = null, // Clear vendor legitimate interests
            pubPurposesConsent = null,
            pubPurposesLITransparency = null,
            customPurposesConsent = null,
            customPurposesLITransparency = null,
            publisherRestrictions = oldData.publisherRestrictions
        )

        // Consents are cleared while CMP metadata and publisher restrictions are carried over;
        // unlike construction, vendor legitimate interest starts as null instead of being
        // recomputed.
        tcDataState.value = freshData
        tcStringState.value = TcStringCodec.encode(freshData)
        // consentState reads the vendors map replaced above, so the UI lists the new
        // configuration's non-deleted vendors.
        consentsState.value = consentState(freshData)

        // Save the new TC String to SharedPreferences
        prefs.edit().apply {
            // The files were cleared above, so the new string has to be written again for the next
            // session to restore it.
            putString(tcStringKey, tcStringState.value)
            apply()
        }

        // Persist consents to populate SharedPreferences with IAB keys
        persistConsents(freshData, tcStringState.value)
        
        // This logs the full encoded TC string.
        ConsentLog.logDebug("TCStateManager reinitialized with clean state. New TCF string: ${tcStringState.value}")
        
        // Log cleared consent states after reset
        val purposeConsentIds = oldData.purposesConsent.toSet()
        val clearedPurposeConsentIds = freshData.purposesConsent.toSet()
        ConsentLog.logDebug("Cleared purpose consents (was: $purposeConsentIds, now: $clearedPurposeConsentIds)")
        
        val purposeLegitimateInterestIds = oldData.purposesLITransparency?.toSet()
        val preservedPurposeLegitimateInterestIds = freshData.purposesLITransparency?.toSet()
        ConsentLog.logDebug("Reset purpose legitimate interests to defaults (was: $purposeLegitimateInterestIds, now: $preservedPurposeLegitimateInterestIds)")
        
        val vendorConsentIds = oldData.vendorConsent.toSet()
        val clearedVendorConsentIds = freshData.vendorConsent.toSet()
        ConsentLog.logDebug("Cleared vendor consents (was: $vendorConsentIds, now: $clearedVendorConsentIds)")
        
        val vendorLegitimateInterestIds = oldData.vendorLegitimateInterest?.toSet()
        val preservedVendorLegitimateInterestIds = freshData.vendorLegitimateInterest?.toSet()
        ConsentLog.logDebug("Cleared vendor legitimate interests (was: $vendorLegitimateInterestIds, now: $preservedVendorLegitimateInterestIds)")
    }
}
