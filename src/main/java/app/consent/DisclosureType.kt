package app.consent

/** Where a disclosed item stores its data. */
enum class DisclosureType { COOKIE, LOCAL_STORAGE, SESSION_STORAGE, INDEXED_DB, PIXEL }
