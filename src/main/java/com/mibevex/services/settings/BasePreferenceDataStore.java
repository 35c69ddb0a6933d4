/*
 * Abstract base for preference data stores whose settings are loaded from and saved to a remote
 * service. It keeps two listener sets: loading listeners, told when a load finishes or fails, and
 * change listeners, told when a save succeeds or fails. Subclasses implement the load, refresh and
 * set operations and call the protected trigger methods from their network callbacks. The base
 * class only passes each event on to every registered listener.
 */
package com.mibevex.services.settings;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceDataStore;

import com.android.volley.VolleyError;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Based on {@link androidx.preference.PreferenceDataStore}.
 */
public abstract class BasePreferenceDataStore extends PreferenceDataStore {

    public static final String TAG = "BasePreferenceDataStore";
    public static final String DEFAULT_STRING = "";
    /**
     * Operation names for set edits; nothing in this class reads them.
     */
    public static final String OP_ADD = "add";
    public static final String OP_DELETE = "delete";
    public static final String OP_UPDATE = "update";

    public interface LoadingListener {
        void onLoad();
        void onError(VolleyError error);
    }

    public interface ChangeListener {
        void onSave(BasePreferenceDataStore source, String objName, String key);
        void onError(String errorInfo, Object detailErrorObj, String key);
    }

    /**
     * Copy-on-write sets keep one entry per listener and ignore a duplicate registration. A
     * callback can unregister itself while a trigger loop is running, because iteration walks a
     * snapshot.
     */
    private Set<LoadingListener> loadingListeners = new CopyOnWriteArraySet<>();
    private Set<ChangeListener> changeListeners = new CopyOnWriteArraySet<>();

    public void registerOnLoadListener(@NonNull LoadingListener listener) {
        loadingListeners.add(listener);
    }

    public void unregisterOnLoadListener(@NonNull LoadingListener listener) {
        loadingListeners.remove(listener);
    }

    /**
     * Register a listener to listen for changes to the backing data source.
     *
     * @param listener The callback that will run.
     */
    public void registerOnChangeListener(@NonNull ChangeListener listener) {
        Log.v(TAG, "Base.registerOnChangeListener");
        changeListeners.add(listener);
    }

    /**
     * Remove a previously registered listener from listening to this data source.
     *
     * @param listener The callback to remove.
     */
    public void unregisterOnChangeListener(@NonNull ChangeListener listener) {
        Log.v(TAG, "Base.unregisterOnChangeListener");
        changeListeners.remove(listener);
    }

    protected void triggerOnLoadSuccess() {
        for (LoadingListener listener : loadingListeners) {
            listener.onLoad();
        }
    }

    protected void triggerOnLoadError(VolleyError error) {
        for (LoadingListener listener : loadingListeners) {
            listener.onError(error);
        }
    }

    protected void triggerOnSaveSuccess(String objName, String key) {
        Log.v(TAG, "Base.triggerOnSaveSuccess");
        for (ChangeListener listener : changeListeners) {
            // Each listener is handed the object returned by retrieveInstance rather than this, so
            // the subclass decides which instance callers see as the source.
            listener.onSave(retrieveInstance(), objName, key);
        }
    }

    /**
     * Supplies the source object passed to every onSave callback.
     */
    protected abstract BasePreferenceDataStore retrieveInstance();

    protected void triggerOnSaveError(String objName, Object detailErrorObj, String key) {
        for (ChangeListener listener : changeListeners) {
            // objName arrives in the listener's errorInfo argument, and detailErrorObj carries
            // whatever error object the subclass chose to pass.
            listener.onError(objName, detailErrorObj, key);
        }
    }

    public abstract void loadSettings();
    public abstract void refreshSettings();

    /**
     * Map-valued writes take the new entries plus an optional original value and index. Each
     * subclass decides what these arguments mean and which of the three set operations it
     * supports.
     */
    public abstract void putStringSet(String key, @Nullable Map<String, String> setValue,
                             @Nullable String orgSetValue, @Nullable Integer index);

    public abstract void postStringSet(String key, @Nullable Map<String, String> setValue,
                                       @Nullable String orgSetValue, @Nullable Integer index);

    public abstract void deleteSet(String key, @Nullable String orgSetValue, @Nullable Integer index);

}
