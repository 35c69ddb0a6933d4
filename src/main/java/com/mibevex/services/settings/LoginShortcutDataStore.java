/*
 * Preference data store that exposes the login-shortcut state held by MibeVexUtils. Reads of that
 * key return the current state. Writes to it are not stored; they are only reported to a single
 * optional ChangeListener when the value differs from the current state. Every other key falls
 * through to the default PreferenceDataStore behaviour.
 */
package com.mibevex.services.settings;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceDataStore;

import com.mibevex.utils.MibeVexUtils;

public class LoginShortcutDataStore extends PreferenceDataStore {

    public static final String PREF_LOGIN_SHORTCUT = "loginShortcut";
    private static volatile LoginShortcutDataStore instance;

    public interface ChangeListener {
        void onLoginShortcutChanged(String key, String preValue);
    }

    private String shortcutState = null;
    private ChangeListener changeListener = null;

    public LoginShortcutDataStore() {
        shortcutState = MibeVexUtils.getLoginShortcutState();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {

        // Reads MibeVexUtils on every call rather than the state captured in the constructor, so
        // the value follows changes made elsewhere.
        if (PREF_LOGIN_SHORTCUT.equals(key)) {
            return MibeVexUtils.getLoginShortcutState();
        } else {
            return super.getString(key, defValue);
        }
    }

    @Override
    public void putString(String key, @Nullable String value) {
        // Nothing is persisted here: the listener gets the requested value in its preValue
        // argument and must apply it itself. With no listener set, the write has no effect.
        if (PREF_LOGIN_SHORTCUT.equals(key)) {
            if (!value.equals(MibeVexUtils.getLoginShortcutState())) {
                if (null != changeListener) {
                    changeListener.onLoginShortcutChanged(key, value);
                }
            }
        } else {
            super.putString(key, value);
        }
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }
}
