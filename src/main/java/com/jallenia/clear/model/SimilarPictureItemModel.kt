/*
 * Describes one picture in a group of similar pictures and parcels it. Its hashCode and toString
 * replace the data-class versions, while equals stays generated over the same four properties. The
 * parcel stores fields in a different order from the constructor, so the creator reads them into
 * locals before building the object.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

data class SimilarPictureItemModel(
    val position: Int,
    val iconPath: String,
    var isSelect: Boolean,
    val createTime: Long
) : Parcelable {

    // Field order here differs from the constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, in Int arithmetic that wraps on
        // overflow. For example, with an iconPath hash of 7, isSelect true, createTime 0 and
        // position 2: 7*31+1=218, 218*31+0=6758, 6758*31+2=209500. Because isSelect is mutable and
        // hashed, toggling it while the object sits in a hash-based set or map moves it to another
        // bucket.
        var result = iconPath.hashCode()
        result = result * 31 + (if (isSelect) 1 else 0)
        result = result * 31 + createTime.hashCode()
        return result * 31 + position
    }

    override fun toString(): String {
        return "SimilarPictureItemModel(iconPath=$iconPath, isSelect=$isSelect, createTime=$createTime, position=$position)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SimilarPictureItemCreator()
    }

    class SimilarPictureItemCreator : Parcelable.Creator<SimilarPictureItemModel> {
        override fun createFromParcel(parcel: Parcel): SimilarPictureItemModel {
            val iconPath = parcel.readString()
            val isSelect = parcel.readInt() != 0
            val createTime = parcel.readLong()
            val position = parcel.readInt()
            return SimilarPictureItemModel(position, iconPath!!, isSelect, createTime)
        }

        override fun newArray(size: Int): Array<SimilarPictureItemModel?> {
            return arrayOfNulls(size)
        }
    }


}
