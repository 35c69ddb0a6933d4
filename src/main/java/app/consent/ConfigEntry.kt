package app.consent

/**
 * A consent category as the SDK stores it and sends it to the server, under its key.
 */
enum class ConfigEntry(val key: String) {
    Essential("ESSENTIAL"),
    Analytics("ANALYTICS"),
    Marketing("MARKETING"),
    Personalization("PERSONALIZATION"),
    OptOut("OPT_OUT"),
    Storage("STORAGE"),
    StorageSpecialFeature1("STORAGE_SPECIAL_FEATURE_1"),
    StorageSpecialFeature2("STORAGE_SPECIAL_FEATURE_2");

    companion object {
        /** The entry stored under [key], or null for a key the SDK does not know. */
        fun fromKey(key: String): ConfigEntry? = values().firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}
