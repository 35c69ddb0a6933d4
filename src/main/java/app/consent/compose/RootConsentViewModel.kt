package app.consent.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.consent.ConfigEntry
import app.consent.Disclosure
import app.consent.Vendor
import app.consent.core.ConsentVariant
import app.consent.core.ConsentLog
import app.consent.core.TemplateFiller
import app.consent2.IabIds
import app.sync.ConsentManager
import app.sync.SyncState
import app.sync.TranslatedResourceBundle
import consent.ui.ConsentFlowViewModel
import consent.ui.VendorListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.MissingResourceException

/**
 * ViewModel that manages the state and business logic for the root consent UI flow.
 *
 * This ViewModel serves as the central state holder for the consent UI, handling navigation
 * between different screens, managing consent state, and coordinating with the underlying
 * consent management system. It supports both IAB and standard consent flows.
 *
 * ## Key Responsibilities
 *
 * - **Screen Navigation**: Manages transitions between drawer, preferences, third parties, and storage disclosure screens
 * - **Consent State Management**: Tracks user consent choices and synchronizes with ConsentManager
 * - **Loading State**: Provides loading state management to prevent race conditions during async operations
 * - **Configuration**: Loads and exposes configuration properties for UI customization
 *
 * ## Screen Flow
 *
 * The ViewModel manages the following screen transitions:
 * - **DRAWER**: Initial consent choice interface
 * - **PREFERENCES**: Category-level consent management
 * - **THIRD_PARTIES**: Third party details
 * - **STORAGE_DISCLOSURES**: Storage disclosure details and information
 *
 * ## Usage Example
 *
 * ```kotlin
 * val factory = RootConsentViewModel.createFactory(
 *     consentManager, translatedResourceBundle, listenerId, consentFlowViewModel, false
 * )
 *
 * // Navigate to preferences
 * viewModel.showPreferences()
 *
 * // Save consent with loading state
 * viewModel.saveConsent()
 * ```
 *
 * @property consentManager The underlying consent manager that records consent
 *
 */
