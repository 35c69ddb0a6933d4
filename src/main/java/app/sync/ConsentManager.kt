package app.sync

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.api.ConsentApiClient
import app.consent.ConfigEntry
import app.consent.ConsentConfig
import app.consent.GdprCountryInfo
import app.consent.core.ConsentRecordUtils
import app.consent.core.ConnectivityWatcher
import app.consent.core.LocaleUtils
import app.consent.core.SdkLog
import app.consent2.TCData as TcfModel
import app.consent2.TcfStateManager
import app.events.ConsentEventHandler
import app.gdpr.GdprCountryCache
import app.network.ServiceLocator
import com.iabtcf.utils.BitSetIntIterable
import com.osano.mobile_sdk.data.preferences.PreferencesStore
import com.osano.mobile_sdk.workers.ConsentRecordWorker
import consent.ui.ConsentUiManager
import consent.ui.DisplayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Headers
import org.json.JSONObject
import java.time.Instant
import java.util.Locale

/**
 * Main entry point for the consent SDK.
 *
 * This is the central orchestrator that manages consent state, coordinates with the API,
 * handles GDPR applicability and provides access to the core SDK functionality.
 *
 * **Usage:**
 * ```kotlin
 * val consentManager = ConsentManager.ConfigBuilder(context)
 *     .withConfigId("your-config-id")
 *     .withCustomerId("your-customer-id")
 *     .withConsentingDomain("example.com")
 *     .withLanguageCode("en")
 *     .withAutoShowDialog(true)
 *     .build()
 * ```
 *
 * **Key Responsibilities:**
 * - Config fetching and caching
 * - Translation loading and management
 * - Consent storage and synchronization
 * - GDPR applicability determination
 * - Country/region detection
 * - IAB TCF support
 * - Google Consent Mode integration
 *
 * @see ConsentUiManager For UI display management
 * @see ConsentManager.ConfigBuilder For construction
 */
class ConsentManager private constructor(builder: ConfigBuilder) : Parcelable {
    /**
     * CoroutineScope for handling asynchronous operations of the manager.
     *
     * Uses a SupervisorJob to ensure that failures in child coroutines do not cancel
     * the entire scope or its sibling coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val context: Context = builder.getContext()
    private var languageCode: String = builder.languageCode ?: LocaleUtils.resolveLocale()
    private var customerId: String = builder.customerId
    private var configId: String = builder.configId
    private val consentingDomain: String = builder.consentingDomain
    private val remoteId: String = builder.remoteId ?: ""
    private var countryOverride: String? = builder.countryOverride
    private val configuredExpiry = builder.configuredExpiry
    private val autoShowDialog: Boolean = builder.autoShowDialog
    private val preferences: PreferencesStore = PreferencesStore.get(context.applicationContext)
    private val apiClient = ConsentApiClient(ServiceLocator.getInstance())
    private val gdprCache: GdprCountryCache

    /**
     * The active consent configuration.
     */
    lateinit var config: ConsentConfig

    // ========== Compose State Management ==========

    /**
     * Disclosures state for Compose UI integration.
     * Emits a list of disclosures fetched from the API when disclosures are loaded.
     */
    private val _disclosuresState = MutableStateFlow<List<Any>>(emptyList())
    val disclosuresFlow: StateFlow<List<Any>> = _disclosuresState.asStateFlow()

    /**
     * Loading state for disclosures fetch operation.
     */
    private val _disclosuresLoading = MutableStateFlow(false)
    private val disclosuresLoadingFlow: StateFlow<Boolean> = _disclosuresLoading.asStateFlow()

    /**
     * Error state for disclosures fetch operation.
     */
    private val _disclosuresError = MutableStateFlow<String?>(null)
    private val disclosuresErrorFlow: StateFlow<String?> = _disclosuresError.asStateFlow()

    private var translationBundle: TranslatedResourceBundle? = null
    private var gdprMappings: Map<String, GdprCountryInfo>? = null
    private var gdprMappingsTimestamp: Long = 0L
    private var expirationFallback: Long? = null

    /**
     * Test-mode consent expiration in seconds; takes precedence over [expirationFallback].
     */
    private var expiryOverride: Int? = configuredExpiry
    internal var dialog: ConsentUiManager? = null

    /**
     * Mutex for ensuring thread-safe access to remote consent operations.
     */
    private val remoteLock = Mutex()

    /**
     * Mutex for ensuring usage is recorded only once at a time.
     */
    private val usageLock = Mutex()
    private var tcfManager: TcfStateManager? = null

    /**
     * Callback to notify when config fetch completes successfully.
     */
    private var onConfigFetched: ((Boolean) -> Unit)? = null
    @Volatile private var configLoaded = false
    @Volatile private var translationsLoaded = false
    @Volatile private var gdprMappingsReady = false
    private var usageRecordingInFlight: Boolean = false
    private var remoteConsentChecked: Boolean = false
    @Volatile private var readyHandled = false
    private var lastReadyVendorKeys: Set<*>? = null

    private var parcelExtra: String? = null

