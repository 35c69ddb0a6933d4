package com.mibevex.widget;

/**
 * Told by a DonutProgress when its score donut or its score difference badge is tapped, with the
 * position kept in the donut's tag (0 without one).
 */
public interface DonutClickListener {

    void scoreDiffBadgeClicked(DonutProgress donutProgress, int position);

    void scoreDonutClicked(DonutProgress donutProgress, int position);
}
