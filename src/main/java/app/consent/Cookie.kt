/*
 * Carries one cookie's four text fields and lets Android pass it in a Parcel: writeToParcel writes
 * the strings in order, and the Parcel constructor, called through CREATOR, reads them back in
 * that same order.
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable

data class Cookie(
    val expiry: String,
    val purpose: String,
    val provider: String,
    val classification: String,
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes; a null string read back becomes empty text.
     */
    constructor(parcel: Parcel) : this(
        expiry = parcel.readString() ?: "",
        purpose = parcel.readString() ?: "",
        provider = parcel.readString() ?: "",
        classification = parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiry)
        parcel.writeString(purpose)
        parcel.writeString(provider)
        parcel.writeString(classification)
    }

    companion object {
        @JvmField
        val CREATOR = CookieCreator()
    }

    class CookieCreator : Parcelable.Creator<Cookie> {
        override fun createFromParcel(parcel: Parcel): Cookie {
            return Cookie(parcel)
        }

        override fun newArray(size: Int): Array<Cookie?> {
            return arrayOfNulls(size)
        }
    }
}