    /**
     * StateFlow for monitoring ConsentManager state.
     * Use this for Compose UI integration.
     */
    private val _managerState = MutableStateFlow<SyncState>(SyncState.DisabledState)
    val managerStateFlow: StateFlow<SyncState> = _managerState.asStateFlow()

    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Initializes the consent engine by fetching config, translations and GDPR mappings.
     * Updates state to Ready when all data is loaded.
     */
    init {
        SdkLog.info("Initializing ConsentManager")

        // Kept in the companion so the Parcel constructor can build a ConfigBuilder later.
        appContext = context.applicationContext
        gdprCache = GdprCountryCache.getOrCreate(context.applicationContext, ServiceLocator.getInstance().gdprApi(), preferences)
        // Start network connectivity monitoring
        ConnectivityWatcher.get(context).apply {
            setConsentManager(this@ConsentManager)
            startListening()
        }

        // Also replaces a blank code, which the field initializer above lets through.
        val selectedLanguage = builder.languageCode.let {
            if (it.isNullOrBlank()) LocaleUtils.resolveLocale() else it
        }
        languageCode = selectedLanguage
        SdkLog.verbose("Final language code selected: $selectedLanguage")

        // Disclosures load independently of readiness.
        scope.launch { fetchDisclosures() }

        // Drop caches that belong to a different customer or config
        val cached = preferences.getCachedConfig()
        // A cached config belonging to another customer or config ID invalidates the translations
        // and all readiness flags.
        if (cached != null && (cached.customerId != getCustomerId() || cached.configId != getConfigId())) {
            SdkLog.info("Config change detected (${cached.customerId}/${cached.configId} -> ${getCustomerId()}/${getConfigId()}), clearing caches")
            TranslatedResourceBundle.clearCache()
            translationsLoaded = false
            translationBundle = null
            configLoaded = false
            gdprMappingsReady = false
        }
        updateState(SyncState.IdleState)

        scope.launch {
            try {
                val online = ConnectivityWatcher.isConnected(context)
                if (ConsentRecordUtils.isRecordFor(cached, getCustomerId(), getConfigId())) {
                    // A cached config counts as loaded at once. Readiness still waits for
                    // translations and mappings.
                    config = cached!!
                    configLoaded = true
                    SdkLog.info("Using cached config")
                    checkReadyState()
                } else if (!online) {
                    config = ConsentRecordUtils.createRecord(getCustomerId(), getConfigId(), getConsentingDomain())
                    SdkLog.info("Offline: using fallback config")
                    // Offline does not set configLoaded, so the state stays Offline until
                    // retryConfigIfOffline refetches.
                    updateState(SyncState.OfflineState(config))
                } else {
                    SdkLog.info("Config expired or invalid, clearing caches and fetching fresh data")
                    TranslatedResourceBundle.clearCache()
                    translationsLoaded = false
                    translationBundle = null
                    configLoaded = false
                    gdprMappingsReady = false
                    fetchConfig()
                }
            } catch (e: Exception) {
                SdkLog.error("Error during config initialization", e)
                val fallback = ConsentRecordUtils.createRecord(getCustomerId(), getConfigId(), getConsentingDomain())
                config = fallback
                updateState(SyncState.ErrorState(e, fallback))
            }
        }

        scope.launch {
            try {
                translationBundle = fetchTranslations(getLanguageCode())
                translationsLoaded = true
                checkReadyState()
            } catch (e: Exception) {
                SdkLog.error("Error loading translations", e)
                translationBundle = TranslatedResourceBundle.create(emptyMap(), getLanguageCode())
            }
        }

        scope.launch { initGdprMappings() }

        scope.launch {
            try {
                // Suspends until a state reports hasConfig(). The isInitialized check below keeps
                // the lateinit config from being read if that state was set without the field.
                managerStateFlow.first { it.hasConfig() }
                if (!this@ConsentManager::config.isInitialized) {
                    SdkLog.error("Config not initialized after state became ready")
                    return@launch
                }
                val countryCode = getCountryCode()
                val iabApplicable = isIabApplicable(countryCode)
                val apiSupported = LocaleUtils.isSupported()
                SdkLog.info("IAB TCF Applicable for country '$countryCode': $iabApplicable (IAB Enabled in config: ${config.iabEnabled})")
                val apiLevel = Build.VERSION.SDK_INT
                SdkLog.info("IAB API Support: $apiSupported (requires API 26+, current API: $apiLevel)")
                if (iabApplicable && apiSupported) {
                    SdkLog.info("TCF is applicable and API level supports IAB, initializing TCFStateManager.")
                    // Vendors relying on legitimate interest
                    val legIntVendorIds = config.iab.tcf.v2.vendors.values
                        .filter {
                            // && binds tighter than ||. A vendor therefore qualifies when it has
                            // legitimate-interest purposes, or when it has no purposes and no
                            // legitimate-interest purposes but at least one special purpose.
                            // Vendors with a deletedDate never qualify. Example: purposes [],
                            // legIntPurposes [], specialPurposes [1] is included, while purposes
                            // [1], legIntPurposes [], specialPurposes [1] is not.
                            it.deletedDate == null && (it.legIntPurposes.isNotEmpty() ||
                                    it.purposes.isEmpty() && it.legIntPurposes.isEmpty() && it.specialPurposes.isNotEmpty())
                        }
                        .map { it.id }
                    // This fixed list is never empty, so purposesLITransparency below is always
                    // non-null.
                    val legIntPurposeIds = listOf(2, 7, 8, 9, 10, 11)
                    val created = Instant.now()
                    val lastUpdated = Instant.now()
                    // For example, "en" becomes "EN".
                    val consentLanguage = getLanguageCode().uppercase()
                    // A null vendorListVersion becomes 1, the same default passed to
                    // TcfStateManager below.
                    val vendorListVersion = config.iab.tcf.v2.vendorListVersion ?: 1
                    // Purposes consent and special feature opt-ins start empty. Only the
                    // legitimate-interest bits are set at creation.
                    val purposesConsent = BitSetIntIterable.newBuilder().build()
                    val specialFeatureOptIns = BitSetIntIterable.newBuilder().build()
                    val vendorLegitimateInterest =
                        if (legIntVendorIds.isNotEmpty()) BitSetIntIterable.from(legIntVendorIds.toSet()) else null
                    val purposesLITransparency =
                        if (legIntPurposeIds.isNotEmpty()) BitSetIntIterable.from(legIntPurposeIds.toSet()) else null
                    val model = TcfModel(
                        version = 2,
                        created = created,
                        lastUpdated = lastUpdated,
                        cmpVersion = 1,
                        consentScreen = 0,
                        consentLanguage = consentLanguage,
                        vendorListVersion = vendorListVersion,
                        purposesConsent = purposesConsent,
                        vendorConsent = BitSetIntIterable.newBuilder().build(),
                        specialFeatureOptIns = specialFeatureOptIns,
                        tcfPolicyVersion = 4,
                        isServiceSpecific = true,
                        purposesLITransparency = purposesLITransparency,
                        vendorLegitimateInterest = vendorLegitimateInterest,
                        publisherRestrictions = emptyList<Any>()
                    )
                    setTcfManager(
                        TcfStateManager(
                            context.applicationContext,
                            model,
                            config.iab.tcf.v2.vendors,
                            config.iab.tcf.v2.vendorListVersion ?: 1
                        )
                    )
                } else {
                    if (!iabApplicable) {
                        SdkLog.info("TCF is not applicable, TCFStateManager will not be initialized.")
                    }
                    if (!apiSupported) {
                        SdkLog.warn("IAB functionality is not supported on API level $apiLevel. IAB requires API 26 or higher.")
                    }
                }
                // Skipped when the check already finished for this instance. checkRemoteConsent
                // tests the flag again under its mutex.
                if (config.remoteConsent && !remoteConsentChecked) {
                    checkRemoteConsent()
                }
                applyAdvertiserConsentMode()
                if (preferences.isConsentStored()) {
                    val stored = preferences.getStoredConsent()
                    updateGoogleConsentMode(stored.toSet())
                }
                // UI creation runs on the main thread and needs an activity's fragment manager, so
                // an application context gets no dialog here. showDialogIfNeeded may already have
                // created one, hence the null check.
                withContext(Dispatchers.Main) {
                    if (dialog == null && context is FragmentActivity) {
                        dialog = ConsentUiManager.getOrCreate(context, context.supportFragmentManager, this@ConsentManager)
                    }
                }
            } catch (e: Exception) {
                SdkLog.error("Failed to initialize UI manager or show dialog post-await", e)
            }
        }

        // Called synchronously at the end of init. The request itself runs on the IO scope.
        recordUsageIfNeeded()
        SdkLog.info("ConsentManager initialized in ${System.currentTimeMillis() - startTimeMillis}ms")
    }

