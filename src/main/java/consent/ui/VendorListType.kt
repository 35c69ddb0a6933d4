package consent.ui

/** The vendor-list field a partner count is taken from. */
enum class VendorListType { Purpose, SpecialPurpose, Feature, SpecialFeature, DataCategories, LegIntPurposes }
