/*
 * Carries one preview image's id, type and url as a Parcelable, so lists of them can travel in
 * intent extras. createFromParcel must read in the same int, int, string order that writeToParcel
 * writes.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageModel(val id:Int,val type:Int,val url:String):Parcelable {

    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(parcel: Parcel): PreviewImageModel = PreviewImageModel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PreviewImageModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeInt(type)
            writeString(url)
        }
    }
}
