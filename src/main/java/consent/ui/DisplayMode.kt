package consent.ui

/** How the consent UI is shown: a dialog, a full-screen fragment or a bottom sheet. */
enum class DisplayMode { DIALOG, FRAGMENT, BOTTOM_SHEET }