    /**
     * Needs appContext, which only the init block of an earlier instance in this process sets.
     * Unparcelling before any manager was built throws IllegalStateException. The primary
     * constructor, including the whole init block and its network launches, runs before
     * restoreState.
     */
    constructor(parcel: Parcel) : this(
        ConfigBuilder(appContext ?: throw IllegalStateException("ConsentManager must be initialized before parceling"))
            .withCustomerId(parcel.readString() ?: "")
            .withConfigId(parcel.readString() ?: "")
            .withConsentingDomain(parcel.readString() ?: "")
            .withRemoteId(parcel.readString())
            .withCountryOverride(parcel.readString())
            .withLanguageCode(parcel.readString())
            .withConfiguredExpiry(parcel.readInt().takeIf { it != -1 })
            .withAutoShowDialog(parcel.readByte().toInt() != 0)
            .withStorageHelper(null)
    ) {
        // parcelExtra sits between the auto-show byte and the state tag, so it must be read here,
        // before restoreState.
        parcelExtra = parcel.readString()
        restoreState(parcel)
    }

    /**
     * Restores the manager state written by [writeToParcel].
     */
    private fun restoreState(parcel: Parcel) {
        // An unknown tag, or a missing config for tags 2 and 3, falls back to DisabledState rather
        // than throwing.
        val stateType = parcel.readInt()
        val state: SyncState = when (stateType) {
            0 -> SyncState.DisabledState
            1 -> SyncState.IdleState
            2 -> {
                val restored = parcel.readParcelable<ConsentConfig>(ConsentConfig::class.java.classLoader)
                if (restored != null) {
                    config = restored
                    SyncState.ReadyState(restored)
                } else {
                    SdkLog.warn("Failed to restore config from parcel, falling back to Uninitialized")
                    SyncState.DisabledState
                }
            }
            3 -> {
                val restored = parcel.readParcelable<ConsentConfig>(ConsentConfig::class.java.classLoader)
                if (restored != null) {
                    config = restored
                    SyncState.OfflineState(restored)
                } else {
                    SyncState.DisabledState
                }
            }
            // When no config was parcelled, ErrorState keeps a null config and the config field is
            // left as it was.
            4 -> {
                val message = parcel.readString() ?: "Unknown error"
                val restored = parcel.readParcelable<ConsentConfig>(ConsentConfig::class.java.classLoader)
                val error = RuntimeException(message)
                if (restored != null) {
                    config = restored
                }
                SyncState.ErrorState(error, restored)
            }
            else -> {
                SdkLog.warn("Unknown state type from parcel: $stateType")
                SyncState.DisabledState
            }
        }
        updateState(state)
        SdkLog.info("ConsentManager state restored from parcel: $state")
        SdkLog.debug("ConsentManager _managerState.value after restoration: ${_managerState.value}")
        // Marking all three parts loaded lets a later checkReadyState move straight to Ready with
        // the restored config.
        if (state.hasConfig()) {
            configLoaded = true
            translationsLoaded = true
            gdprMappingsReady = true
            SdkLog.info("Skipping re-initialization due to restored state")
        }
    }

    /**
     * Fetches GDPR country mappings from the API and loads the consent expiration.
     */
    private suspend fun initGdprMappings() {
        try {
            val success = gdprCache.awaitJob()
            if (success) {
                val mappings = preferences.getMappings()
                if (mappings != null) {
                    gdprMappings = mappings
                    gdprMappingsTimestamp = preferences.getLastFetchTime()
                }
            }
            // Set even when the fetch fails or returns no mappings, so readiness is not blocked.
            // resolveGdprApplicability then falls back to false.
            gdprMappingsReady = true
            loadConsentExpiration()
            checkReadyState()
        } catch (e: Exception) {
            SdkLog.error("Error initializing GDPR mappings", e)
            // Don't block readiness if GDPR mappings fail
            gdprMappingsReady = true
            checkReadyState()
        }
    }

    /**
     * Resolves whether GDPR applies for a given country code.
     *
     * Waits until a config is available, then uses the cached GDPR country mappings.
     * If the country is not found in the mappings, uses the "defaults" entry.
     *
     * @param country The ISO 3166-1 alpha-2 country code (case-insensitive)
     * @return `true` if GDPR applies, `false` otherwise
     */
    private suspend fun resolveGdprApplicability(country: String): Boolean {
        // Callers that arrive before a config-bearing state wait here instead of reading mappings
        // that are not loaded yet.
        managerStateFlow.first { it.hasConfig() }
        val mappings = gdprMappings
        // Keys are lowercase, so "DE" looks up "de". An unknown country uses the "defaults" entry.
        // With no mappings at all, GDPR is treated as not applying.
        return mappings?.get(country.lowercase())?.gdprApplies
            ?: mappings?.get("defaults")?.gdprApplies
            ?: false
    }

    /**
     * Loads consent expiration information for the current country.
     */
    private suspend fun loadConsentExpiration() {
        try {
            val countryCode = getCountryCode() ?: preferences.getCountry() ?: "US"
            val expiration = gdprCache.getConsentExpiration(countryCode)
            // The value is in seconds. On failure the previous value stays, and hasValidConsent
            // treats null as never expiring.
            expirationFallback = expiration
            SdkLog.info("Consent expiration for $countryCode: ${expirationFallback}s")
        } catch (e: Exception) {
            SdkLog.error("Error loading consent expiration", e)
        }
    }

    /**
     * Processes response headers from the config endpoint.
     * Extracts country, region and variant from the `x-osano-*` headers
     * and updates both local preferences and the config object.
     *
     * @param headers Response headers from the config endpoint
     * @param config The ConsentConfig object to update with detection data
     */
    private fun applyServerHeaders(headers: Headers, config: ConsentConfig) {
        // Process country from x-osano-country header
        headers["x-osano-country"]?.let { country ->
            SdkLog.debug("Received country from server: $country (was: ${preferences.getCountry()})")
            preferences.setCountry(country)
            config.country = country
        }

        // Process region from x-osano-region header
        if (headers.names().contains("x-osano-region")) {
            val region = headers["x-osano-region"] ?: ""
            SdkLog.debug("Received region from server: $region (was: ${preferences.getRegion()})")
            preferences.setRegion(region)
            config.region = region
        }

        // Process variant from x-osano-variant header
        headers["x-osano-variant"]?.let { variant ->
            SdkLog.debug("Received variant from server: $variant")
            preferences.setVariant(variant)
            config.variant = variant
        }
    }

    /**
     * Records usage statistics if not already recorded.
     * A flag and a mutex prevent duplicate usage recording.
     */
    private fun recordUsageIfNeeded() {
        // The persisted flag skips all work once usage was recorded. The in-memory flag stops a
        // second launch while one is still in flight.
        if (!preferences.isUsageRecorded() && !usageRecordingInFlight) {
            usageRecordingInFlight = true
            scope.launch(Dispatchers.IO) {
                try {
                    // The preference is checked again under the lock because another launch from
                    // this instance may have recorded usage meanwhile.
                    usageLock.withLock {
                        if (!preferences.isUsageRecorded()) {
                            val response = apiClient.recordUsage(getCustomerId(), getConfigId())
                            if (response.isSuccessful) {
                                // Only a successful response is persisted. A failed status or an
                                // exception leaves usage unrecorded, so a later call tries again.
                                preferences.markUsageRecorded()
                                SdkLog.info("Usage recorded successfully")
                            } else {
                                SdkLog.warn("Failed to record usage: HTTP ${response.code()}")
                            }
                        }
                    }
                } catch (e: Exception) {
                    SdkLog.error("Failed to record usage", e)
                } finally {
                    // Reset in finally so a failed attempt does not block later calls in this
                    // instance.
                    usageRecordingInFlight = false
                }
            }
        }
    }

