/*
 * Debug screen that switches which backend hosts the app talks to and toggles a few test settings.
 * Picking an abbreviation in the spinner calls changeEnv. changeEnv rewrites the static host
 * fields in Constants, saves them to preferences, shows a progress indicator and reloads static
 * data, and the loader's callback then dismisses the indicator. The other handlers flip a QA
 * preference flag between "true" and "false", clear the saved logon name, or open the fonts
 * screen. The View parameter on these handlers fits the signature of a layout onClick handler.
 */
package com.mibevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Environment selection page.
 */
public class SelectEnvActivity extends BaseActivity implements CallbackInterface {

    private static final String TAG = "SelectEnvActivity";

    private TextView currentEnv;

    private Button appsFlyerbutton;

    /**
     * Set to true only when the loader reports "StaticDataLoaded", and never set back to false, so
     * it records whether any reload on this screen succeeded.
     */
    private boolean staticDataReloaded=false;

    @Override
    protected int getActivityTitleResId() {
        return AppResources.string.title_activity_select_env;
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.activity_select_env;
    }

    @Override
    protected int getMenuLayoutResId() {
        return AppResources.menu.menu_select_env;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Spinner choices; changeEnv treats "prd" and "local" specially and puts any other entry
        // into the host name patterns.
        final List<String> csEnvList = new ArrayList<>();
        csEnvList.add("local");
        csEnvList.add("prd");
        csEnvList.add("ort1");
        csEnvList.add("qa1");
        csEnvList.add("qa2");
        csEnvList.add("qa3");
        csEnvList.add("qa4");
        csEnvList.add("qa5");
        csEnvList.add("qa6");
        csEnvList.add("qa7");
        csEnvList.add("qa8");
        csEnvList.add("qa9");
        csEnvList.add("qa10");
        csEnvList.add("qa11");
        csEnvList.add("qa12");
        csEnvList.add("qa13");
        csEnvList.add("qa14");
        csEnvList.add("qa15");
        csEnvList.add("qa16");
        csEnvList.add("qa17");
        csEnvList.add("qa18");
        csEnvList.add("qa19");
        csEnvList.add("qa20");

        this.currentEnv = (TextView) findViewById(AppResources.id.currentEnv);
        final Spinner fieldEnvSpinner = (Spinner) findViewById(AppResources.id.spinnerFieldEnv);
        ArrayAdapter<String> fieldEnvAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, csEnvList);
        fieldEnvAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fieldEnvSpinner.setAdapter(fieldEnvAdapter);

        fieldEnvSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String selectedEnv = (String) parent.getItemAtPosition(position);
                changeEnv(selectedEnv);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Preselects the abbreviation currently in use; indexOf gives -1 when it is not in the
        // list.
        String selected  = Constants.ENV_ABBR;
        this.currentEnv.setText(String.format("Application Connected to : %s", selected));
        fieldEnvSpinner.setSelection(csEnvList.indexOf(selected));

        this.appsFlyerbutton = (Button) findViewById(AppResources.id.button12);
        final String stringValue = MibeVexUtils.loadFromPreference("enable.appsflyer.on.qa", false);

