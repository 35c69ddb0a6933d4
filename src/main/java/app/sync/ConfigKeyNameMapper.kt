package app.sync

import app.consent.ConfigEntry

/**
     * Maps ConfigEntry to its key.
     */
    object ConfigKeyNameMapper {
        /**
         * Returns the key unchanged, matching KeyNameMapper.keyOf for the same entry.
         */
        fun keyOf(configEntry: ConfigEntry): String = configEntry.key
    }
