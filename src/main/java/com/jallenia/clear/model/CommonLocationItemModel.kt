/*
 * Groups location entries under one pictureTime with a selection flag, and writes the whole group,
 * nested CommonLocationModel records included, into a Parcel.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class CommonLocationItemModel(
    var isSelect: Boolean,
    val pictureTime: String,
    val modeList: ArrayList<CommonLocationModel>
) : Parcelable {

    /** The location screens' name for [isSelect]. */
    var isSelected: Boolean
        get() = isSelect
        set(value) { isSelect = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(pictureTime)
        // Writing the size before the entries tells the creator how many nested records to read;
        // for two entries the parcel holds the flag, the time string, 2, then two
        // CommonLocationModel records in list order.
        parcel.writeInt(modeList.size)
        modeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CommonLocationItemCreator()
    }

    class CommonLocationItemCreator : Parcelable.Creator<CommonLocationItemModel> {
        override fun createFromParcel(parcel: Parcel): CommonLocationItemModel {
            return CommonLocationItemModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                arrayListOf<CommonLocationModel>().apply {
                    repeat(parcel.readInt()) {
                        add(CommonLocationModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }


        override fun newArray(size: Int): Array<CommonLocationItemModel?> {
            return arrayOfNulls(size)
        }
    }


}
