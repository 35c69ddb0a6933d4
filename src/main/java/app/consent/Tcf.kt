package app.consent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** The IAB TCF part of the config: version 2 with its vendor list. */
data class Tcf(val v2: V2) : Parcelable {
    // The vendor list is carried in the parcel as its JSON form.
    constructor(parcel: Parcel) : this(Gson().fromJson(parcel.readString(), V2::class.java) ?: V2(emptyMap()))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(v2))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tcf> {
        override fun createFromParcel(parcel: Parcel): Tcf = Tcf(parcel)
        override fun newArray(size: Int): Array<Tcf?> = arrayOfNulls(size)
    }
}

/** Vendors of the global vendor list by their id, and the list's version. */
data class V2(
    val vendors: Map<String, Vendor>,
    val vendorListVersion: Int? = null
)
