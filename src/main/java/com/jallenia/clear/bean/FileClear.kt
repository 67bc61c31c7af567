/*
 * Identifies one entry by an optional Uri, a path, a key and an Int type, and compares entries by
 * value over all four. equals and hashCode use the same four fields, so equal objects hash alike
 * and behave as one key in sets and maps. The parcel writes path before url, and createFromParcel
 * reads them in that same order.
 */
package com.jallenia.clear.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FileClear (
    val url: Uri?,
    val path: String,
    val key: String,
    val type: Int
        ): Parcelable {
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(url,flag)
        parcel.writeString(key)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileClear) return false
        return path == other.path && url == other.url && key == other.key && type == other.type
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null url adds 0, so entries differing only in a null url versus any url still compare
        // unequal through equals.
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        return 31 * result + type
    }

    override fun toString(): String {
        return "FileClear(path=$path, url=$url, key=$key, type=$type)"
    }

    companion object CREATOR : Parcelable.Creator<FileClear> {
        override fun createFromParcel(parcel: Parcel): FileClear {
            return FileClear(
                path = parcel.readString()!!,
                url = parcel.readParcelable(FileClear::class.java.classLoader),
                key = parcel.readString()!!,
                type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FileClear?> {
            return arrayOfNulls(size)
        }
    }

}
