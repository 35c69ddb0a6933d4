/*
 * Wraps one Tcf and sends it through a Parcel as a nested Parcelable, reading it back with Tcf's
 * class loader.
 */
package app.consent

import android.os.Parcelable

data class Iab(
    val tcf: Tcf
) : Parcelable {
    constructor(parcel: android.os.Parcel) : this(
        tcf = parcel.readParcelable<Tcf>(Tcf::class.java.classLoader) ?: Tcf(V2(emptyMap()))
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeParcelable(tcf, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = IabCreator()
    }

    class IabCreator : Parcelable.Creator<Iab> {
        override fun createFromParcel(parcel: android.os.Parcel): Iab {
            return Iab(parcel)
        }

        override fun newArray(size: Int): Array<Iab?> {
            return arrayOfNulls(size)
        }
    }
}
