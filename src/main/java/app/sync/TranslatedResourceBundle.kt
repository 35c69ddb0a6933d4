package app.sync

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections
import java.util.Enumeration
import java.util.ResourceBundle
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's texts for one language, by their dot keys ("iab.purposes.1.name"). As with every
 * ResourceBundle, getString throws MissingResourceException for a key it does not hold.
 */
class TranslatedResourceBundle private constructor(
    private val strings: Map<String, String>,
    val language: String
) : ResourceBundle(), Parcelable {

    val size: Int get() = strings.size

    override fun handleGetObject(key: String): Any? = strings[key]

    override fun getKeys(): Enumeration<String> = Collections.enumeration(strings.keys)

    fun toMap(): Map<String, String> = strings

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeInt(strings.size)
        for ((k, v) in strings) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TranslatedResourceBundle> {
        /** The bundles made by [create], by language, until [clearCache]. */
        private val cache = ConcurrentHashMap<String, TranslatedResourceBundle>()

        fun create(strings: Map<String, String>?, language: String): TranslatedResourceBundle =
            TranslatedResourceBundle(LinkedHashMap(strings ?: emptyMap()), language).also { cache[language] = it }

        /** A bundle for use while the real texts cannot be had; it is not kept. */
        fun createFallback(strings: Map<String, String>?, language: String): TranslatedResourceBundle =
            TranslatedResourceBundle(LinkedHashMap(strings ?: emptyMap()), language)

        /** The kept bundle of [language], else one made from [strings]. */
        fun forLanguage(strings: Map<String, String>?, language: String): TranslatedResourceBundle =
            cache[language] ?: create(strings, language)

        fun clearCache() = cache.clear()

        override fun createFromParcel(parcel: Parcel): TranslatedResourceBundle {
            val language = parcel.readString() ?: ""
            val map = LinkedHashMap<String, String>()
            repeat(parcel.readInt()) { map[parcel.readString() ?: ""] = parcel.readString() ?: "" }
            return TranslatedResourceBundle(map, language)
        }

        override fun newArray(size: Int): Array<TranslatedResourceBundle?> = arrayOfNulls(size)
    }
}
