/*
 * Fetches credit-score simulator data through a chain of three GET requests on the application's
 * Volley queue. loadSimulatorContent fetches the explanation text; its success handler calls
 * loadSimulatorCategory, and that handler calls either loadMortgageSimulatorDetails or
 * loadSimulatorDetails, depending on osvType. Each success handler maps the Gson-parsed JSON into
 * card items and appends them to the instance lists, which callers read through the getters. Only
 * the details handler reports "completed" to the callback. A failed request hands its VolleyError
 * to the same callback, and that ends the chain at that step.
 */
package com.mibevex.services.simulation;

import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.cardItems.AvailableSimulatorInfo;
import com.mibevex.cardItems.MaximizeSimulatorInfo;
import com.mibevex.cardItems.SimulatorContent;
import com.mibevex.cardItems.SimulatorInfo;
import com.mibevex.cardItems.SimulatorParameter;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.simulator.category.CategoryOrder;
import com.mibevex.pojo.simulator.category.CategoryTypesSims;
import com.mibevex.pojo.simulator.content.SimulationContent;
import com.mibevex.pojo.simulator.content.SimulationExp;
import com.mibevex.pojo.simulator.detail.AvailableSim;
import com.mibevex.pojo.simulator.detail.SimulatorDetails;
import com.mibevex.pojo.simulator.info.Response;
import com.mibevex.pojo.simulator.info.SimulationParameter;
import com.mibevex.pojo.simulator.info.Simulations;
import com.mibevex.services.CallbackInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateful loader used one run at a time. Its lists are only appended to and never cleared here,
 * so a second run on the same instance adds its entries after the first run's entries.
 */
public class LoadSimulationDetails {

    private static final String TAG = "LoadSimulationDetails";

    /**
     * When this is null, completion and errors are reported to no one, but the lists are still
     * filled.
     */
    private CallbackInterface callbackInterface = null;
    /**
     * Compared case-insensitively with the mortgage type name once the category response arrives.
     * Null or any other value selects the regular details request.
     */
    private String osvType;
    /**
     * Gets at most one entry per bureau section in each details response, added in the order
     * Equifax, TransUnion, Experian, then "default".
     */
    private ArrayList<MaximizeSimulatorInfo> maximizeSimulatorInfoList = new ArrayList<MaximizeSimulatorInfo>();
    /**
     * Gets one entry per element of the response's available-sims array, in array order.
     */
    private ArrayList<AvailableSimulatorInfo> availableSimulatorInfoList = new ArrayList<AvailableSimulatorInfo>();
    /**
     * Filled by the content handler. The setter can swap in a different list, and later appends go
     * to whichever list is current.
     */
    private ArrayList<SimulatorContent> simulationContentList = new ArrayList<SimulatorContent>();
    /**
     * Each pair is built with the map value first and the key's category second. The same holds
     * for the two lists below.
     */
    private ArrayList<com.mibevex.cardItems.NameValuePair> accountTypeList = new ArrayList<com.mibevex.cardItems.NameValuePair>();
    private ArrayList<com.mibevex.cardItems.NameValuePair> categoryTypes = new ArrayList<com.mibevex.cardItems.NameValuePair>();
    private ArrayList<com.mibevex.cardItems.NameValuePair> categoryTypesSims = new ArrayList<com.mibevex.cardItems.NameValuePair>();


