package app.consent2

/** One change to the TCF consent state, handed to TcfStateManager.dispatch. */
sealed class ConsentAction {
    data class PurposeConsent(val id: Int, val value: Boolean) : ConsentAction()
    data class PurposeLegitimateInterest(val id: Int, val value: Boolean) : ConsentAction()
    data class VendorConsent(val id: Int, val value: Boolean) : ConsentAction()
    data class VendorLegitimateInterest(val id: Int, val value: Boolean) : ConsentAction()
    data class SpecialFeatureConsent(val id: Int, val value: Boolean) : ConsentAction()
    /** A storage category (special feature id) switched for all its purposes. */
    data class CategoryConsent(val id: Int, val value: Boolean) : ConsentAction()
    data class AvailablePurposes(
        val purposeIds: List<Int>,
        val legitimateInterestPurposeIds: Set<Int>,
        val value: Boolean
    ) : ConsentAction()
}
