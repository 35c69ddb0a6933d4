/*
 * A settings list preference whose choices are always the three stored values "biometric", "pin"
 * and "none", shown with labels looked up at runtime.
 */
package com.mibevex.pojo.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.mibevex.AppResources;
import com.mibevex.utils.DynamicResourceUtils;

public class LoginShortcutListPreference extends ListPreference {

    /**
     * Each of the four constructors calls loadOptions after super. The list is therefore filled
     * whichever constructor the layout inflater or code uses, and it replaces any entries declared
     * in XML.
     */
    public LoginShortcutListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadOptions();
    }

    public LoginShortcutListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadOptions();
    }

    public LoginShortcutListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadOptions();
    }

    public LoginShortcutListPreference(Context context) {
        super(context);
        loadOptions();
    }

    /**
     * The two arrays are matched by position: stored value i is shown with label i. Reordering one
     * array without the other would save a different choice than the one the user tapped.
     * getContext() is usable here because the super constructor has already run.
     */
    private void loadOptions() {
        String[] oValues = new String[3];
        oValues[0] = "biometric";
        oValues[1] = "pin";
        oValues[2] = "none";

        String[] dValues = new String[3];
        dValues[0] = DynamicResourceUtils.getString(getContext().getResources(), AppResources.string.securityPref_label_loginState_biometric);
        dValues[1] = DynamicResourceUtils.getString(getContext().getResources(), AppResources.string.securityPref_label_loginState_pin);
        dValues[2] = DynamicResourceUtils.getString(getContext().getResources(), AppResources.string.securityPref_label_loginState_none);

        setEntryValues(oValues);
        setEntries(dValues);
    }

    /**
     * Only calls the superclass. Declaring the method public widens access beyond the protected
     * base method, so code outside the preference can call it to persist a value.
     */
    @Override
    public boolean persistString(String value) {
        return super.persistString(value);
    }
}