    /**
     * Builds the display info for one parsed best-action response. simulator must be non-null,
     * because its getters are called without a check. A missing low or high score becomes 0, and
     * missing content gives empty name, title and explanation strings. Parameters are set only
     * when the response has a list, so otherwise they keep SimulatorInfo's default.
     */
    private SimulatorInfo populateMaxSimulations(Response simulator, String bureau) {
        SimulatorInfo MaxSimulatorInfo = new SimulatorInfo();

        MaxSimulatorInfo.setActionCode(simulator.getActionCode());
        MaxSimulatorInfo.setSimulatedScoreLow(simulator.getSimulatedScoreLow() != null ? simulator.getSimulatedScoreLow().intValue() : 0);
        MaxSimulatorInfo.setSimulatedScoreHigh(simulator.getSimulatedScoreHigh() != null ? simulator.getSimulatedScoreHigh().intValue() : 0);
        MaxSimulatorInfo.setSimulationName(simulator.getContent() != null ? simulator.getContent().getSimulationName():"");
        MaxSimulatorInfo.setSimulationTitle(simulator.getContent() != null ? simulator.getContent().getSimulationTitle():"");
        MaxSimulatorInfo.setSimulationExplanation(simulator.getContent() != null ? simulator.getContent().getSimulationExplanation():"");
        MaxSimulatorInfo.setExlusionCode(simulator.getExclusion_code());

        List<SimulationParameter> simulationParameterList = simulator.getSimulationParameters();
        if (simulationParameterList != null) {
            MaxSimulatorInfo.setSimulatorParameters(populateSimulatorParameter(simulationParameterList, bureau));
        }

        return MaxSimulatorInfo;
    }

    /**
     * Converts the parameter list into an array of the same length and order, and tags every
     * element with the given bureau. For example, three parameters with bureau "default" give a
     * three-element array, all tagged "default". Returns null only for a null list. An empty list
     * gives an empty array.
     */
    private Parcelable[] populateSimulatorParameter(List<SimulationParameter> simulationParameterList, String bureau) {
        if (simulationParameterList != null) {
            Parcelable[] simulatorParameters = new Parcelable[simulationParameterList.size()];
            for (int i = 0; i < simulationParameterList.size(); i++) {
                SimulatorParameter simulatorParameter = new SimulatorParameter();
                simulatorParameter.setName(simulationParameterList.get(i).getName());
                simulatorParameter.setBureau(bureau);
                // The optional bounds, slider bounds and value are copied only when present, so
                // absent ones keep whatever SimulatorParameter sets by default.
                if (simulationParameterList.get(i).getMinValue() != null) {
                    simulatorParameter.setMinValue(simulationParameterList.get(i).getMinValue());
                }
                if (simulationParameterList.get(i).getMaxValue() != null) {
                    simulatorParameter.setMaxValue(simulationParameterList.get(i).getMaxValue());
                }
                if (simulationParameterList.get(i).getSliderMinValue() != null) {
                    simulatorParameter.setSliderMinValue(simulationParameterList.get(i).getSliderMinValue());
                }
                if (simulationParameterList.get(i).getSliderMaxValue() != null) {
                    simulatorParameter.setSliderMaxValue(simulationParameterList.get(i).getSliderMaxValue());
                }
                if (simulationParameterList.get(i).getValue() != null) {
                    simulatorParameter.setValue(simulationParameterList.get(i).getValue());
                }
                simulatorParameters[i] = simulatorParameter;
            }
            return simulatorParameters;
        }
        return null;
    }


