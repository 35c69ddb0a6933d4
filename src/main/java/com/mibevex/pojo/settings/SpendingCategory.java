package com.mibevex.pojo.settings;

/**
 * One entry of Ptm's "spending_categories"; no field of it is read.
 */
public class SpendingCategory {

}
