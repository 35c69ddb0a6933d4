/*
 * Supplies millisecond time spans used to space x-axis labels and maps a bureau name to its
 * timeline colour resource.
 */
package com.mibevex.widget.timeline;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.extras.Bureau;

public class ScoreHistoryUtils {

    /**
     * Values are milliseconds stored as floats so they compare directly with chart x values.
     */
    public static final float oneMinute = 1000 * 60;

    public static final float oneHour = oneMinute * 60;

    public static final float oneDay = oneHour * 24;

    public static final float oneWeek = oneDay * 7;

    /**
     * A month is fixed at 30 days (2,592,000,000 ms), so oneYear is 360 days, not a calendar year.
     */
    public static final float oneMonth = oneDay * 30;

    public static final float threeMonths = oneMonth * 3;

    public static final float sixMonths = oneMonth * 6;

    public static final float oneYear = oneMonth * 12;

    /**
     * Matches bureau names without regard to case; null or any unmatched name falls back to black.
     */
    public static int getColorForBureau(String bureau) {
        if (Bureau.Equifax.getName().equalsIgnoreCase(bureau)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.timeline_efx);
        } else if (Bureau.TransUnion.getName().equalsIgnoreCase(bureau)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.timeline_tu);
        } else if (Bureau.Experian.getName().equalsIgnoreCase(bureau)) {
            return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.timeline_exp);
        }
        return MibeVexApplication.getInstance().getResources().getColor(AppResources.color.black);
    }
}
