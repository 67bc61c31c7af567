/*
 * Stores one file record with category, size, app, audio, location and selection fields, and moves
 * it through Parcels. calculateMd5 streams the file at filePath through a digesting input stream
 * and writes the hex result into md5, the only field it changes. writeToParcel and
 * createFromParcel share one positional order: a field added to one must be added to the other at
 * the same index, or every later field is read wrongly.
 */
package com.jallenia.clear.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.didichuxing.doraemonkit.util.StringUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import format.FileSizeFormatter

import category.FileType

data class FileBean constructor(
    var videoId: Int = 0,
    var isSelect: Boolean = false,
    var fileName: String = "", //文件名称
    var filePath: String = "",
    var fileType: FileType = FileType.other, //文件的类型
    var fileSize: Long = 0L,
    val childCount: Int=0, //数量
    var apkName: String = "",//名称
    var apkPackageName:String = "",//包名
    var appIcoPath:String = "",//图标
    var fileCreationDate: Long = 0L, //创建时间
    var mp3Duration: String? = "",//播放时长
    var mp3AlbumName:String? = "", //音频专辑
    var md5: String? = "",
    var longitude:Double = 0.0, //经度
    var latitude:Double = 0.0, //纬度
    val fileTime:String? = "", //时间
) : Parcelable {

    /**
     * Computes the MD5 of the file at [filePath] as a hex string; it is empty when the file cannot be read.
     */
    fun calculateMd5() {
        // An empty filePath skips the whole body, so md5 keeps its previous value instead of being
        // reset.
        if (!TextUtils.isEmpty(filePath)) {
            // When filePath is blank, no file is opened and md5 ends up "".
            val file = if (StringUtils.isSpace(filePath)) null else File(filePath)
            var digest: ByteArray? = null
            if (file != null) {
                var stream: DigestInputStream? = null
                try {
                    // Opening a missing or unreadable file throws FileNotFoundException, an
                    // IOException, so digest stays null and md5 becomes empty.
                    stream = DigestInputStream(FileInputStream(file), MessageDigest.getInstance("MD5"))
                    // Each read takes at most 262144 bytes, which is 256 KiB.
                    val buffer = ByteArray(262144)
                    // Reading through the stream feeds the digest
                    while (stream.read(buffer) > 0) {
                    }
                    // This runs only after the loop reaches end of stream, so the digest covers
                    // every byte of the file.
                    digest = stream.messageDigest.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        // The finally block closes the stream on success and on failure; stream is
                        // still null if construction threw.
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            var hex = ""
            if (digest != null && digest.isNotEmpty()) {
                // Each byte becomes two hex characters, so a 16-byte MD5 digest gives a
                // 32-character string.
                val chars = CharArray(digest.size shl 1)
                var index = 0
                for (b in digest) {
                    // The high nibble comes first: byte 0xA7 is -89 as an Int, shr 4 gives -6, and
                    // masking with 0xf turns that into 10; the low nibble, -89 and 0xf, is 7.
                    chars[index++] = FileSizeFormatter.HEX_DIGITS[(b.toInt() shr 4) and 0xf]
                    chars[index++] = FileSizeFormatter.HEX_DIGITS[b.toInt() and 0xf]
                }
                hex = String(chars)
            }
            md5 = hex
        }
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(videoId)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        // The category travels by enum name. valueOf throws on read if that name no longer exists
        // in FileType.
        parcel.writeString(fileType.name)
        parcel.writeLong(fileSize)
        parcel.writeInt(childCount)
        parcel.writeString(apkName)
        parcel.writeString(apkPackageName)
        parcel.writeString(appIcoPath)
        parcel.writeLong(fileCreationDate)
        // mp3Duration, mp3AlbumName, md5 and fileTime are nullable; writeString accepts null, and
        // they are read back without !!.
        parcel.writeString(mp3Duration)
        parcel.writeString(mp3AlbumName)
        parcel.writeString(md5)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(fileTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileBean> {
        override fun createFromParcel(parcel: Parcel): FileBean {
            // Arguments follow the constructor order, which must match the write order above
            // exactly.
            return FileBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                FileType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FileBean?> {
            return arrayOfNulls(size)
        }
    }
}
