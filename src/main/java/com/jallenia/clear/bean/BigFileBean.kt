/*
 * Holds a file's name, path, size, creation time, suffix, digest and selection flag, and carries
 * it between Android components as a Parcelable. A Parcel is read positionally, so writeToParcel
 * and createFromParcel must keep the same field order; adding a field means inserting it at the
 * same position in both.
 */
package com.jallenia.clear.bean

import android.os.Parcel
import android.os.Parcelable

data class BigFileBean constructor(
    var isSelect: Boolean = false, //是否选择
    val fileName: String = "", //文件名称
    val filePath: String = "",
    val fileSize: Long = 0L,
    val fileCreationDate: Long = 0L, //创建时间
    val suffix:String="",  //文件后缀
    val md5: String? = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(fileSize)
        parcel.writeLong(fileCreationDate)
        parcel.writeString(suffix)
        parcel.writeString(md5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BigFileBean> {
        override fun createFromParcel(parcel: Parcel): BigFileBean {
            // The non-null String properties were written non-null, so the !! reads hold; md5
            // alone is nullable and is read without !!.
            return BigFileBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BigFileBean?> {
            return arrayOfNulls(size)
        }
    }
}
