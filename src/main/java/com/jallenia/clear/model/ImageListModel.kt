/*
 * Pairs two paths with a selection flag and parcels them as two strings followed by an int.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class ImageListModel(
    val ImagePath: String,
    val filePath: String,
    var isSelect: Boolean

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ImagePath)
        parcel.writeString(filePath)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ImageListCreator()
    }

    class ImageListCreator : Parcelable.Creator<ImageListModel> {
        override fun createFromParcel(parcel: Parcel): ImageListModel {
            // Values are read in write order; readInt()!=0 turns the stored 1 or 0 back into
            // isSelect, and a null string from the parcel makes !! throw NullPointerException.
            return ImageListModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ImageListModel?> {
            return arrayOfNulls(size)
        }
    }


}
