/*
 * Groups up to three ScoreItem objects, each in its own slot (tu, efx, exp), with shared display
 * data. That data is a usage help text, an icon label, two integer icon ids, a Help item and three
 * type or version strings. Any slot may be null, and its getter then returns null. Serializing a
 * group also serializes every non-null ScoreItem and the Help item, so the Help item's class must
 * be Serializable when one is set.
 */
package com.mibevex.cardItems;

import com.mibevex.pojo.generalhelp.Help;

import java.io.Serializable;

public class ScoreItemGroups implements Serializable {

    private String usageHelpText, scoreIconLabel;
    /**
     * These three strings are public as well as having getters and setters, so code can change
     * them directly without any setter running.
     */
    public String groupVersion, osvType, informaType;
    /**
     * Both icon ids are 0 until set.
     */
    private int scoreIconId, scoreIconVersionListId;
    private Help helpItem;
    /**
     * The slots hold independent references. If the same ScoreItem is placed in two slots, a
     * change made through one getter shows up through the other.
     */
    private ScoreItem tuScoreItem, efxScoreItem, expScoreItem;

    public ScoreItemGroups() {
    }

    public ScoreItem getEfxScoreItem() {
        return efxScoreItem;
    }

    public ScoreItem getExpScoreItem() {
        return expScoreItem;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public Help getHelpItem() {
        return helpItem;
    }

    public String getInformaType() {
        return informaType;
    }

    public String getOsvType() {
        return osvType;
    }

    public int getScoreIconId() {
        return scoreIconId;
    }

    public String getScoreIconLabel() {
        return scoreIconLabel;
    }

    public int getScoreIconVersionListId() {
        return scoreIconVersionListId;
    }

    public ScoreItem getTuScoreItem() {
        return tuScoreItem;
    }

    public String getUsageHelpText() {
        return usageHelpText;
    }

    public void setEfxScoreItem(ScoreItem efxScoreItem) {
        this.efxScoreItem = efxScoreItem;
    }

    public void setExpScoreItem(ScoreItem expScoreItem) {
        this.expScoreItem = expScoreItem;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public void setHelpItem(Help helpItem) {
        this.helpItem = helpItem;
    }

    public void setInformaType(String informaType) {
        this.informaType = informaType;
    }

    public void setOsvType(String osvType) {
        this.osvType = osvType;
    }

    public void setScoreIconId(int scoreIconId) {
        this.scoreIconId = scoreIconId;
    }

    public void setScoreIconLabel(String scoreIconLabel) {
        this.scoreIconLabel = scoreIconLabel;
    }

    public void setScoreIconVersionListId(int scoreIconVersionListId) {
        this.scoreIconVersionListId = scoreIconVersionListId;
    }

    public void setTuScoreItem(ScoreItem tuScoreItem) {
        this.tuScoreItem = tuScoreItem;
    }

    public void setUsageHelpText(String usageHelpText) {
        this.usageHelpText = usageHelpText;
    }
}
