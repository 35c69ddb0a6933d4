/*
 * Carries retention counts per purpose and per special purpose plus a standard value, and sends
 * them through a Parcel. Both maps go through the creator's writeMap and readMap helpers, with the
 * standard value written between them, so the constructor must read purposes, stdRetention and
 * specialPurposes in exactly that order.
 */
package app.consent

import android.os.Parcelable

data class DataRetention(
    val purposes: Map<String, Int>,
    val stdRetention: Int,
    val specialPurposes: Map<String, Int>
) : Parcelable {
    constructor(parcel: android.os.Parcel) : this(
        purposes = CREATOR.readMap(parcel),
        stdRetention = parcel.readInt(),
        specialPurposes = CREATOR.readMap(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        CREATOR.writeMap(parcel, purposes)
        parcel.writeInt(stdRetention)
        CREATOR.writeMap(parcel, specialPurposes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = DataRetentionCreator()
    }

    class DataRetentionCreator : Parcelable.Creator<DataRetention> {
        override fun createFromParcel(parcel: android.os.Parcel): DataRetention {
            return DataRetention(parcel)
        }

        override fun newArray(size: Int): Array<DataRetention?> {
            return arrayOfNulls(size)
        }

        // Map is stored as its size followed by key/value pairs
        fun readMap(parcel: android.os.Parcel): Map<String, Int> {
            // A LinkedHashMap keeps pairs in written order; a null key reads as empty text, and a
            // repeated key keeps the later value.
            return LinkedHashMap<String, Int>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString().orEmpty()
                    val value = parcel.readInt()
                    put(key, value)
                }
            }
        }

        /**
         * For example, {a=30} is written as 1, then a, then 30.
         */
        fun writeMap(parcel: android.os.Parcel, map: Map<String, Int>) {
            parcel.writeInt(map.size)
            for ((key, value) in map) {
                parcel.writeString(key)
                parcel.writeInt(value)
            }
        }
    }
}
