/*
 * Gathers file helpers for a cleaning screen: deleting a File or DocumentFile and returning its
 * size, reading an APK archive into a FileBean, finding files over 200 MB, requesting permissions,
 * loading MediaStore images with EXIF GPS, and opening files with a viewer intent. For APKs,
 * loadApkInfo first asks findCachedIconName for an icon already cached in cacheDir. On a miss it
 * renders the icon with drawableToBitmap, writes it with saveBitmapAsWebp under the plain app
 * name, and lets renameInfoIcon move it to the hashed name. The cache only hits while
 * findCachedIconName and renameInfoIcon hash the same appPath, name and time string.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Size
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import com.jallenia.clear.bean.FileBean
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import toast.ToastUtil
import common.DateFormatter
import category.FileType

object FileUtils {

    /** Deletes [file], with its content when it is a folder; true when it is gone. */
    fun delete(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    /**
     * Returns the byte count the item had before deletion, or 0 when it does not exist, is neither
     * a File nor a DocumentFile, or an exception is thrown before the size is read; every
     * exception is swallowed.
     */
    fun clearFile(context: Context, file: Any): Long {
        Log.d("TAG", "clearFile: $file")
        var cleanSize = 0L;
        try {
            if (file is File) {
                if (file.exists()) {
                    // Size is read before deleting, so it is returned even if delete() then fails.
                    cleanSize = file.length()
                    val parentFile = file.parentFile
                    if (parentFile != null && file.delete()) {
                        // getUriForFile throws when the parent folder lies outside the paths
                        // configured for this provider authority; the outer catch absorbs that and
                        // the size already read is still returned.
                        val parentUri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", parentFile)
                        if (parentUri != null) {
                            // Broadcasts a scan-directory request carrying the parent folder's
                            // content URI.
                            context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR", parentUri))
                        }
                    }
                }
            } else if (file is DocumentFile) {
                val currentTimeMillis = System.currentTimeMillis();
                DateFormatter.getFormat("yyyy-MM-dd HH:mm:ss").format(Date(currentTimeMillis))
                if (file.exists()) {
                    cleanSize = file.length()
                    // The result of delete() is not checked, so the size is reported even when the
                    // document remains.
                    file.delete()
                    val currentTimeMillis2 = System.currentTimeMillis()
                    DateFormatter.getFormat("yyyy-MM-dd HH:mm:ss").format(Date(currentTimeMillis2))
                }
            }
        } catch (ignored: Exception) {
        }
        return cleanSize
    }

    // 保存
    fun saveBitmapAsWebp(savePath: String, bitmap: Bitmap) {
        // Removes any file already at the path so the old image is not kept; failures are only
        // printed and the caller gets no result to check.
        val file = File(savePath)
        if (file.exists()) {
            file.delete()
        }
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the drawable's own bitmap when it is a BitmapDrawable holding one; otherwise renders
     * the drawable once into a new bitmap of its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap != null) {
                return bitmap
            }
        }
        // Drawables without an intrinsic size report -1 or 0, so a 1x1 bitmap is used; a
        // non-opaque drawable needs ARGB_8888 to keep alpha, while an opaque one fits RGB_565 at 2
        // bytes per pixel.
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        }
        val canvas = Canvas(bitmap!!)
        // A drawable paints only inside its bounds, so they are set to the whole canvas before
        // draw.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Returns false only when the archive cannot be read as a package; once label and package name
     * are filled in it returns true even if icon caching fails.
     */
    fun loadApkInfo(context: Context, bean: FileBean):Boolean {
        val filePath: String
        val packageManager: PackageManager
        val packageInfo: PackageInfo?
        try {
            filePath = bean.filePath
            packageManager = context.packageManager
            packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // Null means the file could not be parsed as a package.
        if (packageInfo == null) {
            return false
        }
        val applicationInfo = packageInfo.applicationInfo
        // The archive is not installed, so both source paths must point at it for PackageManager
        // to load the label and icon from its resources.
        applicationInfo.sourceDir = filePath
        applicationInfo.publicSourceDir = filePath
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        bean.apkName = appName
        val apkPackageName = applicationInfo.packageName
        bean.apkPackageName = apkPackageName
        try {
            val apkFile = File(filePath)
            val apkLastUpdateTime = apkFile.lastModified()
            // The last-modified time is stored as the creation date and also keys the icon cache,
            // so a changed APK gets a new cache name.
            bean.fileCreationDate = apkLastUpdateTime;
            // 获取应用文件夹的路径
            val appPath: String = "${context.cacheDir.absolutePath}${File.separator}"
            // An empty result means no cached icon exists for this path, name and time.
            var fileName = findCachedIconName(apkLastUpdateTime, appPath, bean.apkName)
            if (TextUtils.isEmpty(fileName)) {
                // 读取应用的Logo
                val drawable = packageManager.getApplicationIcon(applicationInfo)
                val bitmap: Bitmap = drawableToBitmap(drawable)
                // 保存Logo
                saveBitmapAsWebp("${appPath}${bean.apkName}.infoIco", bitmap)
                fileName = renameInfoIcon(apkLastUpdateTime, appPath, bean.apkName)
            }
            // An empty name, from a failed save or rename, leaves appIcoPath unchanged.
            if (!TextUtils.isEmpty(fileName)) {
                bean.appIcoPath = "${appPath}${fileName}.infoIco"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Maps a source key to a category code: images 1, video 2, audio 3 and 4 for any other key,
     * e.g. QQ_MP4_KEY gives 2.
     */
    fun getFileType(key: String): Int {
        return when (key) {
            "WX_IMAGE_KEY", "WX_CHAT_IMAGE_KEY", "WX_COLLECT_CACHE_KEY", "QQ_CHAT_IMAGE_KEY", "QQ_SAVE_IMAGE_KEY", "QQ_PHIZ_IMAGE_KEY" -> 1
            "WX_MP4_KEY", "QQ_MP4_KEY" -> 2
            "WX_MP3_KEY", "QQ_MP3_KEY" -> 3
            else -> 4
        }
    }

    /**
     * Each text keeps a %s slot for the item count, to be filled by String.format; unknown keys
     * get the downloaded-files text.
     */
    fun getFileDescription(key: String): String {
        return when (key) {
            "WX_IMAGE_KEY" -> "保存的图片 %s项"
            "WX_CHAT_IMAGE_KEY" -> "聊天中的图片 %s项"
            "WX_COLLECT_CACHE_KEY" -> "收藏的图片 %s项"
            "WX_MP4_KEY" -> "保存的视频 %s项"
            "WX_MP3_KEY" -> "保存的语音 %s项"
            "QQ_MP3_KEY" -> "保存的语音 %s项"
            "QQ_MP4_KEY" -> "保存的视频 %s项"
            "QQ_CHAT_IMAGE_KEY" -> "聊天中的图片 %s项"
            "QQ_SAVE_IMAGE_KEY" -> "保存的图片 %s项"
            "QQ_PHIZ_IMAGE_KEY" -> "保存的表情图片 %s项"
            else -> "下载的文件 %s项"
        }
    }

    /**
     * 查找缓存图标名称
     *
     * @param updateTime 文件最后修改时间
     * @param appPath    文件夹路径
     * @param name       文件名称
     * @return 缓存的名称
     */
    fun findCachedIconName(updateTime: Long, appPath: String, name: String?): String {
        // Hashes appPath, name and updateTime, concatenated as UTF-8, with MD5 and returns the hex
        // name only if that .infoIco file already exists; otherwise, and on any exception, returns
        // an empty string.
        try {
            val digest = MessageDigest.getInstance("MD5")
            // A null name is concatenated as the text null, so it still yields a stable hash.
            val input = "$appPath$name$updateTime"
            val bytes = input.toByteArray(charset("UTF-8"))
            digest.update(bytes, 0, bytes.size)
            // Signum 1 keeps the digest positive; toString(16) drops leading zeros, so the name
            // can be shorter than 32 characters, which matches as long as both hash sites use this
            // same code.
            val fileName = BigInteger(1, digest.digest()).toString(16)
            val file = File("${appPath}${fileName}.infoIco")
            if (file.exists()) {
                return fileName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Moves appPath/name.infoIco to the MD5 name built exactly as in findCachedIconName; returns
     * empty when the source file is missing or hashing fails.
     */
    fun renameInfoIcon(updateTime: Long, appPath: String, name: String): String {
        var fileName = ""
        try {
            val file = File("${appPath}${name}.infoIco")
            if (file.exists()) {
                val digest = MessageDigest.getInstance("MD5")
                val input = "$appPath$name$updateTime"
                val bytes = input.toByteArray(charset("UTF-8"))
                digest.update(bytes, 0, bytes.size)
                fileName = BigInteger(1, digest.digest()).toString(16)
                try {
                    // The Boolean from renameTo is ignored, so the hashed name is returned whether
                    // or not the move happened.
                    file.renameTo(File("${appPath}${fileName}.infoIco"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileName
    }

    /**
     * Walks the tree depth-first and collects regular files strictly larger than 200 * 1024 * 1024
     * = 209,715,200 bytes; a missing path or a plain file path yields an empty list.
     */
    fun listLargeFiles(directoryPath: String): ArrayList<File> {
        val largeFiles = ArrayList<File>()
        val directory = File(directoryPath)

        // 检查目录是否存在且是一个目录
        if (directory.isDirectory) {

            // 列出目录中的所有文件和子目录
            val files = directory.listFiles()

            // listFiles returns null for unreadable folders, which are skipped.
            files?.forEach { file ->
                if (file.isFile && file.length() > 200 * 1024 * 1024) {
                    // 如果是文件且大小大于200MB
                    largeFiles.add(file)
                } else if (file.isDirectory) {
                    // 如果是目录，则递归遍历该目录
                    largeFiles.addAll(listLargeFiles(file.path))
                }
            }

        }
        return largeFiles
    }

    /**
     * Reports the outcome as a code: 1 when all permissions are or become granted, 2 on denial or
     * any exception, 3 when denied with never ask again, 4 when only some were granted.
     */
    fun requestPermissionsThen(
        activity: Activity,
        @Size(min = 1) permissions: Array<String>,
        callback: (Int) -> Unit
    ) {
        // An empty array counts as granted without asking, despite the @Size hint.
        if (permissions.isEmpty()) {
            callback(1)
            return
        }
        try {
            // Already granted permissions skip the system dialog and answer at once; otherwise the
            // callback fires later from XXPermissions.
            if (XXPermissions.isGranted(activity, permissions.toList())) {
                callback(1)
                return
            }
            XXPermissions.with(activity).apply {
                permission(permissions.toList())
                request(object : OnPermissionCallback {
                    override fun onDenied(
                        permissions: MutableList<String>,
                        nerverAskAgain: Boolean
                    ) {
                        callback(if (nerverAskAgain) 3 else 2)
                    }

                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        callback(if (allGranted) 1 else 4)
                    }
                })
            }
        } catch (e: Exception) {
            callback(2)
            e.printStackTrace()
        }
    }

    /**
     * 通过 ContentResolver 加载 JPEG、PNG、GIF 图片，并读取其 GPS 经纬度
     */
    fun loadImages(context: Context, imageList: CopyOnWriteArrayList<FileBean>) {
        //获取ContentResolver
        val contentResolver = context.contentResolver
        //获取JPEG,PNG,GIF
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.Media._ID
        )
        val sortOrder = MediaStore.Images.Media._ID + " desc"
        // Only JPEG, PNG and GIF rows match; other image types stay out of the list.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "mime_type=? or mime_type=? or mime_type=?",
            arrayOf("image/jpeg", "image/png", "image/gif"),
            sortOrder
        )
        // A null cursor leaves imageList unchanged.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    //获取图片的路径
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    val file = File(path)
                    // Rows whose path is empty, missing on disk or a folder are skipped, so the
                    // list holds only existing files.
                    if (!TextUtils.isEmpty(path) && file.exists() && !file.isDirectory) {
                        val bean = FileBean()
                        bean.fileName = file.name
                        bean.filePath = file.absolutePath
                        bean.fileSize = file.length()
                        bean.fileType = FileType.image
                        bean.fileCreationDate = file.lastModified()
                        bean.calculateMd5();
                        // GPS reading is best effort: on any failure the bean is still added, just
                        // without coordinates.
                        try {
                            // 读取图片的经纬度
                            val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // From Android Q location EXIF is redacted unless the original is
                                // requested, which also needs the ACCESS_MEDIA_LOCATION
                                // permission.
                                val requireOriginal: Uri = MediaStore.setRequireOriginal(uri);
                                val inputStream = context.contentResolver.openInputStream(requireOriginal)
                                // use closes the stream once ExifInterface has read it; a null
                                // stream leaves exif null and the coordinates unset.
                                val exif: ExifInterface? = inputStream?.use { ExifInterface(it) }
                                val latitudeInfo = exif?.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
                                val longitudeInfo = exif?.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
                                val latitudeRefInfo = exif?.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                                val longitudeRefInfo = exif?.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
                                // Both values must be present; a missing reference becomes the
                                // text null, which is neither S nor W, so the value stays
                                // positive. E.g. latitude 30/1,15/1,0/1 with ref S gives -(30 +
                                // 15/60) = -30.25.
                                if (!TextUtils.isEmpty(latitudeInfo) && !TextUtils.isEmpty(
                                        longitudeInfo
                                    )
                                ) {
                                    val parseGpsLatitude =
                                        GpsUtils.parseGpsCoordinate(latitudeInfo.toString(),latitudeRefInfo.toString())
                                    val parseGpsLongitude =
                                        GpsUtils.parseGpsCoordinate(longitudeInfo.toString(), longitudeRefInfo.toString())
                                    bean.latitude = parseGpsLatitude
                                    bean.longitude = parseGpsLongitude
                                }
                            } else {
                                // Before Q the EXIF data is read straight from the file path on
                                // disk.
                                val exifInterface = ExifInterface(file.absolutePath)
                                val latitudeInfo =
                                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
                                val longitudeInfo =
                                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
                                val latitudeRefInfo =
                                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                                val longitudeRefInfo =
                                    exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
                                if (!TextUtils.isEmpty(latitudeInfo) && !TextUtils.isEmpty(
                                        longitudeInfo
                                    )
                                ) {
                                    val parseGpsLatitude =
                                        GpsUtils.parseGpsCoordinate(
                                            latitudeInfo.toString(),
                                            latitudeRefInfo.toString()
                                        )
                                    val parseGpsLongitude =
                                        GpsUtils.parseGpsCoordinate(
                                            longitudeInfo.toString(),
                                            longitudeRefInfo.toString()
                                        )
                                    bean.latitude = parseGpsLatitude
                                    bean.longitude = parseGpsLongitude
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("dev",e.message.toString())
                        }
                        imageList.add(bean)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
    }

    fun openFile(context: Context, file: Any) {
        if (file is File) {
            try {
                val type: String = if (file.name.endsWith("png", true) || file.name.endsWith("jpg", true) || file.name.endsWith("gif", true)) {
                    "image/*"
                } else if (file.name.endsWith("mp4", true)) {
                    "video/*"
                } else {
                    "*/*"
                }
                val intent = Intent(Intent.ACTION_VIEW)
                // A content URI from the app's FileProvider plus the read grant lets the chosen
                // viewer open the file; NEW_TASK allows starting from a non-Activity context.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file);
                intent.setDataAndType(uri, type);
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK //设置标记
                // Throws when no app handles the intent; that and any URI error end in the failure
                // toast.
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.show("打开文件失败!")
            }
        }
        // Objects that are neither File nor DocumentFile open nothing.
        if (file is DocumentFile) {
            try {
                val type: String = if (file.name?.endsWith("png", true) == true || file.name?.endsWith("jpg", true) == true || file.name?.endsWith("gif", true) == true) {
                    "image/*"
                } else if (file.name?.endsWith("mp4", true) == true) {
                    "video/*"
                } else {
                    "*/*"
                }
                val intent = Intent(Intent.ACTION_VIEW)
                // The document's own URI is passed unchanged, with read permission granted to the
                // viewer.
                intent.setDataAndType(file.uri, type);
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK //设置标记
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtil.show("打开文件失败!")
            }
        }
    }
}
