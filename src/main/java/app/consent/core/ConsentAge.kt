package app.consent.core

/** Consent ages as the drawer states them. */
object ConsentAge {
    private const val SECONDS_PER_MONTH = 30L * 24 * 60 * 60

    /** Whole months in an age given in seconds (as the expiration is kept); none gives 0. */
    fun toMonths(seconds: Long?): Int = ((seconds ?: 0L) / SECONDS_PER_MONTH).toInt()
}

/** The behaviour a dialog variant brings with it. */
class ConsentVariant private constructor(private val name: String?) {
    /** No variant consents to analytics on the user's behalf. */
    fun analyticsAlwaysConsentTo(): Boolean = false

    companion object {
        fun of(name: String?): ConsentVariant = ConsentVariant(name)
    }
}
