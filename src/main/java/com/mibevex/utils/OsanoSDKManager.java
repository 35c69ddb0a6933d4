package com.mibevex.utils;

import app.sync.ConsentManager;
import app.consent.ConfigEntry;

import android.content.Context;
import android.util.Log;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.extras.DynamicProperties;

import java.util.HashSet;
import java.util.Set;

/**
 * Manager class for Osano Consent Management SDK integration.
 * Handles SDK initialization and consent storage.
 */
public class OsanoSDKManager {
    private static final String TAG = OsanoSDKManager.class.getSimpleName();
    
    /**
     * This is the single shared instance. It stays null until initialize runs, and every accessor
     * below throws IllegalStateException before then.
     */
    private static ConsentManager consentManager;
    
    /**
     * Callback interface for consent storage operations
     */
    public interface OnConsentStoredCallback {
        void onSuccess(Set<? extends ConfigEntry> calvaNo);
        void onFailure(Throwable error);
        default void onPending(Set<? extends ConfigEntry> calvaNo) {
            // Optional: handle offline storage
        }
    }

    
    /**
     * Initialize the Osano ConsentManager SDK.
     * 
     * @param context Context passed to the SDK builder
     */
    public static void initialize(Context context) {
        // These values are read on every call, even when the manager already exists and they go
        // unused.
        String customerId = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.osano_customer_id);
        String consentingDomain = DynamicProperties.getInstance().getOsanoDomain();
        // Only an ENV_TYPE of exactly "prd" selects the production config id. Every other
        // environment uses the default one.
        String configId = "prd".equals(Constants.ENV_TYPE) ? 
                DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.osano_prod_config_id) : 
                DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.osano_config_id);

        // Only the first call builds the manager. Later calls keep the first context and settings,
        // even if the remote properties have changed since.
        if (consentManager == null) {
            Log.d(TAG, "Initializing Osano ConsentManager");
            String languageCode = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.osano_language_code);
            String countryOverride = DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.osano_country_code);
            ConsentManager.ConfigBuilder builder = new ConsentManager.ConfigBuilder(context)
                    .withCustomerId(customerId)
                    .withConfigId(configId)
                    .withConsentingDomain(consentingDomain)
                    .withLanguageCode(languageCode)
                    .withCountryOverride(countryOverride)
                    .withAutoShowDialog(false);
            consentManager = builder.build();

            Log.d(TAG, "ConsentManager initialized successfully");
        }
    }

    
    /**
     * Get the underlying consent manager instance.
     * Used for direct access to Osano SDK features.
     * 
     * @return consent manager instance
     */
    public static ConsentManager getConsentManager() {
        if (consentManager == null) {
            throw new IllegalStateException("OsanoSDKManager must be initialized first");
        }
        return consentManager;
    }
    
    /**
     * Check if user has granted consent for a specific ConfigEntry.
     * 
     * @param configEntry The category to check (Essential, Analytics, Marketing, Personalization)
     * @return true if user has granted consent for this category
     */
    public static boolean isCategoryAccepted(ConfigEntry configEntry) {
        // This throws IllegalStateException if the manager has not been initialized, like every
        // accessor that goes through getConsentManager.
        return getConsentedCategories().contains(configEntry);
    }
    
    /**
     * Check if the user has consented.
     */
    public static boolean hasUserConsented() {
        return getConsentManager().hasValidConsent();
    }

    /**
     * Check if a consent record exists.
     */
    public static boolean hasConsentRecord() {
        return getConsentManager().isConsentNotExpired();
    }

    /**
     * Get the current consent expiration time in seconds.
     */
    public static Long getConsentExpirationSeconds() {
        // The boxed Long is returned unchanged, so callers must handle null before unboxing.
        return getConsentManager().getConsentExpirationSeconds();
    }

    /**
     * Clear stored consent if it has expired.
     */
    public static boolean clearExpiredConsent() {
        return getConsentManager().checkAndClearExpiredConsent();
    }

    /**
     * Get the current set of consented categories.
     *
     * @return Set of consented ConfigEntry categories
     */
    public static Set<ConfigEntry> getConsentedCategories() {
        return getConsentManager().getConsentedCategories();
    }
    
    /**
     * Store user consent for specified categories.
     * 
     * @param calvaNo Set of categories user has consented to
     * @param callback Callback for success/failure
     */

    private static void storeConsent(Set<ConfigEntry> calvaNo, OnConsentStoredCallback callback) {
        Log.d(TAG, "Storing consent in Osano SDK for categories: " + calvaNo);
        // The wrapped callback may be null. In that case the outcome is only logged.
        getConsentManager().recordConsent(calvaNo, new ConsentManager.ConsentCallback() {
            @Override
            public void onSuccess(Set<? extends ConfigEntry> acceptedConsents) {
                Log.d(TAG, "Consent stored successfully in Osano SDK");
                if (callback != null) {
                    callback.onSuccess(acceptedConsents);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                Log.e(TAG, "Failed to store consent in Osano SDK", error);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }

            // This forwards to the interface default, which ignores pending storage unless the
            // caller overrides onPending.
            public void onPending(Set<? extends ConfigEntry> pendingSet) {
                Log.d(TAG, "Consent storage pending (offline mode)");
                if (callback != null) {
                    callback.onPending(pendingSet);
                }
            }
        });
    }

    /**
     * Accept all consent categories (Essential, Analytics, Marketing, Personalization).
     * 
     * @param callback Callback for success/failure
     */
    public static void storeAcceptAllConsent(OnConsentStoredCallback callback) {
        // Builds a set containing all four categories.
        Set<ConfigEntry> allCategories = new HashSet<>();
        allCategories.add(ConfigEntry.Essential);
        allCategories.add(ConfigEntry.Analytics);
        allCategories.add(ConfigEntry.Marketing);
        allCategories.add(ConfigEntry.Personalization);
        storeConsent(allCategories, callback);
    }

    /**
     * Accept only Essential consent category.
     * 
     * @param callback Callback for success/failure
     */
    public static void storeDenyAllConsent(OnConsentStoredCallback callback) {
        // Even "deny all" stores Essential, so the stored set is never empty. For example, a deny
        // gives {Essential}.
        Set<ConfigEntry> adjustedCategories = new HashSet<>();
        adjustedCategories.add(ConfigEntry.Essential);
        storeConsent(adjustedCategories, callback);
    }
    
    /**
     * Accept specific categories (for custom selections).
     * Essential is always accepted.
     * 
     * @param analytics Whether analytics is accepted
     * @param marketing Whether marketing is accepted
     * @param personalization Whether personalization is accepted
     * @param callback Callback for success/failure
     */
    public static void storeCustomConsent(
            boolean analytics,
            boolean marketing,
            boolean personalization,
            OnConsentStoredCallback callback) {
        
        // For example, analytics=true, marketing=false, personalization=true stores {Essential,
        // Analytics, Personalization}.
        Set<ConfigEntry> calvaNo = new HashSet<>();
        calvaNo.add(ConfigEntry.Essential); // Always required
        
        if (analytics) calvaNo.add(ConfigEntry.Analytics);
        if (marketing) calvaNo.add(ConfigEntry.Marketing);
        if (personalization) calvaNo.add(ConfigEntry.Personalization);
        
        storeConsent(calvaNo, callback);
    }
    
    /**
     * Clear/reset all stored consent data.
     */
    public static void clearConsent() {
        Log.d(TAG, "Clearing consent in Osano SDK");
        // This throws IllegalStateException if called before initialize.
        getConsentManager().clearConsentInBackground();
    }
}