    /**
     * Handles the details response for both mortgage and regular requests. It turns each bureau
     * section under the maximize simulation into one MaximizeSimulatorInfo and each available sim
     * into one AvailableSimulatorInfo, then signals completion. getMaximizeSimulation() is called
     * without a null check, so the response must contain that object.
     */
    private void processSuccessResponse(JSONObject response) {
        Gson gson = new Gson();
        SimulatorDetails simulatorDetails = gson.fromJson(response.toString(), SimulatorDetails.class);

        Log.i(TAG, "Successfully Loaded Simulation details.");
        Log.d(TAG, "Simulator response loaded details." + response.toString());


        if (simulatorDetails.getMaximizeSimulation().getEfx() != null) {
            MaximizeSimulatorInfo maximizeSimulatorInfo = new MaximizeSimulatorInfo();
            maximizeSimulatorInfo.setBureau(Bureau.Equifax.getNamespace());
            maximizeSimulatorInfo.setReportId(simulatorDetails.getMaximizeSimulation().getEfx().getReportId());
            maximizeSimulatorInfo.setReportDate(simulatorDetails.getMaximizeSimulation().getEfx().getReportDate());
            maximizeSimulatorInfo.setReportScore(simulatorDetails.getMaximizeSimulation().getEfx().getScore());
            maximizeSimulatorInfo.setReportScoreRating(simulatorDetails.getMaximizeSimulation().getEfx().getScore_rating());
            maximizeSimulatorInfo.setWarningCode(simulatorDetails.getMaximizeSimulation().getEfx().getWarning_code());

            // bestAction holds a JSON document encoded as a string, so it is parsed a second time
            // into Simulations. A null or empty string skips this step and leaves the best action
            // unset.
            if (!TextUtils.isEmpty(simulatorDetails.getMaximizeSimulation().getEfx().getBestAction())) {
                Gson simulatorContentGson = new Gson();
                Simulations eqMaxSimulations = simulatorContentGson.fromJson(simulatorDetails.getMaximizeSimulation().getEfx().getBestAction(), Simulations.class);
                // Gson returns null when the string is the JSON literal null. In that case the
                // entry is still added, just without a best action.
                if (eqMaxSimulations != null) {
                    maximizeSimulatorInfo.setBestAction(populateMaxSimulations(eqMaxSimulations.getResponse(), Bureau.Equifax.getNamespace()));
                    // The exclusion code is stored on the outer info as well as inside the best
                    // action, where populateMaxSimulations also sets it.
                    maximizeSimulatorInfo.setExclusionCode(eqMaxSimulations.getResponse().getExclusion_code());
                }
            }

            this.maximizeSimulatorInfoList.add(maximizeSimulatorInfo);
        }


        if (simulatorDetails.getMaximizeSimulation().getTu() != null) {
            MaximizeSimulatorInfo maximizeSimulatorInfo = new MaximizeSimulatorInfo();
            maximizeSimulatorInfo.setBureau(Bureau.TransUnion.getNamespace());
            maximizeSimulatorInfo.setReportId(simulatorDetails.getMaximizeSimulation().getTu().getReportId());
            maximizeSimulatorInfo.setReportDate(simulatorDetails.getMaximizeSimulation().getTu().getReportDate());
            maximizeSimulatorInfo.setReportScore(simulatorDetails.getMaximizeSimulation().getTu().getScore());
            maximizeSimulatorInfo.setReportScoreRating(simulatorDetails.getMaximizeSimulation().getTu().getScore_rating());
            maximizeSimulatorInfo.setWarningCode(simulatorDetails.getMaximizeSimulation().getTu().getWarning_code());

            // Same two-stage parse as the Equifax block, tagged with the TransUnion namespace.
            if (!TextUtils.isEmpty(simulatorDetails.getMaximizeSimulation().getTu().getBestAction())) {
                Gson simulatorContentGson = new Gson();
                Simulations tuMaxSimulations = simulatorContentGson.fromJson(simulatorDetails.getMaximizeSimulation().getTu().getBestAction(), Simulations.class);
                if (tuMaxSimulations != null) {
                    maximizeSimulatorInfo.setBestAction(populateMaxSimulations(tuMaxSimulations.getResponse(), Bureau.TransUnion.getNamespace()));
                    System.out.println("tuMaxSimulations.getResponse().getExclusion_code() -------> "+tuMaxSimulations.getResponse().getExclusion_code());
                    maximizeSimulatorInfo.setExclusionCode(tuMaxSimulations.getResponse().getExclusion_code());

                }
            }

            this.maximizeSimulatorInfoList.add(maximizeSimulatorInfo);
        }


        if (simulatorDetails.getMaximizeSimulation().getExp() != null) {
            MaximizeSimulatorInfo maximizeSimulatorInfo = new MaximizeSimulatorInfo();
            maximizeSimulatorInfo.setBureau(Bureau.Experian.getNamespace());
            maximizeSimulatorInfo.setReportId(simulatorDetails.getMaximizeSimulation().getExp().getReportId());
            maximizeSimulatorInfo.setReportDate(simulatorDetails.getMaximizeSimulation().getExp().getReportDate());
            maximizeSimulatorInfo.setReportScore(simulatorDetails.getMaximizeSimulation().getExp().getScore());
            maximizeSimulatorInfo.setReportScoreRating(simulatorDetails.getMaximizeSimulation().getExp().getScore_rating());
            maximizeSimulatorInfo.setWarningCode(simulatorDetails.getMaximizeSimulation().getExp().getWarning_code());

            // Same two-stage parse, tagged with the Experian namespace.
            if (!TextUtils.isEmpty(simulatorDetails.getMaximizeSimulation().getExp().getBestAction())) {
                Gson simulatorContentGson = new Gson();
                Simulations expMaxSimulations = simulatorContentGson.fromJson(simulatorDetails.getMaximizeSimulation().getExp().getBestAction(), Simulations.class);
                if (expMaxSimulations != null) {
                    maximizeSimulatorInfo.setBestAction(populateMaxSimulations(expMaxSimulations.getResponse(), Bureau.Experian.getNamespace()));
                    maximizeSimulatorInfo.setExclusionCode(expMaxSimulations.getResponse().getExclusion_code());

                }
            }

            this.maximizeSimulatorInfoList.add(maximizeSimulatorInfo);
        }
        // The "default" section carries a datasource instead of a score, rating and warning code.
        // Its bureau is the literal "default", which is the same tag given to its parameters.
        if (simulatorDetails.getMaximizeSimulation().getDefault() != null) {
            MaximizeSimulatorInfo maximizeSimulatorInfo = new MaximizeSimulatorInfo();
            maximizeSimulatorInfo.setBureau("default");
            maximizeSimulatorInfo.setDatasource(simulatorDetails.getMaximizeSimulation().getDefault().getDatasource());
            maximizeSimulatorInfo.setReportId(simulatorDetails.getMaximizeSimulation().getDefault().getReportId());
            maximizeSimulatorInfo.setReportDate(simulatorDetails.getMaximizeSimulation().getDefault().getReportDate());

            if (!TextUtils.isEmpty(simulatorDetails.getMaximizeSimulation().getDefault().getBestAction())) {
                Gson simulatorContentGson = new Gson();
                Simulations expMaxSimulations = simulatorContentGson.fromJson(simulatorDetails.getMaximizeSimulation().getDefault().getBestAction(), Simulations.class);
                if (expMaxSimulations != null) {
                    maximizeSimulatorInfo.setBestAction(populateMaxSimulations(expMaxSimulations.getResponse(), "default"));
                    maximizeSimulatorInfo.setExclusionCode(expMaxSimulations.getResponse().getExclusion_code());

                }
            }
            this.maximizeSimulatorInfoList.add(maximizeSimulatorInfo);
        }
        // Parameters from every bureau are flattened into one array in the order Equifax,
        // TransUnion, Experian, default, and each element keeps its own bureau tag. For example,
        // two Equifax parameters, no TransUnion block and one Experian parameter give a
        // three-element array: two tagged Equifax, then one tagged Experian.
        if (simulatorDetails.getAvailableSims() != null) {
            for (AvailableSim availableSim : simulatorDetails.getAvailableSims()) {
                AvailableSimulatorInfo availableSimulatorInfo = new AvailableSimulatorInfo();
                availableSimulatorInfo.setActionCode(availableSim.getActionCode());
                availableSimulatorInfo.setAccountType(availableSim.getAccountType());
                // Always set to an empty string here. No display name is derived from the account
                // type.
                availableSimulatorInfo.setDisplayAccountType("");
                List<Parcelable> simulatorParameter = new ArrayList<>();
                if (availableSim.getEfx() != null) {
                    // populateSimulatorParameter returns null only for a null list, and this check
                    // excludes that case, so Arrays.asList always receives an array.
                    simulatorParameter.addAll(Arrays.asList(populateSimulatorParameter(availableSim.getEfx(), Bureau.Equifax.getNamespace())));
                }
                if (availableSim.getTu() != null) {
                    simulatorParameter.addAll(Arrays.asList(populateSimulatorParameter(availableSim.getTu(), Bureau.TransUnion.getNamespace())));
                }
                if (availableSim.getExp() != null) {
                    simulatorParameter.addAll(Arrays.asList(populateSimulatorParameter(availableSim.getExp(), Bureau.Experian.getNamespace())));
                }
                if (availableSim.get_default() != null) {
                    simulatorParameter.addAll(Arrays.asList(populateSimulatorParameter(availableSim.get_default(), "default")));
                }

                // Sized to the collected count, so the array holds exactly the parameters gathered
                // above, with no trailing nulls.
                availableSimulatorInfo.setSimulatorParameters(simulatorParameter.toArray(new Parcelable[simulatorParameter.size()]));
                this.availableSimulatorInfoList.add(availableSimulatorInfo);
            }
        }

        // This is the only place that reports success, and it runs after every list has been
        // filled. The String "completed" is passed, while errors pass a VolleyError.
        if (this.callbackInterface != null) {
            this.callbackInterface.callback("completed");
        }
    }