    /**
     * Attempts to sync the locally stored consent to the server.
     *
     * Behavior:
     *  - If the device is offline, a WorkManager sync is scheduled and the consent is marked pending.
     *  - If online, the consent is posted to the server.
     *    - On success: the consent is marked as synced.
     *    - On failure: consent stays local and is marked pending.
     *
     * @param categories the consent categories the user accepted.
     */
    private suspend fun syncConsentToServer(categories: Set<ConfigEntry>) {
        // Offline consent is handed to ConsentRecordWorker and marked pending, not synced.
        if (!ConnectivityWatcher.isConnected(context)) {
            SdkLog.warn("Network unavailable, scheduling background sync")
            ConsentRecordWorker.enqueue(context, categories.toList(), remoteId, getCustomerId(), getConfigId(), consentingDomain)
            preferences.markPending()
            return
        }
        try {
            val response = apiClient.syncConsent(
                consentingDomain, getCustomerId(), getConfigId(), preferences.getConsentUuid(), remoteId, ArrayList(categories)
            )
            // Only a successful response marks the consent synced. A 5xx, any other error status
            // or an exception leaves it pending, and the local copy stays stored.
            if (response.isSuccessful) {
                SdkLog.info("Consent synced to server")
                preferences.markSynced()  // Server confirmed receipt
            } else if (response.code() >= 500) {
                SdkLog.warn("Server error ${response.code()}, consent saved locally")
                preferences.markPending()  // Server unavailable, confirmation pending
            } else {
                SdkLog.error("Consent sync failed: HTTP ${response.code()}")
                preferences.markPending()
            }
        } catch (e: Exception) {
            SdkLog.error("Exception syncing to server, consent saved locally", e)
            preferences.markPending()  // Network error, confirmation pending
        }
    }

    /**
     * Updates Google Consent Mode with the provided consent categories.
     * Skips the update when googleConsent is disabled or no callback is set.
     */
    private suspend fun updateGoogleConsentMode(categories: Set<ConfigEntry>) {
        if (!config.googleConsent) {
            SdkLog.debug("Google Consent Mode is disabled in config (googleConsent: ${config.googleConsent}), skipping callback")
            return
        }
        SdkLog.debug("No Google Consent Mode callback set, skipping update")
    }

    /**
     * Determines and updates advertiser consent mode based on IAB applicability.
     * Sets the TCF "AdvertiserConsentMode" (value "1") if IAB TCF applies and googleConsent is enabled.
     */
    private suspend fun applyAdvertiserConsentMode() {
        try {
            val iabApplicable = isIabApplicable(getCountryCode())
            // advertiserValue only drives the log. The preference stores the same condition as a
            // boolean.
            val advertiserValue = if (iabApplicable && config.googleConsent) "1" else "0"
            preferences.setAdvertiserConsentMode(iabApplicable && config.googleConsent)
            if (advertiserValue == "1") {
                SdkLog.info("IAB TCF Advertiser Consent Mode enabled")
            }
        } catch (e: Exception) {
            SdkLog.error("Error updating IABTCF_EnableAdvertiserConsentMode", e)
        }
    }

    /**
     * Updates the ConsentManager state and logs the transition.
     * Reinitializes the TCF state manager when the IAB vendor list changed.
     */
    private fun updateState(newState: SyncState) {
        val oldState = _managerState.value
        _managerState.value = newState

        // Log state transitions
        val oldStateName = when (oldState) {
            is SyncState.DisabledState -> "Uninitialized"
            is SyncState.IdleState -> "Initializing"
            is SyncState.ReadyState -> "Ready"
            is SyncState.OfflineState -> "Offline"
            is SyncState.ErrorState -> "Error"
        }
        val newStateName = when (newState) {
            is SyncState.DisabledState -> "Uninitialized"
            is SyncState.IdleState -> "Initializing"
            is SyncState.ReadyState -> "Ready"
            is SyncState.OfflineState -> "Offline"
            is SyncState.ErrorState -> "Error"
        }

        // Transitions are compared by name. A Ready following another Ready is therefore neither
        // logged nor passed to the vendor check below.
        if (oldStateName != newStateName) {
            SdkLog.info("ConsentManager state changed: $oldStateName \u2192 $newStateName")

            when (newState) {
                is SyncState.ReadyState -> {
                    val initTime = System.currentTimeMillis() - startTimeMillis
                    SdkLog.info("SDK Ready: config=${newState.config.configId}, time=${initTime}ms")
                    val previousVendorKeys = lastReadyVendorKeys
                    lastReadyVendorKeys = newState.config.iab?.tcf?.v2?.vendors?.keys
                    // The TCF manager is only reset here, never created. Creation happens in the
                    // init coroutine once IAB applies.
                    if (tcfManager != null) {

                        val vendors = newState.config.iab?.tcf?.v2?.vendors

                        if (!vendors.isNullOrEmpty()) {
                            // This branch runs only when the previous state was not Ready, so
                            // oldSet falls back to the vendors of the last Ready config.
                            val oldSet = (oldState as? SyncState.ReadyState)?.config?.iab?.tcf?.v2?.vendors?.keys
                                ?: previousVendorKeys ?: emptySet()
                            val newVendorKeys = vendors.keys

                            if (oldSet != newVendorKeys) {
                                SdkLog.info("IAB vendor list changed, reinitializing TCStateManager")

                                // Check IAB API level support
                                if (LocaleUtils.isSupported()) {
                                    tcfManager?.reset(vendors)
                                } else {
                                    SdkLog.warn(
                                        "Cannot reinitialize TCStateManager - IAB requires API 26 or higher " +
                                                "(current: ${Build.VERSION.SDK_INT})"
                                    )
                                }
                            }
                        }
                    }
                }

                is SyncState.OfflineState -> {
                    SdkLog.warn("SDK Offline: using fallback config=${newState.fallbackConfig.configId}")
                }

                is SyncState.ErrorState -> {
                    SdkLog.error("SDK Error: ${newState.error.message}, fallback=${newState.fallbackConfig?.configId}")
                }

                else -> {
                }
            }
        }
    }

    /**
     * Checks if all required data is loaded and updates state accordingly.
     * Must have config, translations and GDPR mappings to be ready.
     */
    @Synchronized
    private fun checkReadyState() {
        // The config, translation and GDPR loaders each call this when done, so whichever finishes
        // last moves the state to Ready. The isInitialized check keeps the lateinit config from
        // being read too early.
        if (readyHandled) return
        if (configLoaded && translationsLoaded && gdprMappingsReady && this::config.isInitialized) {
            readyHandled = true
            updateState(SyncState.ReadyState(config))
            // Check if dialog should be shown automatically
            if (autoShowDialog) {
                // Must only attempt from FragmentActivity context
                if (context is FragmentActivity) {
                    showDialogIfNeeded()
                }
            }
        }
    }

