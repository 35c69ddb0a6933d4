package app.sync

import app.consent.ConfigEntry

/** The consent categories under the older name of the sync helpers. */
typealias DataCategory = ConfigEntry

/** A category's state as reported to Google Consent Mode. */
enum class DataConsentState { GRANTED, DENIED }