class RootConsentViewModel constructor(
    private val consentManager: ConsentManager,
    private val translatedResourceBundle: TranslatedResourceBundle,
    private val listenerId: String?,
    private val consentFlowViewModel: ConsentFlowViewModel,
    val showPreferencesFirst: Boolean,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    fun getResourceBundle(): TranslatedResourceBundle = translatedResourceBundle

    /**
     * Retrieves an override value from customer-provided strings or stored vendor map.
     */
    fun getOverrideString(key: String): String {
        // Customer strings win over the stored vendor map. A present key with a null value returns
        // an empty string without falling through. An empty result means no override.
        val customerStrings = consentManager.getCustomTranslations()
        if (customerStrings != null && customerStrings.containsKey(key)) {
            return customerStrings[key] ?: ""
        }
        val storedVendorMap = consentManager.getGlobalTranslations()
        if (storedVendorMap != null && storedVendorMap.containsKey(key)) {
            return storedVendorMap[key] ?: ""
        }
        return ""
    }

    // Language and configuration properties
    val language = consentManager.getParcelExtra() ?: consentManager.getStoredVariant()

    private val _configFlow = MutableStateFlow<ConfigProperties?>(null)
    val configFlow: StateFlow<ConfigProperties?> = _configFlow.asStateFlow()

    /**
     * Configuration properties class that holds customization options like policy links and management preferences.
     *
     * @property policyUrl URL to the privacy policy
     * @property managePreferencesEnabled Whether user can manage consent preferences
     * @property forceManagePreferences Whether to force preference management
     * @property additionalLinks Additional policy links
     * @property policyLinkText Text to display for policy links
     * @property timeoutSeconds Timeout value for consent operations
     * @property allowTimeout Whether timeout is allowed
     */
    data class ConfigProperties(
        val policyUrl: String?,
        val managePreferencesEnabled: Boolean,
        val forceManagePreferences: Boolean,
        val additionalLinks: List<Map<String, String>>?,
        val policyLinkText: String?,
        val timeoutSeconds: Int,
        val allowTimeout: Boolean
    )

    // True for every variant other than "one" and "three"
    val isStandardVariant = language != "one" && language != "three"

    // State management variables
    private val analyticsAlwaysConsent = ConsentVariant.of(language).analyticsAlwaysConsentTo()

    /**
     * Locale.ROOT keeps the comparison independent of the device locale.
     */
    val isUsRegion = consentManager.getLanguageCode().lowercase(Locale.ROOT) == "us"

    // The current screen is kept in the SavedStateHandle so it survives process death/rotation
    private val _currentScreenFlow = savedStateHandle.getStateFlow(
        "current_screen",
        if (showPreferencesFirst) ScreenType.PREFERENCES else ScreenType.DRAWER
    )
    val currentScreenFlow: StateFlow<ScreenType?> = _currentScreenFlow

    /**
     * This runs during construction and reads language, so it must stay declared below language
     * and savedStateHandle.
     */
    private val _categoriesFlow = MutableStateFlow(loadInitialCategories())
    val categoriesFlow: StateFlow<Set<ConfigEntry>> = _categoriesFlow.asStateFlow()

    /**
     * This is re-read on every access. Any failure along the config chain yields an empty map
     * rather than an exception.
     */
    val vendors: Map<Int, Vendor> get() = try {
        consentManager.getConfigOrFallback().iab.tcf.v2.vendors.mapKeys { it.key.toInt() }
    } catch (e: Exception) {
        ConsentLog.warn("Failed to get vendors from config: ${e.message}")
        emptyMap()
    }


    // Vendor-related state
    private var _vendorDetails: Vendor? = null
    val vendorDetails: Vendor? get() = _vendorDetails

    private val itemPositions: HashMap<String, Int> = HashMap()

    private var scrollTarget: String = ""

    // UI state
    private var _showThirdParties = mutableStateOf(false)
    val showThirdParties: Boolean get() = _showThirdParties.value

    private var _isLoading = mutableStateOf(false)
    val isLoading: Boolean get() = _isLoading.value

    /**
     * This is read once from the manager at construction.
     */
    private val _isIabMode = mutableStateOf(consentManager.isIabReady())
    val isIabMode: Boolean get() = _isIabMode.value

    /**
     * TCF consent information flow from the TCF state manager.
     * Holds null if not in IAB mode or no TCF manager is available.
     */
    val consentInfoFlow = if (isIabMode && consentManager.getTcfManager() != null) {
        consentManager.getTcfManager()!!.consentFlow
    } else {
        MutableStateFlow(null).asStateFlow()
    }

    private val languageCode: String = consentManager.getLanguageCode().lowercase(Locale.ROOT)

    private val privacyPolicyUrl = consentManager.getConfigOrFallback().policyLink

    /**
     * This is computed once at construction and does not follow later vendor list changes.
     */
    val vendorCountText: String = vendors.size.toString()

    // Text built by buildStringFormatterData
    private var purposeNames: String = ""
    private var featureNames: String = ""
    private var stackNamesText: String = ""

    private val _isFirstLaunch = mutableStateOf(true)
    val isFirstLaunch: Boolean get() = _isFirstLaunch.value

    private fun setFirstLaunch(value: Boolean) {
        _isFirstLaunch.value = value
    }

    // Collect manager state to keep the configuration properties up to date
    init {
        // This collects for the ViewModel's lifetime. Ready, Offline and Error states supply a
        // config, and any other state keeps the previous properties.
        viewModelScope.launch {
            consentManager.managerStateFlow.collect { state ->
                val config = when (state) {
                    is SyncState.ReadyState -> {
                        state.config
                    }

                    is SyncState.OfflineState -> state.fallbackConfig
                    is SyncState.ErrorState -> state.fallbackConfig
                    else -> {
                        ConsentLog.logDebug("RootConsentViewModel: No config available for state: $state")
                        null
                    }
                }

                // When the config is null, configFlow keeps its last value, which is null until
                // the first config arrives.
                if (config != null) {
                    val newProps = ConfigProperties(
                        policyUrl = config.storagePolicyHref,
                        managePreferencesEnabled = config.managePreferencesEnabled,
                        forceManagePreferences = config.forceManagePreferences,
                        additionalLinks = config.additionalLinks?.mapNotNull { link ->
                            if (link.size == 2) {
                                mapOf(
                                    "text" to link[0],
                                    "url" to link[1]
                                )
                            } else null
                        },
                        policyLinkText = config.policyLinkText,
                        timeoutSeconds = config.timeoutSeconds,
                        allowTimeout = config.allowTimeout
                    )
                    ConsentLog.logDebug("RootConsentViewModel: Updating configProperties with policyUrl: ${newProps.policyUrl}")
                    _configFlow.value = newProps
                } else {
                    ConsentLog.warn("RootConsentViewModel: Config is null, not updating configProperties")
                }
            }
        }
    }

    /**
     * Loads initial consent categories, with special handling for 'one' variant.
     *
     * This method first checks SavedStateHandle for temporary consent choices (e.g., after Reject All/Reset)
     * before falling back to stored consent or defaults.
     */
    private fun loadInitialCategories(): MutableSet<ConfigEntry> {
        // First check if we have temporary consent categories saved (e.g., from Reject All or Reset)
        val savedCategories = savedStateHandle.get<Set<ConfigEntry>>("temporary_consent_categories")
        // A saved draft from Reject All, Reset, Accept All or a toggle takes priority over stored
        // consent.
        if (savedCategories != null) {
            ConsentLog.logDebug("Restored temporary consent categories from SavedStateHandle: $savedCategories")
            return savedCategories.toMutableSet()
        }

        val initialCategories = consentManager.getConsentedCategories().toMutableSet()
        // Variant "one" preselects every category until the user has consent that has not expired.
        if (language == "one" && !consentManager.isConsentNotExpired()) {
            ConsentLog.logDebug("Variant one without prior consent - enabling all consent categories by default")
            initialCategories.clear()
            initialCategories.addAll(
                listOf(
                    ConfigEntry.Essential,
                    ConfigEntry.Marketing,
                    ConfigEntry.Personalization,
                    ConfigEntry.Analytics
                )
            )
        }

        ConsentLog.logDebug("Initialized consent categories: $initialCategories")
        return initialCategories
    }

    /**
     * Counts IAB purposes from the TranslatedResourceBundle.
     */
    private fun countIabPurposes(): Int {
        // Purpose ids are probed from 1 upward until a key is missing. Example: names for purposes
        // 1 to 11 exist and key 12 throws, so the result is 11. An empty translation ends the
        // probe at that index instead.
        var count = 0
        while (true) {
            count++
            val key = "iab.purposes.$count.name"
            try {
                val translation = translatedResourceBundle.getString(key)
                if (translation.isEmpty()) return count - 1
            } catch (e: Exception) {
                return count - 1
            }
        }
    }

    /**
     * Rejects all consent categories and stores the essential-only state.
     * Also resets IAB purpose consents if in IAB mode.
     */
    fun rejectAll() {
        // Build categories set and save to SavedStateHandle for persistence across rotation
        val rejectCategories = setOf(ConfigEntry.Essential).toMutableSet()
        // US users start with OptOut after a reject, matching the Marketing/OptOut exclusivity.
        if (isUsRegion) {
            rejectCategories.add(ConfigEntry.OptOut)
        }

        _categoriesFlow.value = rejectCategories
        // The rejected draft is persisted so it is restored instead of stored consent after
        // recreation.
        savedStateHandle["temporary_consent_categories"] = rejectCategories.toSet()

        // For IAB mode, clear all purpose consents
        if (isIabMode) {
            consentManager.getTcfManager()?.let { tcfApi ->
                val numPurposes = countIabPurposes()
                // Special purposes come from IabIds, while standard ones come from the bundle
                // count.
                val standardPurposes = (1..numPurposes).toList()
                val legitimateInterestPurposeIds = IabIds.purposeIds().toSet()

                // Set all purposes to false
                tcfApi.setAvailablePurposes(
                    standardPurposes = standardPurposes,
                    legitimateInterestPurposeIds = legitimateInterestPurposeIds,
                    value = false
                )
            }
        }
    }

    /**
     * Resets user consent to default state - only essential cookies enabled.
     * Also resets IAB purpose consents if in IAB mode.
     */
    fun resetConsent() {
        // Build categories set and save to SavedStateHandle for persistence across rotation
        val resetCategories = setOf(ConfigEntry.Essential).toMutableSet()
        if (isUsRegion) {
            resetCategories.add(ConfigEntry.OptOut)
        }

        _categoriesFlow.value = resetCategories
        savedStateHandle["temporary_consent_categories"] = resetCategories.toSet()

        // For IAB mode, clear all purpose consents
        if (isIabMode) {
            resetIabPurposes()
        }
    }

    /**
     * Resets IAB purposes to default state.
     */
    private fun resetIabPurposes() {
        val numPurposes = countIabPurposes()
        val standardPurposes = (1..numPurposes).toList()
        val legitimateInterestPurposeIds = IabIds.purposeIds().toSet()

        // Set all purposes to false
        consentManager.getTcfManager()?.setAvailablePurposes(
            standardPurposes = standardPurposes,
            legitimateInterestPurposeIds = legitimateInterestPurposeIds,
            value = false
        )
    }

    /**
     * Sets the loading state to indicate ongoing async operation.
     */
    private fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    /**
     * Saves the current consent choices with loading state management.
     * This is an async operation that sets isLoading to true during processing.
     */
    fun saveConsent() {
        // This blocks a second save while an earlier recordConsent has not reported back. The flag
        // is cleared only by the wrapped callback.
        if (isLoading) {
            return
        }
        setLoading(true)

        // Build the set of consent categories to record
        val calvaNo = _categoriesFlow.value.toMutableSet()
        // Essential is always recorded, whatever the user toggled.
        calvaNo.add(ConfigEntry.Essential)
        // For US users, Marketing and OptOut are never recorded together, and Marketing wins.
        if (calvaNo.contains(ConfigEntry.Marketing)) {
            // If US region, remove OptOut category for marketing consent
            if (isUsRegion) {
                calvaNo.remove(ConfigEntry.OptOut)
            }
        }

        // Clear temporary consent categories before saving
        savedStateHandle.remove<Set<ConfigEntry>>("temporary_consent_categories")

        // Create callback to handle consent submission result
        // Use a callback wrapper to ensure isLoading is always cleared
        val callback = listenerId?.let { ConsentManager.CREATOR.unregisterListener(it) }
        // The flag makes the user callback and dismiss run at most once, even if the manager
        // reports both success and failure or reports twice. Loading is cleared on every report.
        val wrappedCallback = object : ConsentManager.ConsentCallback() {
            @Volatile
            private var hasCompleted = false

            override fun onFailure(error: Throwable) {
                // Only process if we haven't completed yet (prevents double-counting)
                if (!hasCompleted) {
                    hasCompleted = true
                    // Launch callback on background thread for non-blocking execution
                    viewModelScope.launch(Dispatchers.IO) {
                        callback?.onFailure(error)
                        // Dismiss after callback completes
                        consentFlowViewModel.dismiss()
                    }
                }
                // Always clear loading, even if already completed
                viewModelScope.launch {
                    setLoading(false)
                }
            }

            override fun onSuccess(categories: Set<ConfigEntry>) {
                // Only process if we haven't completed yet (prevents double-counting)
                if (!hasCompleted) {
                    hasCompleted = true
                    // Launch callback on background thread for non-blocking execution
                    viewModelScope.launch(Dispatchers.IO) {
                        callback?.onSuccess(categories)
                        // Dismiss after callback completes
                        consentFlowViewModel.dismiss()
                    }
                }
                // Always clear loading, even if already completed
                viewModelScope.launch {
                    setLoading(false)
                }
            }
        }

        // Record consent choices with callback
        consentManager.recordConsent(calvaNo, wrappedCallback)
    }

    /**
     * Sets the legitimate interest consent for a purpose (IAB mode only).
     */
    fun setPurposeLegInt(purposeId: Int, value: Boolean) {
        consentManager.getTcfManager()?.setPurposeLegitimateInterest(purposeId, value)
    }

    /**
     * Sets the consent status for a purpose (IAB mode only).
     */
    fun setPurposeConsent(purposeId: Int, value: Boolean) {
        consentManager.getTcfManager()?.setPurposeConsent(purposeId, value)
    }

    /**
     * Sets vendor details which is used during vendor detail view
     */
    fun setVendorDetails(vendor: Vendor?) {
        this._vendorDetails = vendor
    }

    /**
     * Sets vendor consent status (IAB mode only).
     */
    fun setVendorConsent(vendorId: Int, value: Boolean) {
        consentManager.getTcfManager()?.setVendorConsent(vendorId, value)
    }

    /**
     * Sets vendor legitimate interest consent (IAB mode only).
     */
    fun setVendorLegInt(vendorId: Int, value: Boolean) {
        consentManager.getTcfManager()?.setVendorLegitimateInterest(vendorId, value)
    }

    /**
     * Shows the main drawer screen with consent choices.
     */
    fun showDrawer() {
        // Screen changes are written to the saved state, and currentScreenFlow emits them.
        viewModelScope.launch {
            savedStateHandle["current_screen"] = ScreenType.DRAWER
        }
    }

    /**
     * Shows the preferences screen for category-level consent management.
     */
    fun showPreferences() {
        val configProps = _configFlow.value
        ConsentLog.logDebug(
            "showPreferences called. managePreferencesEnabled = ${configProps?.managePreferencesEnabled}"
        )
        viewModelScope.launch {
            ConsentLog.logDebug("Emitting PREFERENCES screen state.")
            savedStateHandle["current_screen"] = ScreenType.PREFERENCES
        }
    }

    /**
     * Shows the storage disclosures screen, remembering the item to scroll to.
     */
    fun showAllThirdParties(itemToScrollTo: String = "") {
        ConsentLog.logDebug("showAllThirdParties called.")
        // The scroll target is kept in a field, unlike the current screen.
        scrollTarget = itemToScrollTo
        viewModelScope.launch {
            ConsentLog.logDebug("Emitting All Third Parties screen state.")
            savedStateHandle["current_screen"] = ScreenType.STORAGE_DISCLOSURES
        }
    }

    /**
     * The flag is set before navigating, so the third-parties screen reads the requested mode.
     */
    fun showThirdParties(showThirdParties: Boolean) {
        setShowThirdParties(showThirdParties)
        ConsentLog.logDebug("showThirdParties called.")
        viewModelScope.launch {
            ConsentLog.logDebug("Emitting Third Parties screen state.")
            savedStateHandle["current_screen"] = ScreenType.THIRD_PARTIES
        }
    }

    private fun setShowThirdParties(showThirdParties: Boolean) {
        _showThirdParties.value = showThirdParties
    }

    /**
     * Updates consent category state for a specific category with mutual exclusivity handling.
     *
     * This method manages category-level consent including proper handling of OptOut and Marketing
     * categories which are mutually exclusive.
     */
    fun setCategoryConsent(category: ConfigEntry, value: Boolean) {
        val currentCategories = _categoriesFlow.value.toMutableSet()

        // Essential cannot be switched off. A call with Essential and false changes nothing and
        // persists nothing.
        if (category != ConfigEntry.Essential || value) {
            if (value) {
                currentCategories.add(category)

                // Handle mutual exclusivity for OptOut and Marketing
                when {
                    // If adding Marketing and OptOut is already there, remove OptOut
                    category == ConfigEntry.Marketing && currentCategories.contains(ConfigEntry.OptOut) -> {
                        currentCategories.remove(ConfigEntry.OptOut)
                    }
                    // If adding OptOut and Marketing is already there, remove Marketing
                    category == ConfigEntry.OptOut && currentCategories.contains(ConfigEntry.Marketing) -> {
                        currentCategories.remove(ConfigEntry.Marketing)
                    }
                }
            } else {
                currentCategories.remove(category)
            }

            // The draft is written both to the flow and to the saved state, so it survives
            // rotation and process death until saveConsent removes it.
            _categoriesFlow.value = currentCategories
            // Save to SavedStateHandle to persist across process death/rotation
            savedStateHandle["temporary_consent_categories"] = currentCategories.toSet()

            // In IAB mode, coordinate with TCF API to apply purpose mappings
            if (isIabMode) {
                applyCategoryToPurposes(category, value)
            }
        }
    }

    /**
     * Applies consent category changes to the corresponding IAB purposes.
     * Maps consent categories to TCF purposes and toggles the purpose consent.
     *
     * @param category The consent category that was changed
     * @param value The new consent value (true to consent, false to reject)
     */
    private fun applyCategoryToPurposes(category: ConfigEntry, value: Boolean) {
        // Each category toggles a fixed set of TCF purpose ids. Categories not listed here change
        // no purposes.
        val purposeIds = when (category) {
            ConfigEntry.Storage -> listOf(1) // Purpose 1: Store and/or access information
            ConfigEntry.Analytics -> listOf(7, 8, 9, 10) // Analytics-related purposes
            ConfigEntry.Personalization -> listOf(5, 6, 11) // Personalized ads/content
            ConfigEntry.Marketing -> listOf(2, 3, 4) // Advertising and measurement
            // Special features have their own setter and skip the purpose loop below.
            ConfigEntry.StorageSpecialFeature1, ConfigEntry.StorageSpecialFeature2 -> {
                // Special Feature 1 & 2 - use setSpecialFeatureConsent
                val featureId = if (category == ConfigEntry.StorageSpecialFeature1) 1 else 2
                consentManager.getTcfManager()?.setSpecialFeatureConsent(featureId, value)
                emptyList() // No purposes to process
            }
            else -> emptyList() // No purposes to toggle
        }

        // Set consent for all purposes mapped to this category
        purposeIds.forEach { purposeId ->
            consentManager.getTcfManager()?.setPurposeConsent(purposeId, value)
            // For these purposes, also set the legitimate interest
            if (IabIds.purposeIds().contains(purposeId)) {
                consentManager.getTcfManager()?.setPurposeLegitimateInterest(purposeId, value)
            }
        }

        // Also set the category-level consent
        val categoryId = when (category) {
            ConfigEntry.Marketing -> 3
            ConfigEntry.Personalization -> 44
            ConfigEntry.Analytics -> 20
            else -> null
        }

        // Only Marketing, Personalization and Analytics have a category id. All other categories
        // skip this call.
        categoryId?.let { consentManager.getTcfManager()?.setCategoryConsent(it, value) }
    }

    /**
     * Sets all consent categories to true, effectively accepting all storage and data collection.
     * In IAB mode, this also sets all IAB purposes to true.
     */
    fun acceptAll() {
        // Build the set of all consent categories to enable
        val acceptAllCategories = mutableSetOf(
            ConfigEntry.Essential,
            ConfigEntry.Marketing,
            ConfigEntry.Personalization,
            ConfigEntry.Analytics
        )
        // Add Analytics when the variant always consents to analytics
        if (analyticsAlwaysConsent) {
            acceptAllCategories.add(ConfigEntry.Analytics)
        }

        // Set IAB purposes to true BEFORE setting categories
        if (isIabMode) {
            acceptAllCategories.add(ConfigEntry.Storage)

            // Set all available purposes to true using TCFManager API
            val numPurposes = countIabPurposes()
            // Standard purposes are taken as the contiguous range 1..N, where N comes from the
            // bundle. Example: N = 11 gives purposes 1 through 11.
            val standardPurposes = (1..numPurposes).toList()
            val legitimateInterestPurposeIds = IabIds.purposeIds().toSet()

            // Set all standard purposes to true, special purposes to true
            consentManager.getTcfManager()?.setAvailablePurposes(
                standardPurposes = standardPurposes,
                legitimateInterestPurposeIds = legitimateInterestPurposeIds,
                value = true
            )
        }

        // Update categories flow and save to SavedStateHandle for persistence
        _categoriesFlow.value = acceptAllCategories
        savedStateHandle["temporary_consent_categories"] = acceptAllCategories.toSet()
    }

    /**
     * Sets all consent categories to true for the storage preference screen.
     * In IAB mode, this also sets all IAB purposes to true.
     * Uses the same logic as acceptAll(), with logging.
     */
    fun acceptAllStoragePreference() {
        ConsentLog.logDebug("acceptAllStoragePreference: Starting Accept All")

        // Build the set of all consent categories to enable
        val acceptAllCategories = mutableSetOf(
            ConfigEntry.Essential,
            ConfigEntry.Marketing,
            ConfigEntry.Personalization,
            ConfigEntry.Analytics
        )
        // Add Analytics when the variant always consents to analytics
        if (analyticsAlwaysConsent) {
            acceptAllCategories.add(ConfigEntry.Analytics)
        }

        // Set IAB purposes to true BEFORE setting categories
        if (isIabMode) {
            ConsentLog.logDebug("acceptAllStoragePreference: IAB mode detected, adding Storage category")
            acceptAllCategories.add(ConfigEntry.Storage)

            // Set all available purposes to true using TCFManager API
            val numPurposes = countIabPurposes()
            val standardPurposes = (1..numPurposes).toList()
            val legitimateInterestPurposeIds = IabIds.purposeIds().toSet()

            ConsentLog.logDebug("acceptAllStoragePreference: Calling setAllPurposeChoices with purposes: $standardPurposes, LI purposes: $legitimateInterestPurposeIds")

            consentManager.getTcfManager()?.setAvailablePurposes(
                standardPurposes = standardPurposes,
                legitimateInterestPurposeIds = legitimateInterestPurposeIds,
                value = true
            )

            ConsentLog.logDebug("acceptAllStoragePreference: setAllPurposeChoices completed")
        }

        // Update categories flow and save to SavedStateHandle for persistence
        ConsentLog.logDebug("acceptAllStoragePreference: Setting categories to: $acceptAllCategories")
        _categoriesFlow.value = acceptAllCategories
        savedStateHandle["temporary_consent_categories"] = acceptAllCategories.toSet()

        ConsentLog.logDebug("acceptAllStoragePreference: Completed")
    }

    /**
     * Groups disclosures by their classification for display in categorized UI sections.
     */
    fun groupByCategory(): Map<String, List<Disclosure>> {
        // This is a snapshot of the disclosures at call time and does not update later.
        val disclosures = consentManager.disclosuresFlow.value.filterIsInstance<Disclosure>()
        return disclosures.groupBy { it.classification }
    }

    /**
     * The count is recomputed from the current vendor map on each call.
     */
    fun getPartnerCountText(itemId: Int, type: VendorListType): String {
        // Directly filter the vendors map using Kotlin's extension functions
        val filteredVendors = vendors.values.filter { vendor ->
            when (type) {
                VendorListType.Purpose -> vendor.purposes.contains(itemId)
                VendorListType.SpecialPurpose -> vendor.specialPurposes.contains(itemId)
                VendorListType.Feature -> vendor.features.contains(itemId)
                VendorListType.SpecialFeature -> vendor.specialFeatures.contains(itemId)
                VendorListType.DataCategories -> vendor.dataCategories.contains(itemId)
                VendorListType.LegIntPurposes -> vendor.legIntPurposes.contains(itemId)
            }
        }

        val vendorCount = filteredVendors.size

        // The singular key is used only for exactly one vendor, and zero uses the plural. Example:
        // 3 matching vendors select "iab.partnerCountPlural" and yield "3 Partners" with the
        // built-in fallback.
        val pluralKey = if (vendorCount == 1) "iab.partnerCount" else "iab.partnerCountPlural"
        // Lookup order is a non-empty override, then the bundle, then the built-in English
        // template.
        val partnerCountTemplate = getOverrideString(pluralKey).takeIf { it.isNotEmpty() }
            ?: try {
                translatedResourceBundle.getString(pluralKey)
            } catch (e: Exception) {
                if (vendorCount == 1) "%{partnerCount} Partner" else "%{partnerCount} Partners"
            }
        return TemplateFiller.fillPlaceholder(
            template = partnerCountTemplate,
            placeholderName = "partnerCount",
            value = vendorCount
        )
    }

    fun getScrollTarget(): String { return scrollTarget }

    /** Closes the shown consent UI. */
    fun closeDialog() = consentFlowViewModel.dismissDialog()

    /** The config could not be fetched (offline) and is to be fetched again. */
    fun isRefreshPending(): Boolean = consentManager.managerStateFlow.value is SyncState.OfflineState

    fun refreshConfig() = consentManager.retryConfigIfOffline()

    fun getIabVendorCount(): Int = vendors.size

    fun getIabPurposeCount(): Int = countIabPurposes()

    /**
     * This returns the live map, so callers' changes are seen by this ViewModel.
     */
    fun getItemPositions(): HashMap<String, Int> {
        return itemPositions
    }

    fun getConsentManager(): ConsentManager {
        return consentManager
    }

    fun getPurposeNames(): String {
        return purposeNames
    }
    fun getFeatureNames(): String {
        return featureNames
    }

    /**
     * This is true only when OptOut is in the draft and the user is in the US.
     */
    val isCcpa: Boolean get() = _categoriesFlow.value.contains(ConfigEntry.OptOut) && isUsRegion
    fun getStackNamesText(): String { return stackNamesText }
    fun isPurposeAllowed(id: Int): Boolean {
        // False covers every gap: no TCF state, no purpose consents, or no entry for this id.
        // Consents are keyed by the id's decimal string.
        val currentState = consentInfoFlow.value
        if (currentState == null) {
            return false
        }
        val consents = currentState.purpose.consents
        if (consents == null) {
            return false
        }
        val consent = consents[id.toString()]
        if (consent == null) {
            return false
        }
        return consent
    }

    /**
     * This rebuilds stackNamesText, purposeNames and featureNames from scratch on each call.
     */
    fun buildStringFormatterData() {
        // Clear any previously cached data
        var stacksText = ""
        purposeNames = ""
        featureNames = ""
        stackNamesText = ""

        try {
            // Pre-compute stack names (no vendor-specific data needed)
            val IABStacks = HashMap<Int, String>()
            for (key in IabIds.stackIds().toList()) {
                val translationKey = "iab.stacks.${key}.name"
                try {
                    val translation = translatedResourceBundle.getString(translationKey)
                    if (translation.isNotEmpty()) {
                        IABStacks[key] = translation
                    }
                } catch (e: java.util.MissingResourceException) {
                    // Translation missing - skip this stack
                }
            }

            // Build stack names text, starting with the first purpose name
            try {
                // The stack sentence starts with purpose 1's name. If that name is missing, it
                // starts empty.
                stacksText = translatedResourceBundle.getString("iab.purposes.1.name").lowercase()
            } catch (e: java.util.MissingResourceException) {
                ConsentLog.logDebug("IAB purpose 1 translation not available, using empty string")
            }
            IabIds.stackIds().forEachIndexed { index, stackId ->
                val translationKey = "iab.stacks.${stackId}.name"
                try {
                    val translation = translatedResourceBundle.getString(translationKey)
                    if (translation.isNotEmpty()) {
                        // ", and " goes only before the last stack id, and only if that stack has
                        // a translation. Example: purpose 1 "Store info" and stacks A, B, C give
                        // "store info, a, b, and c".
                        val separator = if (index == IabIds.stackIds().size - 1) ", and " else ", "
                        stacksText += "${separator}${translation.lowercase()}"
                    }
                } catch (e: java.util.MissingResourceException) {
                    ConsentLog.logDebug("IAB stack $stackId translation not available for stacks string")
                }
            }
            stackNamesText = stacksText

        } catch (e: Exception) {
            ConsentLog.error("Error building IAB string formatter data", e)
        }

        // Collect purpose and feature names from all vendors
        val fullPurposeMap = HashMap<Int, String>()
        val fullFeatureMap = HashMap<Int, String>()
        // Purposes and features are keyed by id, so one shared by many vendors appears once.
        vendors.forEach { (_, vendor) ->
            vendor.features.forEach { featureId ->
                val key = "iab.features.${featureId}.name"
                try {
                    fullFeatureMap[featureId] = translatedResourceBundle.getString(key)
                } catch (e: MissingResourceException) {
                    ConsentLog.logDebug("IAB feature $featureId translation not available")
                }
            }
            vendor.purposes.forEach { purposeId ->
                val key = "iab.purposes.${purposeId}.name"
                try {
                    fullPurposeMap[purposeId] = translatedResourceBundle.getString(key)
                } catch (e: MissingResourceException) {
                    ConsentLog.logDebug("IAB purpose $purposeId translation not available")
                }
            }
        }

        // Names are joined in HashMap iteration order, not id order.
        fullFeatureMap.forEach { (_, translation) ->
            featureNames = if (featureNames.isNotEmpty()) "$featureNames, $translation" else translation
        }

        fullPurposeMap.forEach { (_, translation) ->
            purposeNames = if (purposeNames.isNotEmpty()) "$purposeNames, $translation" else translation
        }

        // isFirstLaunch is cleared only after all three texts are built.
        setFirstLaunch(false)
    }

    companion object {
        fun createFactory(
            consentManager: ConsentManager,
            translatedResourceBundle: TranslatedResourceBundle,
            listenerId: String?,
            consentFlowViewModel: ConsentFlowViewModel,
            showPreferencesFirst: Boolean
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The SavedStateHandle comes from the extras, so the provider must supply
            // CreationExtras with saved-state and ViewModelStore owners, or createSavedStateHandle
            // throws.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Only this class or a supertype of it can be requested. Anything else fails here
                // instead of by a bad cast.
                if (!modelClass.isAssignableFrom(RootConsentViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                return RootConsentViewModel(
                    consentManager,
                    translatedResourceBundle,
                    listenerId,
                    consentFlowViewModel,
                    showPreferencesFirst,
                    extras.createSavedStateHandle()
                ) as T
            }
        }
    }

}
