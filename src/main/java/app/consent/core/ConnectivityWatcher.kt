/*
 * Watches for networks that offer internet access. When one appears, it queues a background
 * consent-record upload if unsynced consent is stored, then asks a registered ConsentManager to
 * retry its config fetch. One process-wide instance is built lazily. startListening registers the
 * network callback once. setConsentManager supplies the manager, which is held only weakly. Each
 * callback runs schedulePendingSync before notifyConsentManager, and the second step does nothing
 * until setConsentManager has been called.
 */
package app.consent.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.sync.ConsentManager
import com.osano.mobile_sdk.data.preferences.PreferencesStore
import com.osano.mobile_sdk.workers.ConsentRecordWorker
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class ConnectivityWatcher private constructor(private val context: Context) {
    
    companion object InstanceProvider {
        private var instance: ConnectivityWatcher? = null
        fun get(context: Context): ConnectivityWatcher {
            // The singleton keeps the application context, so it does not hold whichever context
            // first called it; later calls ignore their context argument.
            return instance ?: synchronized(this) { instance ?: ConnectivityWatcher(context.applicationContext).also { instance = it } }
        }

        /** Whether the device has a network with internet access now. */
        fun isConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If there is no active network or no capabilities, the safe calls yield null, and
            // null == true gives false.
            return cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val registered = AtomicBoolean(false)
    /**
     * Held weakly so the watcher does not keep the manager alive; once it is collected, get()
     * returns null and notification is skipped.
     */
    private var consentManagerRef: WeakReference<ConsentManager>? = null

    /**
     * onAvailable and onCapabilitiesChanged can both fire for one network, so a sync may be
     * scheduled several times. The KEEP policy on one unique work name keeps a single pending
     * job.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            schedulePendingSync()
            notifyConsentManager()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                schedulePendingSync()
                notifyConsentManager()
            }
        }
    }

    private fun schedulePendingSync() {
        try {
            val prefs = PreferencesStore.get(context)
            // Nothing is enqueued when all stored consent is already synced.
            if (prefs.hasUnsyncedConsent()) {
                app.consent.core.SdkLog.info("Network available and unsynced consent found, scheduling sync")
                val config = prefs.getCachedConfig()
                val data = Data.Builder()
                // Without a cached config, the worker receives empty input data.
                if (config != null) {
                    data.putString("customerId", config.customerId)
                    data.putString("configId", config.configId)
                    // Only the first domain is passed; an empty domain list leaves
                    // consentingDomain unset.
                    if (config.domains.isNotEmpty()) {
                        data.putString("consentingDomain", config.domains.first())
                    }
                }
                val work = ConsentRecordWorker.requestBuilder().setInputData(data.build()).build()
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "consent_record_sync",
                    ExistingWorkPolicy.KEEP,
                    work
                )
            }
        } catch (e: Exception) {
            // Any failure while reading preferences or enqueuing is logged here and goes no
            // further, so it never escapes the network callback.
            app.consent.core.SdkLog.error("Error checking pending consent", e)
        }
    }

    private fun notifyConsentManager() {
        consentManagerRef?.get()?.retryConfigIfOffline()
    }

    fun setConsentManager(consentManager: ConsentManager) {
        this.consentManagerRef = WeakReference(consentManager)
    }

    fun startListening() {
        // compareAndSet lets only the first caller register, even if calls race, so the callback
        // is never registered twice.
        if (registered.compareAndSet(false, true)) {
            // Only networks with the internet capability trigger callbacks.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

}