    /**
     * Shows the consent dialog on the main thread when no valid consent exists.
     */
    private fun showDialogIfNeeded() {
        // Runs on the main dispatcher because ConsentUiManager uses the fragment manager.
        scope.launch(Dispatchers.Main) {
            try {
                if (dialog == null) {
                    if (context !is FragmentActivity) {
                        SdkLog.warn("Cannot auto-show dialog: Context is not FragmentActivity (${context.javaClass.simpleName})")
                        return@launch
                    }
                    dialog = ConsentUiManager.getOrCreate(context, context.supportFragmentManager, this@ConsentManager)
                }
                // Marked before the validity check, so it records that the check ran whether or
                // not the dialog shows.
                preferences.markDialogChecked()
                if (!hasValidConsent()) {
                    // Expired consent is cleared before the dialog shows. The return value only
                    // selects the log wording.
                    val expired = checkAndClearExpiredConsent()
                    SdkLog.info("Auto-showing consent dialog: consent ${if (expired) "expired" else "required"}")
                    dialog?.show(DisplayMode.DIALOG)
                }
            } catch (e: Exception) {
                SdkLog.error("Error checking/showing auto dialog", e)
            }
        }
    }

    /**
     * Fetches translations for the given language.
     * Checks cache first, then network if needed.
     */
    private suspend fun fetchTranslations(language: String): TranslatedResourceBundle {
        return withContext(Dispatchers.IO) {
            try {

                // A cached bundle is returned without any network call. The custom and global maps
                // are read only for logging.
                val cached = preferences.getCachedTranslations(language)
                if (cached != null) {
                    val custom = preferences.getCustomTranslations()
                    val global = preferences.getGlobalTranslations()
                    SdkLog.debug("Using cached translations for: $language (${custom?.size ?: 0} custom, ${global?.size ?: 0} global)")

                    return@withContext cached
                }

                if (!ConnectivityWatcher.isConnected(context)) {
                    SdkLog.warn("Network unavailable, using empty translations for: $language")
                    // The offline fallback is returned but not saved, so the next call tries the
                    // network again.
                    return@withContext TranslatedResourceBundle.createFallback(emptyMap(), language)
                }

                val all = HashMap<String, String>()
                var global: Map<String, String>? = null
                try {
                    val response = ServiceLocator.getInstance().globalTranslationsApi().fetchTranslations(language)
                    if (response.isSuccessful) {
                        val body = response.body()?.string()
                        val json = if (body != null) JSONObject(body) else null
                        global = if (json != null) {
                            LocaleUtils.flattenJson(json, ArrayList(), LinkedHashMap()) ?: emptyMap()
                        } else {
                            emptyMap()
                        }
                        // Custom translations are added after global ones, so a key present in
                        // both takes the custom value.
                        all.putAll(global)
                        SdkLog.debug("Fetched ${global.size} global translations for $language")
                    }
                } catch (e: Exception) {
                    SdkLog.error("Failed to fetch global translations", e)
                }

                var custom: Map<String, String>? = null
                try {
                    val response = ServiceLocator.getInstance().customTranslationsApi()
                        .fetchTranslations(getCustomerId(), getConfigId(), language)
                    if (response.isSuccessful) {
                        val body = response.body()?.string()
                        val json = if (body != null) JSONObject(body) else null
                        val parsed = if (json != null) {
                            LocaleUtils.flattenJson(json, ArrayList(), LinkedHashMap()) ?: emptyMap()
                        } else {
                            emptyMap()
                        }
                        custom = parsed
                        all.putAll(parsed)
                        SdkLog.debug("Fetched ${parsed.size} custom translations for $language")
                    }
                } catch (e: Exception) {
                    SdkLog.error("Failed to fetch custom translations", e)
                }

                // Each map is saved only when its own request succeeded. A failed request leaves
                // the previously stored map in place.
                if (global != null) {
                    preferences.setGlobalTranslations(global)
                }
                if (custom != null) {
                    preferences.setCustomTranslations(custom)
                }
                val bundle = TranslatedResourceBundle.create(all, language)
                // Saved even when one request failed, so the cache holds whatever was merged.
                preferences.saveTranslations(language, bundle)
                bundle
            } catch (e: Exception) {
                SdkLog.error("Error in fetchTranslations", e)
                TranslatedResourceBundle.createFallback(emptyMap(), language)
            }
        }
    }

    /**
     * Fetches configuration from the server.
     */
    private suspend fun fetchConfig() {
        try {
            SdkLog.debug("Fetching config for ${getCustomerId()}/${getConfigId()}")

            val response = apiClient.fetchConfig(getCustomerId(), getConfigId())

            // A successful status with an empty body is treated as a failure too.
            if (!response.isSuccessful || response.body() == null) {
                throw Exception("Failed to fetch config: ${response.code()} ${response.message()}")
            }

            val fetchedConfig = response.body()!!
            SdkLog.debug("Config fetched successfully, processing headers")

            // Process response headers to extract country and region
            applyServerHeaders(response.headers(), fetchedConfig)

            // Headers are applied before saving, so the cached config already holds country,
            // region and variant.
            preferences.saveConfig(fetchedConfig)
            config = fetchedConfig

            // Set only on success. On failure it stays false and the state ends in ErrorState with
            // a fallback instead of Ready.
            configLoaded = true  // Mark config as loaded
            SdkLog.info("Successfully fetched and cached config")

            // Notify that config fetch completed successfully
            onConfigFetched?.invoke(true)
            checkReadyState()

        } catch (e: Exception) {
            SdkLog.error("Error fetching config", e)
            val fallback = ConsentRecordUtils.createRecord(getCustomerId(), getConfigId(), consentingDomain)
            // Assigning the fallback to config keeps later readers of the lateinit field from
            // throwing.
            config = fallback
            updateState(SyncState.ErrorState(e, fallback))
        }
    }

    /**
     * Checks for remote consent and applies it when no local consent exists.
     */
    private suspend fun checkRemoteConsent() {
        remoteLock.withLock {
            // Together with the mutex, this makes the lookup run at most once per instance.
            if (remoteConsentChecked) return
            // A blank remote ID, including the "" default used when none was given, ends the check
            // without a network call.
            if (remoteId.isBlank()) {
                // No remote ID provided, skip remote consent check
                remoteConsentChecked = true
                return
            }

            // Whatever the outcome, the finally block marks the check done, so a failed lookup is
            // not retried in this instance.
            try {
                SdkLog.info("Checking for remote consent (remoteConsent=${config.remoteConsent})")

                val response = apiClient.fetchRemoteConsent(getCustomerId(), getConfigId(), remoteId)

                if (response.isSuccessful && response.body() != null) {
                    val lookup = response.body()!!

                    // Check if remote consent exists (lastConsentTimestamp must not be null)
                    if (lookup.lastConsentTimestamp != null) {
                        // Any locally stored consent wins over the remote record.
                        if (preferences.isConsentStored()) {
                            SdkLog.info("Remote consent is older than local consent, keeping local consent")
                        } else {
                            SdkLog.info("Found newer remote consent, updating local consent")
                            // Keys without a matching ConfigEntry are dropped.
                            val categories = lookup.consented.mapNotNull { ConfigEntry.fromKey(it) }
                            // Storing is awaited, so the consent is written before Google Consent
                            // Mode is updated.
                            preferences.storeConsent(categories)
                            updateGoogleConsentMode(categories.toSet())
                            SdkLog.info("Successfully applied remote consent")
                        }
                    } else {
                        SdkLog.warn("Remote consent found but timestamp is null")
                    }
                } else {
                    if (!response.isSuccessful) {
                        SdkLog.warn("Remote consent lookup failed with HTTP ${response.code()}")
                    }
                }
            } catch (e: Exception) {
                SdkLog.error("Error checking remote consent", e)
                // Continue normally - don't fail initialization
            } finally {
                // Mark remote consent check as complete
                remoteConsentChecked = true
            }
        }
    }

