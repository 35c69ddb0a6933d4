/*
 * Describes one entry of a navigation drawer list: a display name, badge text, an integer image id
 * and an item number. Flags mark the entry as a divider or header and say whether an indicator
 * image is shown. It holds values only.
 */
package com.mibevex.cardItems;

public class NavigationDrawerItem {
    private String badgeText;
    private String itemDisplayName;
    /**
     * Both ints are 0 until set.
     */
    private int itemImageId;
    private int itemNumber;
    /**
     * Only isDivider and isHeader have explicit initial values. hasIndicatorImage gets the boolean
     * default, so all three flags start false.
     */
    private boolean hasIndicatorImage, isDivider = false, isHeader = false;

    public String getBadgeText() {
        return badgeText;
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

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isHasIndicatorImage() {
        return hasIndicatorImage;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public void setHasIndicatorImage(boolean hasIndicatorImage) {
        this.hasIndicatorImage = hasIndicatorImage;
    }

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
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
}
