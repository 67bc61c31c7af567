/*
 * Holds one dated group of similar pictures with a selection flag and label text, and parcels the
 * group with its SimilarPictureItemModel entries nested inside.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SimilarPictureModel(
    val pictureTime: String,
    var isSelectedText: String,
    var isSelected: Boolean,
    val mList: ArrayList<SimilarPictureItemModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureTime)
        parcel.writeString(isSelectedText)
        parcel.writeInt(if (isSelected) 1 else 0)
        // The list size precedes the items so the creator knows how many to read; a group of 3
        // writes pictureTime, isSelectedText, the flag, 3, then three item records, each of
        // string, int, long, int.
        parcel.writeInt(mList.size)
        mList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SimilarPictureCreator()
    }

    class SimilarPictureCreator : Parcelable.Creator<SimilarPictureModel> {
        override fun createFromParcel(parcel: Parcel): SimilarPictureModel {
            return SimilarPictureModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                arrayListOf<SimilarPictureItemModel>().apply {
                    // Item records are decoded by SimilarPictureItemModel.CREATOR, so this nested
                    // layout must stay in step with that class's writeToParcel.
                    repeat(parcel.readInt()) {
                        add(SimilarPictureItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }


        override fun newArray(size: Int): Array<SimilarPictureModel?> {
            return arrayOfNulls(size)
        }
    }


}
