/*
 * Config is a Parcelable snapshot of consent settings that can be written to and rebuilt from an
 * Android Parcel. The parcel constructor and writeToParcel must handle the same fields in the same
 * order, because a Parcel has no field names, only a sequence of values. Maps and nested lists go
 * through helper methods on ConfigCreator, which both directions reach through CREATOR. When read
 * back, most null strings become empty strings, a missing iab or palette is replaced with a
 * default, and region, country, variant and iabEnabled stay nullable.
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable

// Data class representing our consent management configuration.
data class Config(
    val allowTimeout: Boolean,
    val ccpaRelaxed: Boolean,
    val configId: String,
    val crossDomain: Boolean,
    val customerId: String,
    val domains: List<String>,
    val forceManagePreferences: Boolean,
    val googleConsent: Boolean,
    val gpcSupport: Boolean,
    val managePreferencesEnabled: Boolean,
    val policyLinkInDrawer: Boolean,
    val policyLinkText: String,
    val storagePolicyHref: String,
    val timeoutSeconds: Int,
    val iframeBlocking: String,
    val disclosedVendorCount: Int,
    val theme: String,
    val iab: Iab,
    val cookies: Map<String, Cookie>,
    val scripts: Map<String, String>,
    val iframes: Map<String, String>,
    val additionalLinks: List<List<String>>?,
    val mode: String,
    val legacyBrowserSupport: Boolean,
    val forcedClassifyEnabled: Boolean,
    val policyLink: String,
    val palette: Palette,
    var region: String?,
    var country: String?,
    var variant: String?,
    val remoteConsent: Boolean,
    val iabEnabled: Boolean?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<Config> {
        override fun createFromParcel(parcelIn: Parcel): Config {
            return Config(parcelIn)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count written by encodeCookieMap, then that many key and cookie pairs.
         * LinkedHashMap keeps them in the order they were written. A null key is stored as "", so
         * two null keys end up as a single entry. A null cookie is replaced by a Cookie made of
         * four empty strings.
         */
        fun parseCookieMap(parcel: Parcel): Map<String, Cookie> {
            val count = parcel.readInt()
            val map = LinkedHashMap<String, Cookie>()
            for (i in 0 until count) {
                map[parcel.readString() ?: ""] = parcel.readParcelable<Cookie>(Cookie::class.java.classLoader)
                    ?: Cookie("", "", "", "")
            }
            return map
        }

        /**
         * Writes the entry count first so parseCookieMap knows how many key and value pairs to
         * read. Each value is written with flags 0.
         */
        fun encodeCookieMap(parcel: Parcel, map: Map<String, Cookie>) {
            parcel.writeInt(map.size)
            for (entry in map) {
                parcel.writeString(entry.key)
                parcel.writeParcelable(entry.value, 0)
            }
        }

        /**
         * Works the same way as parseCookieMap, except that a null key or a null value each become
         * "".
         */
        fun parseStringMap(parcel: Parcel): Map<String, String> {
            val count = parcel.readInt()
            val map = LinkedHashMap<String, String>()
            for (i in 0 until count) {
                map[parcel.readString() ?: ""] = parcel.readString() ?: ""
            }
            return map
        }

        fun encodeStringMap(parcel: Parcel, map: Map<String, String>) {
            parcel.writeInt(map.size)
            for (entry in map) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        // A size of -1 marks a null list.
        fun parseNestedLists(parcel: Parcel): List<List<String>>? {
            val size = parcel.readInt()
            if (size == -1) {
                return null
            }

            // Inner lists have no null marker. An inner size of 0 gives an empty list, and a null
            // item is read back as "".
            val outerList = ArrayList<List<String>>()
            for (i in 0 until size) {
                val innerSize = parcel.readInt()
                val innerList = ArrayList<String>()
                for (j in 0 until innerSize) {
                    innerList += parcel.readString() ?: ""
                }
                outerList += innerList
            }

            return outerList
        }

        /**
         * The layout mirrors parseNestedLists. For example, [["a","b"],[]] is written as 2, 2,
         * "a", "b", 0, and a null list is written as -1 alone.
         */
        fun encodeNestedLists(parcel: Parcel, data: List<List<String>>?) {
            if (data == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(data.size)
                for (innerList in data) {
                    parcel.writeInt(innerList.size)
                    for (item in innerList) {
                        parcel.writeString(item)
                    }
                }
            }
        }
    }

    /**
     * Each read here must match the write at the same position in writeToParcel. Reordering,
     * adding or removing one field on only one side shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        allowTimeout = parcel.readByte() != 0.toByte(),
        ccpaRelaxed = parcel.readByte() != 0.toByte(),
        configId = parcel.readString() ?: "",
        crossDomain = parcel.readByte() != 0.toByte(),
        customerId = parcel.readString() ?: "",
        domains = parcel.createStringArrayList() ?: emptyList(),
        forceManagePreferences = parcel.readByte() != 0.toByte(),
        googleConsent = parcel.readByte() != 0.toByte(),
        gpcSupport = parcel.readByte() != 0.toByte(),
        managePreferencesEnabled = parcel.readByte() != 0.toByte(),
        policyLinkInDrawer = parcel.readByte() != 0.toByte(),
        policyLinkText = parcel.readString() ?: "",
        storagePolicyHref = parcel.readString() ?: "",
        timeoutSeconds = parcel.readInt(),
        iframeBlocking = parcel.readString() ?: "",
        disclosedVendorCount = parcel.readInt(),
        theme = parcel.readString() ?: "",
        iab = parcel.readParcelable<Iab>(Iab::class.java.classLoader)
            ?: Iab(Tcf(V2(emptyMap()))),
        cookies = CREATOR.parseCookieMap(parcel),
        scripts = CREATOR.parseStringMap(parcel),
        iframes = CREATOR.parseStringMap(parcel),
        additionalLinks = CREATOR.parseNestedLists(parcel),
        mode = parcel.readString() ?: "",
        legacyBrowserSupport = parcel.readByte() != 0.toByte(),
        forcedClassifyEnabled = parcel.readByte() != 0.toByte(),
        policyLink = parcel.readString() ?: "",
        palette = parcel.readParcelable<Palette>(Palette::class.java.classLoader)
            ?: ConsentRecordDefaults.createDefault().palette,
        region = parcel.readString(),
        country = parcel.readString(),
        variant = parcel.readString(),
        remoteConsent = parcel.readByte() != 0.toByte(),
        iabEnabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as the bytes 1 or 0. The constructor treats any nonzero byte as
        // true.
        dest.writeByte(if (allowTimeout) 1 else 0)
        dest.writeByte(if (ccpaRelaxed) 1 else 0)
        dest.writeString(configId)
        dest.writeByte(if (crossDomain) 1 else 0)
        dest.writeString(customerId)
        dest.writeStringList(domains)
        dest.writeByte(if (forceManagePreferences) 1 else 0)
        dest.writeByte(if (googleConsent) 1 else 0)
        dest.writeByte(if (gpcSupport) 1 else 0)
        dest.writeByte(if (managePreferencesEnabled) 1 else 0)
        dest.writeByte(if (policyLinkInDrawer) 1 else 0)
        dest.writeString(policyLinkText)
        dest.writeString(storagePolicyHref)
        dest.writeInt(timeoutSeconds)
        dest.writeString(iframeBlocking)
        dest.writeInt(disclosedVendorCount)
        dest.writeString(theme)
        // The flags received here are passed on to the nested Iab and Palette parcelables.
        dest.writeParcelable(iab, flags)
        CREATOR.encodeCookieMap(dest, cookies)
        CREATOR.encodeStringMap(dest, scripts)
        CREATOR.encodeStringMap(dest, iframes)
        CREATOR.encodeNestedLists(dest, additionalLinks)
        dest.writeString(mode)
        dest.writeByte(if (legacyBrowserSupport) 1 else 0)
        dest.writeByte(if (forcedClassifyEnabled) 1 else 0)
        dest.writeString(policyLink)
        dest.writeParcelable(palette, flags)
        dest.writeString(region)
        dest.writeString(country)
        dest.writeString(variant)
        dest.writeByte(if (remoteConsent) 1 else 0)
        // writeValue records a type tag with the value, so a null iabEnabled can be read back as
        // null rather than false.
        dest.writeValue(iabEnabled)
    }
}
