package app.consent2

/** Fixed ids of the IAB TCF v2.2 policy. */
object IabIds {
    /** The purposes that may rest on legitimate interest. */
    fun purposeIds(): List<Int> = listOf(2, 7, 8, 9, 10, 11)

    /** The standard stacks of the policy. */
    fun stackIds(): List<Int> = (1..45).toList()
}

/** How the SDK's categories meet the IAB TCF ids. */
object IabMappings {
    /** The IAB stack shown for a category; no category is given one. */
    fun stacks(): Map<app.consent.ConfigEntry, Int> = emptyMap()

    fun legIntIds(): List<Int> = IabIds.purposeIds()
}
