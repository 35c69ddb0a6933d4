/*
 * Holds the five colour strings of the consent dialog and parcels them as five strings. The Parcel
 * constructor reads them back in the same order writeToParcel writes them, so the two must change
 * together. A null string read back becomes "".
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable

/** The colours of the consent dialog, as colour strings of the config. */
data class Palette(
    val dialogBackgroundColor: String,
    val dialogForegroundColor: String,
    val buttonBackgroundColor: String,
    val buttonForegroundColor: String,
    val linkColor: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: ""
    )

    /**
     * The write order here must match the reads of the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dialogBackgroundColor)
        dest.writeString(dialogForegroundColor)
        dest.writeString(buttonBackgroundColor)
        dest.writeString(buttonForegroundColor)
        dest.writeString(linkColor)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR appears as the static CREATOR field that Android looks up when
     * it reads a Palette from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Palette> {
        override fun createFromParcel(parcel: Parcel): Palette = Palette(parcel)
        override fun newArray(size: Int): Array<Palette?> = arrayOfNulls(size)
    }
}
