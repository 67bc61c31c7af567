/*
 * Carries an album's icon id, name, running total size and FileBean list, and flattens them into a
 * Parcel so they can pass between Android components.
 */
package com.jallenia.clear.model

import android.os.Parcel
import android.os.Parcelable

import com.jallenia.clear.bean.FileBean

data class AlbumModel(
    val albumIcon: Int,
    val albumName: String,
    var albumTotalSize: Long,
    val imageList: MutableList<FileBean>,
) : Parcelable {

    /**
     * The write order is the wire format: int, string, long, then the list count followed by each
     * FileBean's own record. createFromParcel reads in exactly this order, so any change on one
     * side must be mirrored on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(albumIcon)
        parcel.writeString(albumName)
        parcel.writeLong(albumTotalSize)
        parcel.writeInt(imageList.size)
        imageList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR = AlbumCreator()
    }

    class AlbumCreator : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            return AlbumModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                mutableListOf<FileBean>().apply {
                    // The count written first decides how many FileBean records are read; a count
                    // of 0 yields an empty list.
                    repeat(parcel.readInt()) {
                        add(FileBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }


        override fun newArray(size: Int): Array<AlbumModel?> {
            return arrayOfNulls(size)
        }
    }


}
