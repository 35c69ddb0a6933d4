package app.consent.compose

/** The pages of the consent UI, in the order the slide animation follows. */
enum class ScreenType { DRAWER, PREFERENCES, THIRD_PARTIES, STORAGE_DISCLOSURES }

/** Which way the consent UI slides when the page changes. */
enum class SlideDirection { FORWARD, BACKWARD, NONE }
