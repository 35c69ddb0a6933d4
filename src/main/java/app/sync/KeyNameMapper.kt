/*
 * Returns a ConfigEntry's key property as it is.
 */
package app.sync

import app.consent.ConfigEntry

object KeyNameMapper {

    fun keyOf(entry: ConfigEntry): String = entry.key
}
