/*
 * Holds one location entry with its icon path, address, a count kept as text, a creation timestamp
 * and a selection flag, parcelled as one flat record.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class CommonLocationModel(
    val iconPath: String,
    var isSelect: Boolean,
    val addr: String,
    var nums: String,
    val createTime: Long
) : Parcelable {

    /** The location screens' name for [isSelect]. */
    var isSelected: Boolean
        get() = isSelect
        set(value) { isSelect = value }

    /**
     * The order written is iconPath, the flag as 1 or 0, addr, nums, createTime. The creator reads
     * the same five values in the same order, and its !! on each string throws if a null string
     * comes back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(addr)
        parcel.writeString(nums)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CommonLocationCreator()
    }

    class CommonLocationCreator : Parcelable.Creator<CommonLocationModel> {
        override fun createFromParcel(parcel: Parcel): CommonLocationModel {
            return CommonLocationModel(
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<CommonLocationModel?> {
            return arrayOfNulls(size)
        }
    }


}