    /**
     * Handles the category response. It fills the three name/value lists, then issues the details
     * request chosen by osvType.
     */
    private void processSuccessResponseForCategory(JSONObject response) {
        Gson gson = new Gson();
        CategoryTypesSims categoryTypesSims = gson.fromJson(response.toString(), CategoryTypesSims.class);

        Gson gsonCONVERTED = new Gson();
        String converted_str = gsonCONVERTED.toJson(categoryTypesSims, CategoryTypesSims.class);


        try {
            new JSONObject(converted_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.d(TAG, "Successfully Loaded Simulation Category.");
        Log.d(TAG, "Simulator Category loaded " + response.toString());

        // getAccount_types, getCategory_types and getCategory_types_sims are iterated without null
        // checks, so the response must include all three maps. Entries are added in each map's
        // iteration order.
        for (Map.Entry<CategoryOrder, String> entry : categoryTypesSims.getAccount_types().entrySet()) {
            this.accountTypeList.add(new com.mibevex.cardItems.NameValuePair(entry.getValue(), entry.getKey().getCategory()));
        }
        for (Map.Entry<CategoryOrder, String> entry : categoryTypesSims.getCategory_types().entrySet()) {
            this.categoryTypes.add(new com.mibevex.cardItems.NameValuePair(entry.getValue(), entry.getKey().getCategory()));
        }

        for (Map.Entry<CategoryOrder, String> entry : categoryTypesSims.getCategory_types_sims().entrySet()) {
            this.categoryTypesSims.add(new com.mibevex.cardItems.NameValuePair(entry.getValue(), entry.getKey().getCategory()));
        }

        // A mortgage osvType uses the mortgage init URL. Every other value, including null, uses
        // the regular init URL. Both paths end in processSuccessResponse.
        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            loadMortgageSimulatorDetails();
        } else {
            loadSimulatorDetails();

        }


    }

    /**
     * Handles the content response. It stores one SimulatorContent per explanation entry, keyed by
     * action code, then starts the category request.
     */
    private void processSuccessResponseForContent(JSONObject response) {
        Gson gson = new Gson();
        SimulationContent simulationContent = gson.fromJson(response.toString(), SimulationContent.class);
        // If parsing yields null, the method returns without calling the callback or starting the
        // next request, so the caller gets no "completed" signal.
        if (simulationContent == null)
            return;
        Log.d(TAG, "Successfully Loaded Simulation Content.");
        Log.d(TAG, "Simulator Content loaded " + response.toString());

        // getSimulationContent() and getSimulationExplanations() are dereferenced without checks,
        // so both must be present in the response.
        for (Map.Entry<String, SimulationExp> entry : simulationContent.getSimulationContent().getSimulationExplanations().entrySet()) {
            SimulatorContent simulatorContent = new SimulatorContent();
            simulatorContent.setSimulationActionCode(entry.getKey());
            simulatorContent.setSimulationName(entry.getValue().getSimulationName());
            simulatorContent.setSimulationTitle(entry.getValue().getSimulationTitle());
            simulatorContent.setSimulationExplanation(entry.getValue().getSimulationExplanation());
            this.simulationContentList.add(simulatorContent);
        }
        // The category request starts only after the content list has been filled, which keeps the
        // three requests strictly sequential.
        loadSimulatorCategory();
    }


    /**
     * The getters return the live lists rather than copies, so a caller holding one sees entries
     * appended later.
     */
    public ArrayList<com.mibevex.cardItems.NameValuePair> getAccountTypeList() {
        return accountTypeList;
    }

    public ArrayList<AvailableSimulatorInfo> getAvailableSimulatorInfoList() {
        return availableSimulatorInfoList;
    }

    public CallbackInterface getCallbackInterface() {
        return callbackInterface;
    }

    public ArrayList<com.mibevex.cardItems.NameValuePair> getCategoryTypes() {
        return categoryTypes;
    }

    public ArrayList<com.mibevex.cardItems.NameValuePair> getCategoryTypesSims() {
        return categoryTypesSims;
    }

    public ArrayList<MaximizeSimulatorInfo> getMaximizeSimulatorInfoList() {
        return maximizeSimulatorInfoList;
    }

    public ArrayList<SimulatorContent> getSimulationContentList() {
        return simulationContentList;
    }

    /**
     * Sends the details request to the mortgage init URL. Being public, it can be called directly,
     * which skips the content and category steps and leaves those lists empty.
     */
    public void loadMortgageSimulatorDetails() {
        String detailsURL = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getMortgageSimulatorInitUrl(), false);
        MibeVexRequest simulatorDetailsRequest = new MibeVexRequest(Request.Method.GET, detailsURL,
                null, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponse(response);
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(simulatorDetailsRequest);
    }



    /**
     * Sends the category request. On success the chain continues to details, and on failure the
     * error goes to the callback.
     */
    public void loadSimulatorCategory(){
        String categoryURL = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSimulatorCategoryUrl(), false);
        MibeVexRequest simulatorContentRequest = new MibeVexRequest(Request.Method.GET, categoryURL,
                null, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponseForCategory(response);
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(simulatorContentRequest);

    }
    /**
     * Entry point of the full chain: content, then category, then details. Set the callback and
     * osvType before the category response can arrive.
     */
    public void loadSimulatorContent() {
        String simulatorContentUrl = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSimulatorContentUrl(), false);
        MibeVexRequest simulatorContentRequest = new MibeVexRequest(Request.Method.GET, simulatorContentUrl,
                null, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponseForContent(response);
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });
        MibeVexApplication.getInstance().addToRequestQueue(simulatorContentRequest);
    }

    /**
     * Sends the details request to the regular init URL. Its handling is identical to the mortgage
     * variant, and only the URL differs.
     */
    public void loadSimulatorDetails() {

        String detailsURL = MibeVexUtils.constructApiUrlFromUri(DynamicProperties.getInstance().getSimulatorInitUrl(), false);
        MibeVexRequest simulatorDetailsRequest = new MibeVexRequest(Request.Method.GET, detailsURL,
                null, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        processSuccessResponse(response);
                    }

                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                processErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(simulatorDetailsRequest);
    }

    /**
     * Forwards the VolleyError object itself, so the callback must tell failure apart from the
     * "completed" String by the argument's type. Whatever lists were filled before the failure
     * stay filled.
     */
    public void processErrorResponse(VolleyError error) {
        if (this.callbackInterface != null) {
            this.callbackInterface.callback(error);
        }
    }

    /**
     * Must be set before starting a load to receive the completion or error notification.
     */
    public void setCallbackInterface(CallbackInterface callbackInterface) {
        this.callbackInterface = callbackInterface;
    }

    /**
     * Read only inside the category handler, so a value set after loadSimulatorContent but before
     * the category response arrives still decides which details URL is used.
     */
    public void setOsvType(String osvType) {
        this.osvType = osvType;
    }

    /**
     * Replaces the list reference rather than copying entries. Content loaded later is appended to
     * the list passed here.
     */
    public void setSimulationContentList(ArrayList<SimulatorContent> simulationContentList) {
        this.simulationContentList = simulationContentList;
    }
}
