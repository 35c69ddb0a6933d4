/*
 * Keeps all state as strings, longs, booleans and one string set in a single private
 * SharedPreferences file, with maps and objects stored as Gson JSON. One shared instance is
 * created on the first get. Most setters write with apply, which returns at once; storeConsent and
 * flush use commit, which writes before it returns. Consent can be written at once with
 * storeConsent, or staged with saveConsents and written by flush. Both ways record the same four
 * keys and set the pending flag that markSynced clears.
 */
package com.osano.mobile_sdk.data.preferences

import android.content.Context
import android.content.SharedPreferences
import app.consent.ConfigEntry
import app.consent.ConsentConfig
import app.consent.GdprCountryInfo
import app.sync.TranslatedResourceBundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

/**
 * The consent SDK's own storage (one SharedPreferences file): the cached config, translations,
 * GDPR mappings, the detected country/region/variant and the stored consent with its time, id and
 * sync state.
 */
class PreferencesStore private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("osano_consent_sdk", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Built once and reused for every string-to-string map that is read back: custom, global and
     * per-language translations.
     */
    private val stringMapType = object : TypeToken<Map<String, String>>() {}.type

    companion object {
        @Volatile private var instance: PreferencesStore? = null

        /**
         * Double-checked creation: the volatile field lets callers skip the lock once it is set,
         * and the second null check inside the lock stops two threads from creating two stores.
         */
        fun get(context: Context): PreferencesStore =
            instance ?: synchronized(this) {
                // The application context is kept instead of the caller's, so the store, which
                // lives for the whole process, holds no Activity.
                instance ?: PreferencesStore(context.applicationContext).also { instance = it }
            }
    }

    // ----- config -----
    fun getCachedConfig(): ConsentConfig? =
        prefs.getString("config", null)?.let { runCatching { gson.fromJson(it, ConsentConfig::class.java) }.getOrNull() }

    /**
     * With apply, a getCachedConfig right after this call already sees the new value in memory,
     * even before it reaches disk.
     */
    fun saveConfig(config: ConsentConfig) = prefs.edit().putString("config", gson.toJson(config)).apply()

    /**
     * These getters return null until the matching setter has run once.
     */
    fun getCountry(): String? = prefs.getString("country", null)
    fun setCountry(country: String) = prefs.edit().putString("country", country).apply()
    fun getRegion(): String? = prefs.getString("region", null)
    fun setRegion(region: String) = prefs.edit().putString("region", region).apply()
    fun getVariant(): String? = prefs.getString("variant", null)
    fun setVariant(variant: String) = prefs.edit().putString("variant", variant).apply()

    // ----- translations -----
    fun getCachedTranslations(language: String): TranslatedResourceBundle? =
        prefs.getString("translations.$language", null)
            ?.let { TranslatedResourceBundle.create(gson.fromJson(it, stringMapType), language) }

    /**
     * Each language gets its own key, such as "translations.en", so each language's bundle is
     * cached on its own.
     */
    fun saveTranslations(language: String, bundle: TranslatedResourceBundle) =
        prefs.edit().putString("translations.$language", gson.toJson(bundle.toMap())).apply()

    fun getCustomTranslations(): Map<String, String>? = prefs.getString("translations.custom", null)?.let { gson.fromJson(it, stringMapType) }
    fun setCustomTranslations(map: Map<String, String>) = prefs.edit().putString("translations.custom", gson.toJson(map)).apply()
    fun getGlobalTranslations(): Map<String, String>? = prefs.getString("translations.global", null)?.let { gson.fromJson(it, stringMapType) }
    fun setGlobalTranslations(map: Map<String, String>) = prefs.edit().putString("translations.global", gson.toJson(map)).apply()

    // ----- GDPR mappings -----
    fun getMappings(): Map<String, GdprCountryInfo>? = prefs.getString("gdpr.mappings", null)
        ?.let { gson.fromJson(it, object : TypeToken<Map<String, GdprCountryInfo>>() {}.type) }

    fun setMappings(mappings: Map<String, GdprCountryInfo>) = prefs.edit().putString("gdpr.mappings", gson.toJson(mappings)).apply()
    /**
     * 0 means the mappings have never been fetched.
     */
    fun getLastFetchTime(): Long = prefs.getLong("gdpr.lastFetch", 0L)
    fun setLastFetchTime(time: Long) = prefs.edit().putLong("gdpr.lastFetch", time).apply()

    // ----- consent -----
    fun isConsentStored(): Boolean = prefs.contains("consent.categories")

    /**
     * The default empty set gives an empty list when nothing is stored. Stored keys that
     * ConfigEntry.fromKey does not recognise are dropped.
     */
    fun getStoredConsent(): List<ConfigEntry> =
        prefs.getStringSet("consent.categories", emptySet())!!.mapNotNull { ConfigEntry.fromKey(it) }

    /** Stores the categories with the time and a new consent id; null removes the stored consent. */
    fun storeConsent(categories: List<ConfigEntry>?) {
        val edit = prefs.edit()
        if (categories == null) {
            // Removes all four keys, so isConsentStored and hasUnsyncedConsent both become false.
            edit.remove("consent.categories").remove("consent.timestamp").remove("consent.uuid").remove("consent.pending")
        } else {
            // Categories are stored as a set of keys, so duplicates collapse. Each store gets a
            // new time and a new id, and stays pending until markSynced runs.
            edit.putStringSet("consent.categories", categories.map { it.key }.toSet())
                .putLong("consent.timestamp", System.currentTimeMillis())
                .putString("consent.uuid", UUID.randomUUID().toString())
                .putBoolean("consent.pending", true)
        }
        // commit writes before it returns, so the consent is on disk when storeConsent ends.
        edit.commit()
    }

    /** Edits staged by [saveConsents] until [flush] writes them. */
    private var staged: SharedPreferences.Editor? = null

    /** Stages the categories as the stored consent, with the time and a new consent id. */
    fun saveConsents(categories: List<ConfigEntry>) {
        // Later calls add to the same editor, so if there are two calls before flush, the second
        // call's categories, time and id win. Until flush runs, getStoredConsent and
        // isConsentStored still see the earlier values.
        staged = (staged ?: prefs.edit())
            .putStringSet("consent.categories", categories.map { it.key }.toSet())
            .putLong("consent.timestamp", System.currentTimeMillis())
            .putString("consent.uuid", UUID.randomUUID().toString())
            .putBoolean("consent.pending", true)
    }

    /** Writes the staged edits. */
    fun flush() {
        // Nothing happens when no edit is staged. Clearing staged afterwards lets the next
        // saveConsents start with a fresh editor.
        staged?.commit()
        staged = null
    }

    /**
     * 0 when no consent has been stored.
     */
    fun getConsentTimestamp(): Long = prefs.getLong("consent.timestamp", 0L)
    /**
     * An empty string when no consent id is stored.
     */
    fun getConsentUuid(): String = prefs.getString("consent.uuid", null) ?: ""
    fun markPending() = prefs.edit().putBoolean("consent.pending", true).apply()
    fun markSynced() = prefs.edit().putBoolean("consent.pending", false).apply()
    /**
     * True only while consent is stored and its pending flag is set. After the consent is removed,
     * this is false even if markPending has run.
     */
    fun hasUnsyncedConsent(): Boolean = isConsentStored() && prefs.getBoolean("consent.pending", false)

    // ----- flags -----
    fun isUsageRecorded(): Boolean = prefs.getBoolean("usage.recorded", false)
    /**
     * These flags only go from unset to true; this class has no call that sets them back.
     */
    fun markUsageRecorded() = prefs.edit().putBoolean("usage.recorded", true).apply()
    fun markDialogChecked() = prefs.edit().putBoolean("dialog.checked", true).apply()
    fun markAutoShowConsentRecorded() = prefs.edit().putBoolean("autoshow.recorded", true).apply()
    fun setAdvertiserConsentMode(enabled: Boolean) = prefs.edit().putBoolean("advertiser.consentMode", enabled).apply()
}
