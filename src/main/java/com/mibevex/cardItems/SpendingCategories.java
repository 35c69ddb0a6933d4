package com.mibevex.cardItems;

/**
 * Spending categories of an alert setting. AlertSettingInfo reads them from a parcel with this
 * class's class loader; no member of it is used.
 */
public class SpendingCategories {
}
