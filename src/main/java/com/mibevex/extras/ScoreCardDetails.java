/*
 * Lists score card variants, each with a type label, a help item key, a version string and a
 * drawable logo id, and groups them by version in an insertion-ordered map built when the enum
 * loads. Each version key maps to a list of the constants with that version, in declaration order,
 * so "9" holds the Mortgage, Bankcard and Auto entries in that order. Keys appear in the order
 * their version first occurs among the constants: 9, 8, 5, 4, 3, 2, 10, 10T. "10T" is its own key
 * with a single entry, and "3" also has one entry, so callers must not assume three cards per
 * version.
 */
package com.mibevex.extras;

import com.mibevex.R;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public enum ScoreCardDetails {

    SCORE_CARD_DETAILS("Mortgage", "fico-score-9", "9", R.drawable.logo_fs9_m),
    SCORE_CARD_DETAILS_1("Bankcard", "fico-bankcard-9", "9", R.drawable.logo_fbs9_m),
    SCORE_CARD_DETAILS_2("Auto", "fico-auto-score-9", "9", R.drawable.logo_fas9_m), SCORE_CARD_DETAILS_3("Mortgage", "fico-score-8", "8", R.drawable.logo_fs8_m), SCORE_CARD_DETAILS_4("Bankcard", "fico-bankcard-8", "8", R.drawable.logo_fbs8_m), SCORE_CARD_DETAILS_5("Auto", "fico-auto-score-8", "8", R.drawable.logo_fas8_m),
    SCORE_CARD_DETAILS_6("Mortgage", "fico-score-5", "5", R.drawable.logo_fs5_m), SCORE_CARD_DETAILS_7("Bankcard", "fico-bankcard-5", "5", R.drawable.logo_fbs5_m), SCORE_CARD_DETAILS_8("Auto", "fico-auto-score-5", "5", R.drawable.logo_fas5_m),
    SCORE_CARD_DETAILS_9("Mortgage", "fico-score-4", "4", R.drawable.logo_fs4_m), SCORE_CARD_DETAILS_10("Bankcard", "fico-bankcard-4", "4", R.drawable.logo_fbs4_m), SCORE_CARD_DETAILS_11("Auto", "fico-auto-score-4", "4", R.drawable.logo_fas4_m),
    SCORE_CARD_DETAILS_12("Bankcard", "fico-score-3", "3", R.drawable.logo_fs3_m), SCORE_CARD_DETAILS_13("Mortgage", "fico-score-2", "2", R.drawable.logo_fs2_m), SCORE_CARD_DETAILS_14("Bankcard", "fico-bankcard-2", "2", R.drawable.logo_fbs2_m), SCORE_CARD_DETAILS_15("Auto", "fico-auto-score-2", "2", R.drawable.logo_fas2_m),
    SCORE_CARD_DETAILS_16("Mortgage", "fico-score-10", "10", R.drawable.logo_fs10_m),SCORE_CARD_DETAILS_17("Mortgage", "fico-score-10T", "10T", R.drawable.logo_fs10t_m), SCORE_CARD_DETAILS_18("Bankcard", "fico-bankcard-10", "10", R.drawable.logo_fbs10_m), SCORE_CARD_DETAILS_20("Auto", "fico-auto-score-10", "10", R.drawable.logo_fas10_m);




    /**
     * Version string to the constants with that version; filled once by the static block below.
     */
    private static final Map<String, List<ScoreCardDetails>> mapOfScardCardDetailsToVersion = new LinkedHashMap<>();

    final private String score_type;
    final private String helpItem;
    final private String score_version;
    /**
     * Drawable resource id of the logo shown for this variant.
     */
    final private int scoreImageId;


    static {


        for (ScoreCardDetails scoreCardDetails : ScoreCardDetails.values()) {


            // Get-or-create: the first constant of a version creates the list, and later constants
            // of that version append to it.
            final List<ScoreCardDetails> scoreCardDetails1 = mapOfScardCardDetailsToVersion.get(scoreCardDetails.getScore_version());

            if (scoreCardDetails1 == null) {

                // A new list goes in only when the version has none yet, so an existing list is
                // never replaced.
                mapOfScardCardDetailsToVersion.put(scoreCardDetails.getScore_version(), new LinkedList<ScoreCardDetails>());
            }

            mapOfScardCardDetailsToVersion.get(scoreCardDetails.getScore_version()).add(scoreCardDetails);


        }

    }


    ScoreCardDetails(String score_type, String helpItem, String score_version, int scoreImageId) {

        this.score_type = score_type;
        this.helpItem = helpItem;
        this.score_version = score_version;
        this.scoreImageId = scoreImageId;
    }


    /**
     * Returns the live map and lists, so a caller's changes affect every other caller.
     */
    public static Map<String, List<ScoreCardDetails>> getMapOfScoreCardDetailsToVersion() {
        return mapOfScardCardDetailsToVersion;
    }


    public String getHelpItem() {
        return helpItem;
    }


    public int getScoreImageId() {
        return scoreImageId;
    }


    public String getScore_type() {
        return score_type;
    }


    public String getScore_version() {
        return score_version;
    }

}
