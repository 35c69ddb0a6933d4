/*
 * Links card numbers 1 to 10 with hint string resource ids and indexes them by number in an
 * insertion-ordered map built when the enum loads. A lookup takes an Integer, and a number outside
 * 1 to 10 gets null from the map.
 */
package com.mibevex.extras;

import com.mibevex.R;

import java.util.LinkedHashMap;
import java.util.Map;

public enum  ScoreIndustryHint {

    CARD_1(1, R.string.title_score_card_1),
    CARD_2(2, R.string.title_score_card_2),
    CARD_3(3, R.string.title_score_card_3),
    CARD_4(4, R.string.title_score_card_4),
    CARD_5(5, R.string.title_score_card_5),
    CARD_6(6, R.string.title_score_card_6),
    CARD_7(7, R.string.title_score_card_7),
    CARD_8(8, R.string.title_score_card_8),
    CARD_9(9, R.string.title_score_card_9),
    CARD_10(10, R.string.title_score_card_10);


    private static final Map<Integer,ScoreIndustryHint> mapOfCardIdTOIndustryHint = new LinkedHashMap<>();

    static {

        // Keys come from the explicit card number, not the ordinal, so reordering the constants
        // changes only the map's iteration order, not its lookups.
        for (ScoreIndustryHint industryHint : ScoreIndustryHint.values()) {

            mapOfCardIdTOIndustryHint.put(industryHint.getCardNumber(), industryHint);
        }

    }
    private final int cardNumber;
    /**
     * String resource id, resolved to text through Android Resources by the caller.
     */
    private final int hintStringId;

     ScoreIndustryHint(int cardNumber, int hintStringId) {
        this.cardNumber = cardNumber;
        this.hintStringId = hintStringId;
    }

    /**
     * Returns the live map, not a copy.
     */
    public static Map<Integer, ScoreIndustryHint> getMapOfCardIdTOIndustryHint() {
        return mapOfCardIdTOIndustryHint;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public int getHintStringId() {
        return hintStringId;
    }
}
