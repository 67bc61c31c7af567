/*
 * A Parcelable holder of an id, a type code and a url, written as two ints and a string.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageModel(//相片展示
    val id: Int,
    val type: Int,
    val url: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PreviewImageCreator()
    }

    class PreviewImageCreator : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(parcel: Parcel): PreviewImageModel {
            // The two ints come back in write order, id before type; swapping the reads would
            // silently exchange them, since both are plain ints.
            return PreviewImageModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PreviewImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
