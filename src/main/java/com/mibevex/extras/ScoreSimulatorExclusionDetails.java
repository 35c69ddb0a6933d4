/*
 * Lists the score simulator exclusion cases. Each case pairs a string code with title, message and
 * image resource ids. A static map built once when the class loads lets callers find a case by
 * that code.
 */
package com.mibevex.extras;

import com.mibevex.AppResources;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ScoreSimulatorExclusionDetails
{
    OLD_REPORT("old_data", AppResources.string.old_data_title, AppResources.string.old_data_msg,AppResources.drawable.ic_warning_large),
    NOT_APPLICABLE_BUREAU("not_applicable", AppResources.string.not_applicable_title, AppResources.string.not_applicable_msg, AppResources.drawable.ic_warning_large),
    THRESHOLD_ERROR("threshold_error", AppResources.string.threshold_error_title, AppResources.string.threshold_error_msg,AppResources.drawable.ic_warning_large),
    NO_AUTH_ERROR("noauth_error", AppResources.string.noauth_error_title, AppResources.string.noauth_error_msg,AppResources.drawable.ic_warning_large),
    /**
     * Unlike the other cases, this one uses the error image instead of the warning image.
     */
    ERROR("error", AppResources.string.error_title, AppResources.string.error_msg,AppResources.drawable.ic_error_large);

    private final String exclusionCode;
    private final int title;
    private final int description;
    private final int imageId;

    /**
     * LinkedHashMap keeps the declaration order, so iterating the map yields OLD_REPORT first and
     * ERROR last; a repeated code would replace the earlier entry.
     */
    private final static Map<String, ScoreSimulatorExclusionDetails> mapOfScoreSimulatorExclusionDetails =
            new LinkedHashMap<>();

    static {
        // The static block runs after every constant has been constructed, so values() already
        // holds all five cases here.
        for (ScoreSimulatorExclusionDetails scoreSimulatorExclusionDetails : ScoreSimulatorExclusionDetails.values())
        {
            mapOfScoreSimulatorExclusionDetails.put(scoreSimulatorExclusionDetails.getExclusionCode(), scoreSimulatorExclusionDetails);
        }
    }

    ScoreSimulatorExclusionDetails(String exclusionCode, int title, int description,int imageId)
    {
        this.exclusionCode = exclusionCode;
        this.title = title;
        this.description = description;
        this.imageId= imageId;
    }

    /**
     * Returns the map instance itself, not a copy, so a caller that changes it changes every later
     * lookup.
     */
    public static Map<String, ScoreSimulatorExclusionDetails> getMapOfScoreSimulatorExclusionDetailsToExclusionCode()
    {
        return mapOfScoreSimulatorExclusionDetails;
    }

    public int getDescription() {
        return description;
    }

    public String getExclusionCode() {
        return exclusionCode;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTitle() {
        return title;
    }
}
