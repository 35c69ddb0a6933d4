/*
 * Describes one row of a simulator feature list. The row has a display name, action code, integer
 * image id, item number and sorting order, plus flags for header, divider, best action, warning
 * code and expanded state. A warning-code row also carries a title, a description and an image id.
 * Nothing here stops several of these flags from being set together.
 */
package com.mibevex.cardItems;

public class SimulatorFeaturedListItem {
    private String itemDisplayName, warningCodeTitle, warningCodeDesc, actionCode;
    /**
     * sortingOrder is only stored; this class never sorts or compares by it. It defaults to 0, so
     * items without an explicit order all share the same value.
     */
    private int itemImageId, itemNumber, warningCodeImageId, sortingOrder;
    /**
     * Every flag starts false. isBestAction has no initializer but gets the boolean default.
     */
    private boolean isDivider = false, isHeader = false, isBestAction, isWarningCode = false, isExpanded = false;

    public SimulatorFeaturedListItem() {

    }


    public String getActionCode() {
        return actionCode;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public int getItemImageId() {
        return itemImageId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getSortingOrder() {
        return sortingOrder;
    }

    public boolean isBestAction() {
        return isBestAction;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isWarningCode() {
        return isWarningCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setBestAction(boolean bestAction) {
        isBestAction = bestAction;
    }

    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public void setItemImageId(int itemImageId) {
        this.itemImageId = itemImageId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setSortingOrder(int sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public void setWarningCode(boolean warningCode) {
        isWarningCode = warningCode;
    }

    // warning codes

    public String getWarningCodeDesc() {
        return warningCodeDesc;
    }

    public int getWarningCodeImageId() {
        return warningCodeImageId;
    }

    public String getWarningCodeTitle() {
        return warningCodeTitle;
    }

    /**
     * Setting a warning field does not set isWarningCode, and the flag does not clear these
     * fields. The three warning values stay null or 0 until set.
     */
    public void setWarningCodeDesc(String warningCodeDesc) {
        this.warningCodeDesc = warningCodeDesc;
    }

    public void setWarningCodeImageId(int warningCodeImageId) {
        this.warningCodeImageId = warningCodeImageId;
    }

    public void setWarningCodeTitle(String warningCodeTitle) {
        this.warningCodeTitle = warningCodeTitle;
    }
}
