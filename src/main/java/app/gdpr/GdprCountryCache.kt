/*
 * Keeps GDPR country mappings in a preferences store and answers per-country consent expiration
 * lookups from them. Creating the single shared instance starts a background fetch. A deferred
 * completes when that first fetch ends: true on success, or whether cached mappings exist if it
 * threw. Lookups wait on that deferred before reading the cache.
 */
package app.gdpr

import android.content.Context
import api.GdprMappingsApiService
import app.consent.GdprCountryInfo
import app.consent.core.ConsentLog
import com.osano.mobile_sdk.data.preferences.PreferencesStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GdprCountryCache private constructor(
	private val appContext: Context,
	private val mappingsService: GdprMappingsApiService,
	private val preferences: PreferencesStore
) {
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
	/**
	 * Completed only by the first fetch in initCountryCache, so later refreshes never change its
	 * value.
	 */
	private val job = CompletableDeferred<Boolean>()

	companion object {
		@Volatile private var instance: GdprCountryCache? = null
		fun getOrCreate(
			context: Context,
			gdprMappingsApiService: GdprMappingsApiService,
			osanoPreferences: PreferencesStore
		): GdprCountryCache {
			// Double-checked locking: only the first caller's arguments build the instance, and
			// later arguments are ignored.
			return instance ?: synchronized(this) {
				instance ?: GdprCountryCache(
					context.applicationContext,
					gdprMappingsApiService,
					osanoPreferences
				).also { instance = it }
			}
		}
	}

	private fun getCachedMappings(): Map<String, GdprCountryInfo>? = preferences.getMappings()

	init {
		initCountryCache()
	}

	suspend fun awaitJob() = job.await()

	private suspend fun fetchGdprMappings() {
		val lastFetchTime = preferences.getLastFetchTime()
		// 86,400,000 ms. If mappings were fetched 10 hours ago and are still stored, the method
		// returns without a network call.
		val cacheDuration = 24 * 60 * 60 * 1000L
		if (System.currentTimeMillis() - lastFetchTime < cacheDuration && preferences.getMappings() != null) return

		try {
			val response = mappingsService.fetchMappings()
			if (response.isSuccessful) {
				response.body()?.let {
					preferences.setMappings(it)
					preferences.setLastFetchTime(System.currentTimeMillis())
					ConsentLog.info("GDPR mappings updated")
				} ?: ConsentLog.error("GDPR mappings response body was null.")
			} else {
				ConsentLog.error("Failed to fetch GDPR mappings. Code: ${response.code()}, Message: ${response.message()}")
			}
		} catch (e: Exception) {
			ConsentLog.error("Exception while fetching GDPR mappings: ${e.message}", e)
			// Rethrown so initCountryCache can choose the deferred's value, and so callers of
			// refreshMappings see the failure.
			throw e
		}
	}

	private fun initCountryCache() {
		scope.launch {
			try {
				fetchGdprMappings()
				// Also reached after an unsuccessful response or a null body, since those only log
				// and do not throw.
				job.complete(true)
			} catch (e: Exception) {
				ConsentLog.error("Failed to initialize GdprCountryCache during fetch: ${e.message}", e)
				val hasCache = getCachedMappings() != null
				job.complete(hasCache)
				if (!hasCache) {
				   ConsentLog.warn("GdprCountryCache initialization failed and no cache was available.")
				}
			}
		}
	}

	suspend fun refreshMappings() = fetchGdprMappings()

	suspend fun getConsentExpiration(countryCode: String): Long {
		if (!job.isCompleted) {
			ConsentLog.debug("getConsentExpiration called before initialization completed, awaiting...")
		}
		// The Boolean result is ignored, so with no mappings the lookup still falls through to
		// 365.
		job.await()
		
		val mappings = getCachedMappings()
		val normalizedCountryCode = countryCode.lowercase()
		// Default to 365 days if no mapping found
		val defaultExpiration = 365L
		
		// Lookup order is the lowercased country code, then the "defaults" entry, then 365.
		return mappings?.get(normalizedCountryCode)?.consentExpiration 
			?: mappings?.get("defaults")?.consentExpiration 
			?: defaultExpiration
	}
}
