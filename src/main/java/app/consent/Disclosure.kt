/*
 * Describes one disclosed item and sends it through a Parcel; there is no Parcel constructor, so
 * DisclosureCreator.createFromParcel builds the object directly and must read fields in the order
 * writeToParcel writes them.
 */
package app.consent

import android.os.Parcel
import android.os.Parcelable

data class Disclosure(
    val name: String,
    val provider: String,
    val expiry: String,
    val purpose: String,
    val type: DisclosureType?,
    val classification: String,
    val rule: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name);
        out.writeString(provider);
        out.writeString(expiry);
        out.writeString(purpose);
        // A 0 marks a missing type; otherwise 1 is followed by the type's name, so a null type
        // takes one int and a set one takes an int and a string.
        if (type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(type.name);
        }
        out.writeString(classification);
        out.writeString(rule);
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Disclosure> = DisclosureCreator()
    }

    class DisclosureCreator : Parcelable.Creator<Disclosure> {
        override fun createFromParcel(parcel: Parcel): Disclosure {
            return Disclosure(
                name = parcel.readString()!!,
                provider = parcel.readString()!!,
                expiry = parcel.readString()!!,
                purpose = parcel.readString()!!,
                type = if (parcel.readInt() == 0) {
                    null
                } else {
                    DisclosureType.valueOf(parcel.readString()!!)
                },
                classification = parcel.readString()!!,
                rule = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Disclosure?> {
            return arrayOfNulls(size)
        }
    }
}
