/*
 * Describes one row of a "more" menu list: a display name, optional badge text, integer image ids
 * and an item number. Flags mark the row as a divider, spacer, footer or action item. The class
 * only stores values that are set through setters and read back through getters. Nothing stops
 * several of these flags from being true at once, so whatever reads them decides which one takes
 * effect.
 */
package com.mibevex.cardItems;

public class MoreMenuItem {
    /**
     * The image ids are 0 until set. hasAccessoryImage is a separate flag, so accessoryImageId is
     * never itself tested for presence here.
     */
    private int accessoryImageId;
    private String badgeText;
    private String itemDisplayName;
    private int itemImageId;
    private int itemNumber;
    private boolean hasAccessoryImage;
    /**
     * These four flags start false, so a freshly built item has none of these roles until a setter
     * turns one on.
     */
    private boolean isDivider = false;
    private boolean spacer = false;
    private boolean footer = false;
    private boolean actionItem = false;

    public int getAccessoryImageId() {
        return accessoryImageId;
    }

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

    public boolean isActionItem() {
        return actionItem;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isFooter() {
        return footer;
    }

    public boolean isHasAccessoryImage() {
        return hasAccessoryImage;
    }

    public boolean isSpacer() {
        return spacer;
    }

    public void setAccessoryImageId(int accessoryImageId) {
        this.accessoryImageId = accessoryImageId;
    }

    public void setActionItem(boolean actionItem) {
        this.actionItem = actionItem;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public void setDivider(boolean isDivider) {
        this.isDivider = isDivider;
    }

    public void setFooter(boolean footer) {
        this.footer = footer;
    }

    public void setHasAccessoryImage(boolean hasAccessoryImage) {
        this.hasAccessoryImage = hasAccessoryImage;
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

    public void setSpacer(boolean spacer) {
        this.spacer = spacer;
    }
}
