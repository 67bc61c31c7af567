/*
 * Keeps in-memory indexes of categorized media files, installed user apps, images and SMS inbox
 * messages, and rebuilds them on background HandlerThreads. startObservable and startSmsObservable
 * create those threads, post the first scan messages and register ContentObservers whose onChange
 * reposts a scan message after 60 ms. Each suspend *Coroutine method runs one private worker and
 * then resets its slot in scanFlags or smsFlags. The workers build fresh CopyOnWriteArrayLists and
 * store them in fileCache or smsCache under string keys, and getCachedList, getCachedSms and
 * findAppBean read those lists from any thread.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Log
import com.jallenia.clear.bean.FileBean
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import category.FileType
import v2.ScanCallback
import v2.SmsCallback
import v2.SmsMessage

/**
 * Reached as one lazily built, process-wide object through instance or InstanceHolder.get, so the
 * caches and threads below are shared by every caller.
 */
class ObservableManager {

    /**
     * Used as the log tag and also as the name of both HandlerThreads.
     */
    private val logTag: String = ObservableManager::class.java.simpleName

    // 观察者与回调
    var smsCallback: SmsCallback? = null
    /**
     * Registered on the external files content URI and reposts message 1 on observerHandler when
     * the store changes.
     */
    var fileObserver: MediaFileObserver? = null
    /**
     * Registered on external image media and reposts message 3 on observerHandler.
     */
    var imageObserver: ImageObserver? = null
    /**
     * Registered on the SMS content URI and reposts message 4 on smsHandler.
     */
    private var smsObserver: SmsObserver? = null
    var scanCallback: ScanCallback? = null
    /**
     * Looper thread for messages 1, 2 and 3; it is rebuilt by startObservable whenever it is null
     * or no longer alive.
     */
    var observerThread: HandlerThread? = null
    /**
     * Delivers messages to ClearHandlerCallback on observerThread; it stays null until
     * startObservable has run.
     */
    var observerHandler: Handler? = null

    // 短信相关
    private var smsThread: HandlerThread? = null
    /**
     * Delivers message 4 to ClearDelayCallback on its own thread, so SMS reads never queue behind
     * file scans.
     */
    private var smsHandler: Handler? = null


    /**
     * Maps keys such as APK_KEY, MP4_KEY, APP_KEY and IMAGE_KEY to lists; copy-on-write values let
     * readers iterate a snapshot while a worker is still adding.
     */
    private val fileCache: ConcurrentHashMap<String, CopyOnWriteArrayList<FileBean>> = ConcurrentHashMap()
    /**
     * Holds only SMS_KEY, written by smsListWorker.
     */
    private val smsCache: ConcurrentHashMap<String, CopyOnWriteArrayList<SmsMessage>> = ConcurrentHashMap()


    /**
     * Each coroutine method sets its slot back to 0 once its worker returns normally; if the
     * worker throws, await rethrows and the slot is left unchanged.
     */
    internal val scanFlags: ArrayList<Int> = arrayListOf<Int>(0, 0, 0) // 0:文件, 1:应用列表, 2:图片列表
    internal val smsFlags: ArrayList<Int> = arrayListOf<Int>(0) // 0:短信列表

    /**
     * Removing the pending message before reposting it makes a burst of calls within 60 ms
     * collapse into a single app scan; nothing is posted until startObservable has started a live
     * thread.
     */
    fun scheduleAppScan() {
        // 当Handler存在并且线程存活时，确保任务已初始化
        if (observerHandler != null && observerThread != null && observerThread!!.isAlive) {
            // 移除之前可能延迟的“应用扫描”消息
            observerHandler?.removeMessages(2)

            // 将新的“应用扫描”消息延迟60毫秒执行
            observerHandler?.sendEmptyMessageDelayed(2, 60)
        }
    }

    /**
     * Linear search over the cached app list that returns the first bean whose package name
     * matches, or null when the app list has not been built yet or the package is absent.
     */
    fun findAppBean(pkn: String): FileBean? {
        val list = getCachedList("APP_KEY")
        for (bean in list) {
            if (bean.apkPackageName == pkn) return bean
        }
        return null
    }


    /** The cached inbox messages under key ("SMS_KEY"), or a new empty list before the first read. */
    fun getCachedSms(key: String): CopyOnWriteArrayList<SmsMessage> = smsCache[key] ?: CopyOnWriteArrayList()

    /**
     * The empty list returned for an unknown key is not stored, so anything added to it never
     * reaches the cache.
     */
    fun getCachedList(key: String): CopyOnWriteArrayList<FileBean> {
        return if (fileCache.containsKey(key)) fileCache[key]!! else CopyOnWriteArrayList()
    }