    /**
     * Checks if consent has expired and clears it if necessary.
     *
     * @return true if consent was cleared (expired), false otherwise
     */
    fun checkAndClearExpiredConsent(): Boolean {
        if (preferences.isConsentStored() && !hasValidConsent()) {
            SdkLog.info("Clearing expired consent")
            // Clearing runs asynchronously, so stored consent may still be present right after
            // this returns true.
            clearConsentInBackground()
            return true
        }
        return false
    }

    /**
     * Gets the country code to use for GDPR checks.
     * Uses countryOverride if set, otherwise the stored country, otherwise the device locale.
     */
    fun getCountryCode(): String {
        val result = countryOverride ?: preferences.getCountry() ?: Locale.getDefault().country
        SdkLog.debug("getCountryCode: $countryOverride (override) / ${preferences.getCountry()} (stored) / ${Locale.getDefault().country} (locale) = $result")
        return result
    }

    /**
     * Checks whether IAB TCF applies for the given country.
     *
     * IAB TCF applies when IAB is enabled in the config and either GDPR applies
     * or the country is Canada.
     */
    suspend fun isIabApplicable(countryCode: String): Boolean {
        managerStateFlow.first { it.hasConfig() }
        val gdprApplies = resolveGdprApplicability(countryCode)
        // Canada makes TCF applicable even where the GDPR mapping says no, but only when
        // iabEnabled is exactly true. A null iabEnabled counts as disabled.
        val isCanada = countryCode.equals("ca", ignoreCase = true)
        val iabEnabled = config.iabEnabled == true
        return (gdprApplies || isCanada) && iabEnabled
    }

    /**
     * Retries fetching config from network if currently in OfflineState.
     * Called when network recovers.
     */
    fun retryConfigIfOffline() {
        // Only OfflineState triggers a refetch. Error and Idle states are left alone.
        if (_managerState.value is SyncState.OfflineState) {
            SdkLog.info("Network available, attempting to fetch config from API")
            refetchConfig()
        }
    }

    /**
     * Forces a re-fetch of configuration, translations, and GDPR mappings.
     * Useful for refreshing cached data after updates.
     */
    fun refetchConfig() {
        // Clears the flags and moves to Idle, then reloads the three parts in parallel. Whichever
        // finishes last calls checkReadyState to reach Ready.
        SdkLog.info("Forcing config refetch")
        TranslatedResourceBundle.clearCache()
        configLoaded = false
        translationsLoaded = false
        gdprMappingsReady = false
        translationBundle = null
        readyHandled = false
        updateState(SyncState.IdleState)
        scope.launch { fetchConfig() }
        scope.launch { reloadTranslations() }
        scope.launch { refetchGdprMappings() }
    }

    private suspend fun reloadTranslations() {
        try {
            translationBundle = fetchTranslations(getLanguageCode())
            translationsLoaded = true
            checkReadyState()
        } catch (e: Exception) {
            SdkLog.error("Error reloading translations", e)
            translationBundle = TranslatedResourceBundle.create(emptyMap(), getLanguageCode())
        }
    }

    private suspend fun refetchGdprMappings() {
        try {
            gdprCache.refreshMappings()
            val refreshed = preferences.getMappings()
            if (refreshed != null) {
                gdprMappings = refreshed
                gdprMappingsTimestamp = preferences.getLastFetchTime()
            }
            gdprMappingsReady = true
            loadConsentExpiration()
            checkReadyState()
            // Reapplied only when a config is available, since isIabApplicable would otherwise
            // suspend until one is.
            if (_managerState.value.hasConfig()) applyAdvertiserConsentMode()
        } catch (e: Exception) {
            SdkLog.error("Error refetching GDPR mappings", e)
            // Don't update readiness on error - keep existing state
        }
    }

