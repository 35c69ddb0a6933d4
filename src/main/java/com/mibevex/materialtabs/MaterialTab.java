package com.mibevex.materialtabs;

/**
 * One tab of a MaterialTabHost. The fragments keep a reference to their tab; no member of it is
 * used.
 */
public class MaterialTab {
}