    // 初始化文件扫描
    fun startObservable(context: Context) {
        Log.d(logTag, "startObservable初始化: ")
        // A dead thread cannot be restarted, so a new thread and a new Handler bound to its looper
        // replace both.
        if (observerThread == null || !observerThread!!.isAlive) {
            observerThread = HandlerThread(logTag)
            observerThread?.start()
            observerHandler = Handler(observerThread!!.looper, ClearHandlerCallback(this, context))
        }
        // 触发初始扫描
        observerHandler?.sendEmptyMessage(2) // 应用列表
        observerHandler?.sendEmptyMessage(3) // 图片列表
        observerHandler?.sendEmptyMessage(1) // 文件扫描
        // 创建文件与图片观察者
        if (fileObserver == null || imageObserver == null) {
            val mainHandler = Handler(context.mainLooper)
            fileObserver = MediaFileObserver(mainHandler)
            imageObserver = ImageObserver(mainHandler)
            // notifyForDescendants is true, so changes to any item URI under the collection also
            // trigger a rescan.
            context.contentResolver.registerContentObserver(MediaStore.Files.getContentUri("external"), true, fileObserver!!)
            context.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imageObserver!!)
        }
    }

    // 初始化短信扫描
    fun startSmsObservable(context: Context) {
        Log.d(logTag, "startSmsObservable初始化: ")
        // Same lifecycle as the file thread: a new thread and handler are created only when the
        // old thread is missing or has exited.
        if (smsThread == null || !smsThread!!.isAlive) {
            smsThread = HandlerThread(logTag)
            smsThread?.start()
            smsHandler = Handler(smsThread!!.looper, ClearDelayCallback(this, context))
        }
        // The inbox is read once at start and again after each debounced change reported by
        // smsObserver.
        smsHandler?.sendEmptyMessage(4) // 短信列表
        if (smsObserver == null) {
            val mainHandler = Handler(context.mainLooper)
            smsObserver = SmsObserver(mainHandler)
            context.contentResolver.registerContentObserver(Uri.parse("content://sms/"), true, smsObserver!!)
        }

    }

    // 协程处理文件扫描
    suspend fun scanFilesCoroutine(scope: CoroutineScope, context: Context) {
        val result = scope.async {
            // 执行文件扫描逻辑
            scanFilesWorker(context)
        }
        result.await()
        scanFlags[0] = 0 // 标记完成
    }

    // 协程处理应用列表
    suspend fun appListCoroutine(scope: CoroutineScope, context: Context) {
        val result = scope.async {
            // 执行应用扫描逻辑
            appListWorker(context)
        }
        result.await()
        scanFlags[1] = 0 // 标记完成
    }

    // 协程处理图片列表
    suspend fun imageListCoroutine(scope: CoroutineScope, context: Context) {
        val result = scope.async {
            // 执行图片扫描逻辑
            imageListWorker(context)
        }
        result.await()
        scanFlags[2] = 0 // 标记完成
    }

    // 协程处理短信列表
    suspend fun smsListCoroutine(scope: CoroutineScope, context: Context) {
        val result = scope.async {
            // 执行短信扫描逻辑
            smsListWorker(context)
        }
        result.await()
        smsFlags[0] = 0 // 标记完成
    }


    // 文件扫描Worker
    private fun scanFilesWorker(context: Context): ArrayList<FileBean> {
        val filesMap = arrayListOf<FileBean>()
        var cursor: Cursor? = null
        try {
            val types = arrayOf(
                "%.apk",
                "%.mp4",
                "%.mp3",
                "%.zip",
                "%.rar",
                "%.7z",
                "%.doc",
                "%.pdf",
                "%.ppt",
                "%.xls",
                "%.txt",
                "%/temp/%",
                "%/tmp/%",
                "% tmp %",
                "%/cache/%",
                "% cache %",
                "%/tbs/%",
                "% logs %",
                "%/log/%",
                "%Umeng%"
            )
            val where = StringBuffer()
            // Builds one placeholder per pattern joined by "or", giving twenty "_data like ?"
            // terms with no trailing "or"; the count must stay equal to the size of types or the
            // query fails.
            for (i in 0..19) {
                if (19 == i) where.append("_data like ?")
                else where.append("_data like ? or ")
            }
            val uri = Uri.parse("content://media/external/file")
            cursor = context.contentResolver.query(uri, arrayOf("_data", "_id"), where.toString(), types, null)
            if (cursor != null) {
                val bigFileList = CopyOnWriteArrayList<FileBean>()
                val apkList = CopyOnWriteArrayList<FileBean>()
                val videoList = CopyOnWriteArrayList<FileBean>()
                val musicList = CopyOnWriteArrayList<FileBean>()
                val yaSuoList = CopyOnWriteArrayList<FileBean>()
                val qingLiList = CopyOnWriteArrayList<FileBean>()
                val docList = CopyOnWriteArrayList<FileBean>()
                val pdfList = CopyOnWriteArrayList<FileBean>()
                val pptList = CopyOnWriteArrayList<FileBean>()
                val excelList = CopyOnWriteArrayList<FileBean>()
                val wordList = CopyOnWriteArrayList<FileBean>()
                // Records each path already handled, so a path returned twice by the query is
                // indexed only once.
                val pathsMap = HashMap<String, String>()
                // On the first scan these placeholders are the same list objects being filled, so
                // readers see entries appear as they are added; on later scans the old lists stay
                // visible until the assignments after the loop replace them.
                if (!fileCache.containsKey("BIG_KEY")) fileCache["BIG_KEY"] = bigFileList
                if (!fileCache.containsKey("APK_KEY")) fileCache["APK_KEY"] = apkList
                if (!fileCache.containsKey("MP4_KEY")) fileCache["MP4_KEY"] = videoList
                if (!fileCache.containsKey("MP3_KEY")) fileCache["MP3_KEY"] = musicList
                if (!fileCache.containsKey("ZIP_KEY")) fileCache["ZIP_KEY"] = yaSuoList
                if (!fileCache.containsKey("CLEAR_KEY")) fileCache["CLEAR_KEY"] = qingLiList
                if (!fileCache.containsKey("DOC_KEY")) fileCache["DOC_KEY"] = docList
                if (!fileCache.containsKey("PDF_KEY")) fileCache["PDF_KEY"] = pdfList
                if (!fileCache.containsKey("PPT_KEY")) fileCache["PPT_KEY"] = pptList
                if (!fileCache.containsKey("XLS_KEY")) fileCache["XLS_KEY"] = excelList
                if (!fileCache.containsKey("TXT_KEY")) fileCache["TXT_KEY"] = wordList
                if (cursor.moveToFirst()) {
                    do {
                        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                        if (TextUtils.isEmpty(path)) continue
                        if (pathsMap.containsKey(path)) continue
                        val file = File(path)
                        // Os.stat confirms the path is a regular file; if stat throws, the outer
                        // catch ends the whole scan.
                        if ((!file.exists()) || (file.isDirectory) || (!file.canRead()) || !OsConstants.S_ISREG(Os.stat(file.absolutePath).st_mode)
                        ) continue
                        // Paths containing either of two fixed substrings are left out of every
                        // list.
                        if (path.contains("tencent") || path.contains("WeiXin")) continue
                        pathsMap[path] = ""
                        val fileName = file.name
                        // Names ending in "apk" or ".1" are treated as packages and go into the
                        // APK and big-file lists only when FileUtils.loadApkInfo returns true;
                        // they never reach the other type lists.
                        if (fileName.endsWith("apk") || fileName.endsWith(".1")) {
                            val bean = FileBean()
                            bean.fileName = file.name
                            bean.filePath = path
                            bean.fileSize = file.length()
                            bean.fileType = FileType.apk
                            bean.fileCreationDate = file.lastModified()
                            val flag = FileUtils.loadApkInfo(context, bean)
                            if (flag) {
                                apkList.add(bean)
                                bigFileList.add(bean)
                            }
                        } else {
                            val bean = FileBean()
                            bean.filePath = path
                            bean.fileSize = file.length()
                            bean.fileName = file.name
                            bean.fileCreationDate = file.lastModified()
                            bigFileList.add(bean)
                            // Suffix tests run in this order and the first match wins; any name
                            // that matches none of them, such as a file found only through a cache
                            // or log path pattern, goes to the clear list.
                            if (fileName.endsWith("mp4")) {
                                bean.fileType = FileType.video
                                // The row's _id is kept as videoId for the video entry.
                                val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                                bean.videoId = cursor.getInt(index)
                                videoList.add(bean)
                            } else if (fileName.endsWith("mp3")) {
                                bean.fileType = FileType.music
                                musicList.add(bean)
                            } else if (fileName.endsWith("zip") || fileName.endsWith("rar") || fileName.endsWith("7z")) {
                                bean.fileType = FileType.zip
                                yaSuoList.add(bean)
                            } else if (fileName.endsWith("doc")) {
                                bean.fileType = FileType.doc
                                docList.add(bean)
                            } else if (fileName.endsWith("pdf")) {
                                bean.fileType = FileType.pdf
                                pdfList.add(bean)
                            } else if (fileName.endsWith("ppt")) {
                                bean.fileType = FileType.ppt
                                pptList.add(bean)
                            } else if (fileName.endsWith("xls")) {
                                bean.fileType = FileType.xls
                                excelList.add(bean)
                            } else if (fileName.endsWith("txt")) {
                                bean.fileType = FileType.txt
                                wordList.add(bean)
                            } else {
                                bean.fileType = FileType.clearFile
                                qingLiList.add(bean)
                            }
                        }
                    } while (cursor.moveToNext())
                }
                // One retriever is reused for every track; a failure on one file is swallowed so
                // the remaining tracks are still read, and the retriever is released after the
                // loop.
                if (musicList.size > 0) {
                    val mmr = MediaMetadataRetriever()
                    for (bean in musicList) {
                        try {
                            mmr.setDataSource(bean.filePath)
                            val mmrLen = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            var mmrName = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                            bean.mp3Duration = mmrLen
                            bean.mp3AlbumName = mmrName
                            // When the album tag is empty, the title tag takes its place in
                            // mp3AlbumName.
                            if (TextUtils.isEmpty(mmrName)) {
                                mmrName = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                            }
                            bean.mp3AlbumName = mmrName
                        } catch (_: Exception) {
                        }
                    }
                    mmr.release()
                }
                // Keeps the first seven beans in scan order, because the size check runs before
                // each add: with twenty candidates, indices 0 to 6 are added and the loop breaks
                // when the size reaches 7.
                if (bigFileList.size > 0) {
                    val limitBigList = ArrayList<FileBean>()
                    for (bean in bigFileList) {
                        if (limitBigList.size > 6) break else limitBigList.add(bean)
                    }
                    bigFileList.clear()
                    bigFileList.addAll(limitBigList)
                }
                // Publishing replaces every category at once, so a category with no matches is
                // stored as an empty list rather than keeping stale entries.
                fileCache["BIG_KEY"] = bigFileList
                fileCache["APK_KEY"] = apkList
                fileCache["MP4_KEY"] = videoList
                fileCache["MP3_KEY"] = musicList
                fileCache["ZIP_KEY"] = yaSuoList
                fileCache["CLEAR_KEY"] = qingLiList
                fileCache["DOC_KEY"] = docList
                fileCache["PDF_KEY"] = pdfList
                fileCache["PPT_KEY"] = pptList
                fileCache["XLS_KEY"] = excelList
                fileCache["TXT_KEY"] = wordList
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on both success and failure paths.
            if (cursor != null) {
                cursor.close()
            }
        }
        return filesMap
    }

    // 应用列表Worker
    private fun appListWorker(context: Context) {
        val appList = CopyOnWriteArrayList<FileBean>()
        if (!fileCache.containsKey("APP_KEY")) {
            fileCache["APP_KEY"] = appList
        }
        // The trailing separator lets the icon file names below be appended directly.
        val ct = context.cacheDir.absolutePath + File.separator
        val pm = context.packageManager
        try {
            // The flag also lists packages that were uninstalled but kept their data; entries with
            // no publicSourceDir or a missing source file are skipped below.
            val installedApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            for (app in installedApplications) {
                if (app.publicSourceDir == null) continue
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) > 0) continue
                // Excludes this app itself by checking for its package name in the install path.
                if (app.publicSourceDir.contains(context.packageName)) continue
                // Packages under several fixed vendor prefixes are left out.
                if (app.packageName.startsWith("com.oppo") || app.packageName.startsWith("com.coloros") || app.packageName.startsWith("com.nearme") || app.packageName.startsWith(
                        "com.heytap"
                    ) || app.packageName.startsWith("com.finshell") || app.packageName.startsWith("com.oplus")
                ) continue
                if ((app.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                    val info = app.loadLabel(pm).toString()
                    // Apps whose label contains either vendor spelling, or whose label equals one
                    // fixed string, are left out.
                    if (info.contains("OPPO") || info.contains("oppo") || info == "钱包") continue
                    val bean = FileBean()
                    bean.apkName = info
                    bean.fileName = info
                    bean.apkPackageName = app.packageName
                    val appFile = File(app.publicSourceDir)
                    if (!appFile.exists()) {
                        continue
                    }
                    bean.filePath = app.publicSourceDir
                    bean.fileSize = appFile.length()
                    // The bean is added before its icon path is set, so a reader may briefly see
                    // it without appIcoPath.
                    appList.add(bean)
                    val lastMode: Long = appFile.lastModified()
                    bean.fileCreationDate = lastMode

                    // The file's modification time is passed with the label when looking up a
                    // cached icon name.
                    var cachedFileName =
                        FileUtils.findCachedIconName(lastMode, ct, bean.apkName)
                    // On a cache miss the icon is rendered, saved as WebP under the label plus
                    // ".infoIco", and then FileUtils.renameInfoIcon supplies the name to use; if
                    // the lookup and the rename both return an empty name, appIcoPath stays unset.
                    if (TextUtils.isEmpty(cachedFileName)) {
                        val drawable = pm.getApplicationIcon(app)
                        val bitmap = FileUtils.drawableToBitmap(drawable)
                        FileUtils.saveBitmapAsWebp(ct + bean.apkName + ".infoIco", bitmap)
                        cachedFileName = FileUtils.renameInfoIcon(lastMode, ct, bean.apkName)
                    }
                    if (!TextUtils.isEmpty(cachedFileName)) {
                        bean.appIcoPath = "$ct$cachedFileName.infoIco"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception from the package manager leaves the list with the apps added before it and
        // still publishes that partial list.
        fileCache["APP_KEY"] = appList
    }

    // 图片列表Worker
    private fun imageListWorker(context: Context): CopyOnWriteArrayList<FileBean> {
        val imageList = CopyOnWriteArrayList<FileBean>()
        if (!fileCache.containsKey("IMAGE_KEY")) {
            fileCache["IMAGE_KEY"] = imageList
        }
        FileUtils.loadImages(context, imageList)
        fileCache["IMAGE_KEY"] = imageList
        return imageList
    }

    // 短信列表Worker
    private fun smsListWorker(context: Context): CopyOnWriteArrayList<SmsMessage> {
        val smsList = CopyOnWriteArrayList<SmsMessage>()
        if (!smsCache.containsKey("SMS_KEY")) {
            smsCache["SMS_KEY"] = smsList
        }
        val cursor = Uri.parse("content://sms/inbox")
        val resolver = context.contentResolver.query(cursor, null, null, null, "date desc")
        if (resolver != null) {
            try {
                // A missing column makes getColumnIndexOrThrow throw; the catch keeps the messages
                // read so far and they are still published.
                if (resolver.moveToFirst()) {
                    do {
                        val id = resolver.getString(resolver.getColumnIndexOrThrow("_id"))
                        val address = resolver.getString(resolver.getColumnIndexOrThrow("address"))
                        val date = resolver.getString(resolver.getColumnIndexOrThrow("date"))
                        val body = resolver.getString(resolver.getColumnIndexOrThrow("body"))
                        smsList.add(SmsMessage(id, address, date, body))
                    } while (resolver.moveToNext())
                }
            } catch (e: Exception) {
                Log.e("cqw", "" + e.message)
                e.printStackTrace()
            } finally {
                resolver.close()
            }
        }
        smsCache["SMS_KEY"] = smsList
        return smsList
    }

    // 文件扫描观察者
    inner class MediaFileObserver(handler: Handler?) : ContentObserver(handler) {
        /**
         * Runs on the main looper and only reschedules message 1, so several store changes within
         * 60 ms lead to a single file scan.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (observerHandler != null) {
                observerHandler?.removeMessages(1)
                observerHandler?.sendEmptyMessageDelayed(1, 60)
            }
        }
    }

    // 图片观察者
    inner class ImageObserver(handler: Handler?) : ContentObserver(handler) {
        /**
         * Debounces message 3 in the same way, so image changes lead to one image scan per quiet
         * period of 60 ms.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (observerHandler != null) {
                observerHandler?.removeMessages(3)
                observerHandler?.sendEmptyMessageDelayed(3, 60)
            }
        }
    }

    // 短信观察者
    inner class SmsObserver(handler: Handler?) : ContentObserver(handler) {
        /**
         * Debounces message 4 on the SMS thread; changes reported before startSmsObservable has
         * created smsHandler are ignored.
         */
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (smsHandler != null) {
                smsHandler?.removeMessages(4)
                smsHandler?.sendEmptyMessageDelayed(4, 60)
            }
        }
    }

    object InstanceHolder {
        /**
         * Returns the same lazily built object as instance.
         */
        fun get(): ObservableManager {
            return Companion.holder.value
        }
    }

    companion object {
        /**
         * SYNCHRONIZED mode runs the constructor only once, even when several threads make the
         * first request at the same time.
         */
        private val holder: Lazy<ObservableManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ::ObservableManager)

        /** The one shared index; every caller reaches it as ObservableManager.instance. */
        val instance: ObservableManager
            get() = holder.value
    }
}