    /**
     * Checks if valid consent exists and has not expired.
     *
     * @return `true` if consent exists and is still valid, `false` otherwise
     */
    fun hasValidConsent(): Boolean {
        if (!preferences.isConsentStored()) {
            return false
        }

        // Check expiration using the test override first, then API expiration
        val override = expiryOverride
        // The test override wins over the API value. Example: an expiration of 86400 s gives
        // 86,400,000 ms. Consent stored 90,000,000 ms ago is expired. Consent stored exactly
        // 86,400,000 ms ago is still valid because the test is strictly greater.
        val expirationSeconds: Long? = if (override != null) override.toLong() else expirationFallback

        // A null, zero or negative expiration, or a stored timestamp of zero or less, means the
        // stored consent never expires.
        if (expirationSeconds != null && expirationSeconds > 0) {
            val storedTimestamp = preferences.getConsentTimestamp()
            if (storedTimestamp > 0) {
                val ageMillis = System.currentTimeMillis() - storedTimestamp
                val expirationMillis = expirationSeconds * 1000L

                if (ageMillis > expirationMillis) {
                    val testMode = expiryOverride != null
                    SdkLog.debug("Consent has expired${if (testMode) " (TEST MODE)" else ""} (age: ${ageMillis / 1000}s, limit: ${expirationSeconds}s)")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Records the given consent categories and notifies the listener on the main thread.
     *
     * @param categories The consent categories to store
     * @param listener Listener notified of success or failure, or null
     */
    fun recordConsent(categories: Set<ConfigEntry>, listener: ConsentCallback?) {
        SdkLog.info("Recording consent: [${categories.joinToString { it.key }}]")
        scope.launch(Dispatchers.IO) {
            try {
                // Both the success and the failure callback always run on the main thread.
                syncConsent(categories)
                withContext(Dispatchers.Main) {
                    listener?.onSuccess(categories)
                }
            } catch (e: Exception) {
                SdkLog.error("Error storing consent", e)
                withContext(Dispatchers.Main) {
                    listener?.onFailure(e)
                }
            }
        }
    }

    /**
     * Performs the actual consent storage logic.
     *
     * This method:
     * 1. Stores consent locally
     * 2. Triggers Google Consent Mode update
     * 3. Syncs consent to server in background
     *
     * @param categories The consent categories to store
     */
    suspend fun syncConsent(categories: Set<ConfigEntry>) {
        val startTime = System.currentTimeMillis()

        SdkLog.info("Recording consent: [${categories.joinToString { it.key }}]")
        // Local storage is awaited, so a failure here reaches the listener in recordConsent as
        // onFailure.
        preferences.storeConsent(categories.toList())
        // Recorded only when this manager auto-shows the dialog.
        if (autoShowDialog) preferences.markAutoShowConsentRecorded()

        // Fire Google Consent Mode update on the main thread
        withContext(Dispatchers.Main) {
            try {
                updateGoogleConsentMode(categories)
            } catch (e: Exception) {
                SdkLog.error("Error triggering Google Consent Mode update", e)
            }
        }
        // The server sync is launched and not awaited. Its failures never reach the caller, and
        // the timing below excludes it.
        scope.launch {
            syncConsentToServer(categories)
        }
        val elapsed = System.currentTimeMillis() - startTime
        SdkLog.logTiming("ConsentRecord", elapsed)
    }

    /**
     * Clears all stored consent data in a background coroutine.
     */
    fun clearConsentInBackground() {
        scope.launch(Dispatchers.IO) {
            try {
                clearConsent()
            } catch (e: Exception) {
                SdkLog.error("Error clearing consent", e)
            }
        }
    }

    /**
     * Clears stored consent and updates Google Consent Mode with an empty consent state.
     */
    suspend fun clearConsent() {
        SdkLog.info("Clearing consent")
        preferences.storeConsent(null)

        // Trigger Google Consent Mode update with empty consent state
        withContext(Dispatchers.Main) {
            try {
                updateGoogleConsentMode(emptySet())
            } catch (e: Exception) {
                SdkLog.error("Error triggering Google Consent Mode update during clear", e)
            }
        }
    }

    /**
     * Fetches the disclosures once and publishes them to [disclosuresFlow].
     *
     * @return The loaded disclosures
     */
    suspend fun fetchDisclosures(): List<Any> {
        // A non-empty result is reused. An empty or failed result causes a network call every
        // time. Errors are published to the error flow, not thrown.
        if (_disclosuresState.value.isNotEmpty()) {
            return _disclosuresState.value
        }
        _disclosuresLoading.value = true
        _disclosuresError.value = null
        try {
            val response = apiClient.fetchDisclosures(getCustomerId(), getConfigId())
            if (response.isSuccessful) {
                val list = response.body()
                if (list != null) {
                    _disclosuresState.value = list
                    SdkLog.info("Disclosures loaded: ${list.size} items")
                } else {
                    SdkLog.error("Disclosures: Empty response body")
                    _disclosuresError.value = "Empty response from server"
                }
            } else {
                SdkLog.error("Failed to fetch disclosures: HTTP ${response.code()}")
                _disclosuresError.value = "Failed to fetch disclosures: ${response.code()}"
            }
        } catch (e: Exception) {
            SdkLog.error("Failed to fetch disclosures", e)
            _disclosuresError.value = "Failed to fetch disclosures: ${e.message}"
        } finally {
            _disclosuresLoading.value = false
        }
        return _disclosuresState.value
    }

    /**
     * Get the configured customer ID.
     *
     * @return The customer ID configured during initialization
     */
    fun getCustomerId(): String = customerId

    fun getConsentingDomain(): String = consentingDomain

    /**
     * Gets the cached or default language code.
     *
     * @return Two letter Language code ("en", "ja", etc.)
     */
    fun getLanguageCode(): String = languageCode

    /**
     * Gets the configured config ID.
     *
     * @return Configuration ID
     */
    fun getConfigId(): String = configId

    /**
     * Current translations.
     *
     * Returns null if translations haven't been loaded yet.
     */
    fun getTranslations(): TranslatedResourceBundle? = translationBundle

    /**
     * Gets the consent expiration in seconds: the test override if set, otherwise the API value.
     */
    fun getConsentExpirationSeconds(): Long? {
        val override = expiryOverride
        if (override != null) {
            return override.toLong()
        }
        return expirationFallback
    }

    /**
     * Returns the consented categories, or only the essential category when no valid consent exists.
     */
    fun getConsentedCategories(): Set<ConfigEntry> {
        // Without valid consent, including expired consent, only the essential category is
        // reported.
        if (!hasValidConsent()) {
            return setOf(ConfigEntry.Essential)
        }
        return preferences.getStoredConsent().toSet()
    }

    /**
     * Gets the stored region code from preferences.
     *
     * @return Two-letter state code ("CA", "NY", etc.) or null if not set
     */
    fun getStoredRegion(): String? {
        return preferences.getRegion()
    }

    /**
     * Gets the config, or returns a basic fallback config if not yet loaded.
     *
     * This is a non-blocking alternative to accessing [config] that prevents crashes during
     * initialization. If the config is not yet available, it creates and returns a basic
     * fallback config so the dialog can display with minimal functionality.
     *
     * @return The loaded config, or a basic fallback config during initialization
     */
    fun getConfigOrFallback(): ConsentConfig {
        // The order is the config of the current state, then the config field, then a new
        // fallback. The fallback is stored in config, so later calls return it.
        return _managerState.value.configOrNull() ?: if (this::config.isInitialized) config else {
            // Config not available, return fallback
            SdkLog.warn("Config accessed before initialization, using fallback config")
            val fallback = ConsentRecordUtils.createRecord(getCustomerId(), getConfigId(), consentingDomain)
            config = fallback
            fallback
        }
    }

    /**
     * Gets the TCF state manager.
     *
     * @return TCF StateManager or null if not initialized
     */
    fun getTcfManager(): TcfStateManager? = tcfManager

    /** The SDK's own store, for the sync helpers. */
    internal fun getPreferences(): PreferencesStore = preferences

    /**
     * Gets the stored config variant.
     *
     * @return Variant or null if not found
     */
    fun getStoredVariant(): String? = preferences.getVariant()

    /**
     * Gets the stored custom translations.
     */
    fun getCustomTranslations(): Map<String, String>? {
        return preferences.getCustomTranslations()
    }

    /**
     * Gets the stored global translations.
     */
    fun getGlobalTranslations(): Map<String, String>? {
        return preferences.getGlobalTranslations()
    }

    fun getParcelExtra(): String? = parcelExtra

    /**
     * Returns true if consent is:
     * - currently stored
     * - AND not expired
     *
     * Mirrors the logic in ConsentManager.hasValidConsent().
     */
    fun isConsentNotExpired(): Boolean {
        return hasValidConsent()
    }

    /**
     * Checks if IAB TCF is supported.
     * Just a convenience wrapper
     */
    fun isIabReady(): Boolean {
        // Both the API level and an existing TCF manager are needed. The manager only exists when
        // IAB applies for the country.
        return LocaleUtils.isSupported() && tcfManager != null
    }

    fun getCurrentConfig(): ConsentConfig {
        val currentState = _managerState.value

        // Unlike getConfigOrFallback, this ignores an already assigned config field and builds a
        // new fallback on every call until a config-bearing state exists. It assigns config only
        // when unset.
        return currentState.configOrNull() ?: run {
            // Config not available yet (early initialization) - return fallback
            SdkLog.warn("getCurrentConfig() called before ConsentManager is ready (state: $currentState). Using fallback config.")
            val fallback = ConsentRecordUtils.createRecord(getCustomerId(), getConfigId(), consentingDomain)
            if (!this::config.isInitialized) {
                config = fallback
            }
            fallback
        }
    }

    fun setTcfManager(manager: TcfStateManager?) {
        tcfManager = manager
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that the Parcel constructor and restoreState read back.
     * It runs customer ID, config ID, domain, remote ID, country override, language, expiry,
     * auto-show byte and parcelExtra, then a state tag with its payload. Changing one side without
     * the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the raw, public-facing construction state
        dest.writeString(getCustomerId())
        dest.writeString(getConfigId())
        dest.writeString(consentingDomain)
        dest.writeString(remoteId)
        dest.writeString(countryOverride)
        dest.writeString(languageCode)
        // -1 stands for no configured expiry. withConfiguredExpiry drops negative values, so a
        // real expiry can never be written as -1.
        dest.writeInt(configuredExpiry ?: -1)
        dest.writeByte(if (autoShowDialog) 1 else 0)
        dest.writeString(parcelExtra)
        val state = _managerState.value

        // Tags 0 to 4 must match the branches in restoreState. Ready and Offline append their
        // config. Error appends the message first and then the fallback config, which may be null.
        when (state) {
            is SyncState.DisabledState -> dest.writeInt(0)
            is SyncState.IdleState -> dest.writeInt(1)
            is SyncState.ReadyState -> {
                dest.writeInt(2)
                dest.writeParcelable(state.config, flags)
            }
            is SyncState.OfflineState -> {
                dest.writeInt(3)
                dest.writeParcelable(state.fallbackConfig, flags)
            }
            is SyncState.ErrorState -> {
                dest.writeInt(4)
                dest.writeString(state.error.message)
                dest.writeParcelable(state.fallbackConfig, flags)
            }
        }
    }

    class ConfigBuilder(private val context: Context) {

        /**
         * All three lateinit IDs must be set before build(). The constructor reads them and throws
         * UninitializedPropertyAccessException otherwise.
         */
        lateinit var configId: String
        lateinit var customerId: String
        lateinit var consentingDomain: String
        var remoteId: String? = null
            private set
        var languageCode: String? = null
            private set
        var countryOverride: String? = null
            private set
        var configuredExpiry: Int? = null
            private set
        var autoShowDialog: Boolean = false
            private set

        /**
         * Sets the config ID.
         *
         * @param configId Configuration ID
         * @return This builder for method chaining
         */
        fun withConfigId(configId: String): ConfigBuilder {
            this.configId = configId
            return this
        }

        /**
         * Sets the consenting domain for cross-domain consent sharing.
         *
         * @param domain The consenting domain (e.g., "example.com")
         * @return This builder for method chaining
         */
        fun withConsentingDomain(domain: String): ConfigBuilder {
            this.consentingDomain = domain
            return this
        }

        /**
         * Sets the country override for testing purposes.
         *
         * **Warning:** Should never be set in production apps.
         *
         * @param country Two-letter ISO 3166-1 country code (e.g., "US", "GB")
         * @return This builder for method chaining
         */
        fun withCountryOverride(country: String?): ConfigBuilder {
            this.countryOverride = country
            return this
        }

        /**
         * Sets the customer ID used with the API.
         *
         * @param customerId Customer ID
         * @return This builder for method chaining
         */
        fun withCustomerId(customerId: String): ConfigBuilder {
            this.customerId = customerId
            return this
        }

        /**
         * Sets the remote consent identifier for remote consent lookup.
         *
         * @param remoteId Primary identifier for remote consent storage
         * @return This builder for method chaining
         */
        fun withRemoteId(remoteId: String?): ConfigBuilder {
            this.remoteId = remoteId
            return this
        }

        /**
         * Accepts a storage helper; the helper is not used.
         *
         * @param helper The storage helper, or null
         * @return This builder for method chaining
         */
        fun withStorageHelper(helper: StorageHelper?): ConfigBuilder {
            return this
        }

        /**
         * Sets the language code for translations and backend sync.
         *
         * @param code ISO 639-1 language code (e.g., "en", "ja"), or null for automatic
         * @return This builder for method chaining
         */
        fun withLanguageCode(code: String?): ConfigBuilder {
            this.languageCode = code
            return this
        }

        /**
         * Sets whether the dialog should automatically show when SDK is ready and consent is needed.
         *
         * When true, the SDK will automatically display the consent dialog once initialized.
         *
         * **Default:** `false`
         *
         * @param autoShow Whether to automatically show the dialog
         * @return This builder for method chaining
         */
        fun withAutoShowDialog(autoShow: Boolean): ConfigBuilder {
            autoShowDialog = autoShow
            return this
        }

        /**
         * Sets the configured consent expiration in seconds; negative values are ignored.
         *
         * @param expiry Expiration duration in seconds
         * @return This builder for method chaining
         */
        fun withConfiguredExpiry(expiry: Int?): ConfigBuilder {
            expiry?.let {
                // Zero is accepted. A negative value leaves the previous one, which keeps -1 free
                // as the parcel marker for no expiry.
                if (it >= 0) configuredExpiry = it
            }
            return this
        }

        fun getContext(): Context {
            return context
        }

        fun getEventHandler(): ConsentEventHandler? {
            return null
        }

        fun getStorageHelper(): StorageHelper? {
            return null
        }

        fun build(): ConsentManager {
            return ConsentManager(this)
        }
    }

    abstract class ConsentCallback {
        abstract fun onFailure(error: Throwable)

        abstract fun onSuccess(categories: Set<ConfigEntry>)
    }

    companion object CREATOR : Parcelable.Creator<ConsentManager> {

        // Store listeners in a map so listeners can be added at runtime
        private val listeners = mutableMapOf<String, ConsentCallback>()

        /**
         * Codes are lowercase, and region variants use a hyphen, for example "pt-br".
         */
        private val supportedLanguages = setOf(
            "af", "ar", "bg", "ca", "cs", "da", "de-at", "de", "el", "en-au", "en-ca", "en-gb",
            "en", "es-mx", "es", "et", "fa", "fi", "fr-ca", "fr", "gd", "he", "hi", "hr", "hu", "hy", "id", "is",
            "it", "ja", "kk", "ko", "lt", "lv", "mi", "ms", "nb", "nl-be", "nl", "nn", "no", "pl", "pt-br", "pt",
            "ro", "ru", "sk", "sl", "sq", "sr", "sv", "th", "tl", "tr", "uk", "vi", "zh-hk", "zh-tw", "zh", "zu"
        )

        // Application context set during SDK initialization, used for restoring from parcels
        @Volatile
        private var appContext: Context? = null

        /**
         * Returns the full set of supported language codes.
         */
        fun getLanguageSet(): Set<String> {
            return supportedLanguages
        }

        /**
         * Removes a specific listener by ID.
         *
         * @param listenerId The unique identifier of the listener to remove.
         */
        fun unregisterListener(listenerId: String): ConsentCallback? {
            return listeners.remove(listenerId)
        }

        /**
         * Registers a listener with a specific identifier.
         * If a listener with the same ID already exists, it will be replaced.
         *
         * @param listenerId The unique identifier for the listener.
         * @param consentCallback The listener to register.
         */
        fun registerListener(listenerId: String, consentCallback: ConsentCallback) {

            // Replaces any earlier listener registered under the same ID.
            listeners[listenerId] = consentCallback
        }

        override fun createFromParcel(parcel: Parcel): ConsentManager {

            return ConsentManager(parcel)
        }

        override fun newArray(size: Int): Array<ConsentManager?> {
            return arrayOfNulls(size)
        }
    }
}