        // A missing preference (null) counts as disabled, the same as any value that
        // Boolean.parseBoolean does not read as true; "TRUE" in any case counts as enabled.
        if(stringValue == null) {
            this.appsFlyerbutton.setText("Appsflyer - Disabled");
            return;
        } else if (Boolean.parseBoolean(stringValue)){
            this.appsFlyerbutton.setText("Appsflyer - Enabled");
            return;
        }
        this.appsFlyerbutton.setText("Appsflyer - Disabled");
    }

    /**
     * Any abbreviation other than "prd" is put into each host pattern; for example, "qa3" yields
     * the API, classic web, secure web and auth hosts, each with qa3 as its second label. "local"
     * differs only in taking the API host from a string resource.
     */
    public void changeEnv(final String selectedEnv) {
        MibeVexUtils.showInProgressIndicator(getSupportFragmentManager());

        if ("prd".equalsIgnoreCase(selectedEnv)) {
            Constants.API_SERVER_URL = "api.creditapp.example";
            Constants.CLASSIC_WEB_SERVER_URL = "www.creditapp.example";
            Constants.SECURE_WEB_SERVER_URL = "secure.creditapp.example";
            Constants.AUTH_WEB_SERVER_URL = "auth.creditapp.example";
            Constants.ENV_ABBR = "prd";

        } else {

            if ("local".equalsIgnoreCase(selectedEnv)) {
                Constants.API_SERVER_URL = getString(AppResources.string.api_server_url); // this machine, as the build sets it
            } else {
                Constants.API_SERVER_URL = String.format("api.%s.creditapp.example", selectedEnv);
            }
            Constants.CLASSIC_WEB_SERVER_URL = String.format("www.%s.creditapp.example", selectedEnv);
            Constants.SECURE_WEB_SERVER_URL = String.format("secure.%s.creditapp.example", selectedEnv);
            Constants.AUTH_WEB_SERVER_URL =String.format("auth.%s.creditapp.example", selectedEnv);
            Constants.ENV_ABBR = selectedEnv;
        }

        this.currentEnv.setText(String.format("Application Connected to : %s", selectedEnv));

        // The Constants fields are written first, so the saved preferences hold exactly the values
        // now in use.
        MibeVexUtils.saveIntoPreference("api.server.url.updated", Constants.API_SERVER_URL);
        MibeVexUtils.saveIntoPreference("classic.web.server.url.updated", Constants.CLASSIC_WEB_SERVER_URL);
        MibeVexUtils.saveIntoPreference("secure.web.server.url.updated", Constants.SECURE_WEB_SERVER_URL);
        MibeVexUtils.saveIntoPreference("auth.web.server.url.updated", Constants.AUTH_WEB_SERVER_URL);
        MibeVexUtils.saveIntoPreference("saved.env.abbr", Constants.ENV_ABBR);


        // The callback is registered before loading starts so the result reaches this activity.
        // The cache is cleared first so the reload cannot serve data fetched from the previous
        // environment.
        final StaticDataLoadingService dataLoadingService = StaticDataLoadingService.instance();
        dataLoadingService.setCallBack(this);
        dataLoadingService.clearCache();
        dataLoadingService.loadStaticData(this);
    }

    @Override
    public void callback(Object result) {
        // Only the exact String "StaticDataLoaded" marks success; any other result, including
        // null, leaves the flag as it was.
        if (result != null && result instanceof String && "StaticDataLoaded".equals(result)){
             staticDataReloaded = true;
        }

      Log.d(TAG, " staticDataReloaded " + staticDataReloaded);

        // The indicator opened in changeEnv is closed whatever the result, so a failed load still
        // removes it.
        MibeVexUtils.closeInProgressIndicator(getSupportFragmentManager());
    }

    /**
     * Toggle on the stored string: null becomes "true", a value parsed as true becomes "false",
     * and anything else becomes "true". The button label and a toast always report the new state.
     */
    public void enableAppsFlyerForQA(final View view) {
        final String stringValue = MibeVexUtils.loadFromPreference("enable.appsflyer.on.qa", false);

        if (stringValue == null){
            MibeVexUtils.saveIntoPreference("enable.appsflyer.on.qa", "true");

            this.appsFlyerbutton.setText("Appsflyer - Enabled");

            Toast.makeText(getBaseContext(), "AppsFlyer Enabled", Toast.LENGTH_SHORT).show();
        } else if (Boolean.parseBoolean(stringValue)){
            MibeVexUtils.saveIntoPreference("enable.appsflyer.on.qa", "false");

            this.appsFlyerbutton.setText("Appsflyer - Disabled");

            Toast.makeText(getBaseContext(), "AppsFlyer Disabled", Toast.LENGTH_SHORT).show();
        } else {
            MibeVexUtils.saveIntoPreference("enable.appsflyer.on.qa", "true");

            this.appsFlyerbutton.setText("Appsflyer - Enabled");

            Toast.makeText(getBaseContext(), "AppsFlyer Enabled", Toast.LENGTH_SHORT).show();
        }
    }

    public void resetUsername(final View view) {
        // Clears the logon name kept in preferences by the application object; the toast confirms
        // it right away.
        MibeVexApplication.getInstance().cleanLogonNameFromPref();
        Toast.makeText(getBaseContext(), "Username reset. GOB now available.", Toast.LENGTH_SHORT).show();
    }

    public void showFonts(final View view) {
        startActivity(new Intent(this, FontsActivity.class));
    }
}
