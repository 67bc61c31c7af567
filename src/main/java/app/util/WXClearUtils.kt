/*
 * Builds category-keyed lists of deletion rules and scans a client app's external data directory
 * for cache files. startScan uses direct java.io.File access when level is 2 and a persisted
 * document-tree grant otherwise, runs a task on an IO coroutine and returns its Job. Failures are
 * reported as negative Handler messages instead. The scan methods walk a tree recursively into one
 * shared list and report each kept file to a callback; accumulateSize totals sizes per key and
 * sendResult posts a result message.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import v2.WxFileEntry

object CacheScanner {

    // 文件夹名称map
    val folderKeys = mapOf(
        "bizimg" to "",
        "image" to "",
        "image2" to "",
        "draft" to "",
        "" to "",
        "music" to "",
        "package" to ""
    )

    //删除文件规则map
    fun buildDefaultRules(): HashMap<String, ArrayList<WxFileEntry>> {
        // Rules are grouped by category key in insertion order, and adding under an existing key
        // appends to that key's list, so WX_IMAGE_KEY ends with four entries and WX_CACHE_KEY with
        // eight.
        val hashMap = HashMap<String, ArrayList<WxFileEntry>>()
        addRule("WX_IMAGE_KEY", WxFileEntry(false, "tencent/micromsg/WeiXin", arrayListOf(".jpg", ".png", ".gif")), hashMap)
        addRule("WX_IMAGE_KEY", WxFileEntry(false, "", arrayListOf(".jpg", ".png", ".gif")), hashMap)
        addRule("WX_IMAGE_KEY", WxFileEntry(false, "tencent/micromsg/WeiXin", arrayListOf("")), hashMap)
        addRule("WX_IMAGE_KEY", WxFileEntry(false, "", arrayListOf("")), hashMap)

        addRule("", WxFileEntry(true, "MicroMsg/hbstoryvideo", arrayListOf("")), hashMap)
        addRule("", WxFileEntry(true, "MicroMsg/card/video", arrayListOf("")), hashMap)    //卡包视频文件夹
        addRule("", WxFileEntry(true, "files/weishi_video_lut", arrayListOf("")), hashMap)

        addRule("WX_FILE_KEY", WxFileEntry(true, "MicroMsg/Download", null), hashMap) //微信文件
        addRule("WX_OTHER_CACHE_KEY", WxFileEntry(true, "cache", null), hashMap)      //微信缓存目录

        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/FailMsgFileCache", null), hashMap)  //上传失败的图片
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/wxacache", null), hashMap)  //小程序缓存
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/xlog", null), hashMap)   //日志文件
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/appbrand/appBrandXnetModelCache", null), hashMap)   //小程序运行缓存
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/tbs", null), hashMap)   //网页缓存
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/.tmp", null), hashMap)   //tmp缓存
        addRule("WX_CACHE_KEY", WxFileEntry(true, "", null), hashMap)
        addRule("WX_CACHE_KEY", WxFileEntry(true, "MicroMsg/CDNTemp", null), hashMap) //CDNTemp
        return hashMap
    }

    /**
     * Every path has accountNum inserted as a segment, e.g. "abc" gives "MicroMsg/abc/image2";
     * some rules nest inside others, such as cache/abc/finder inside cache/abc, each under its own
     * key.
     */
    fun buildAccountRules(accountNum: String): HashMap<String, ArrayList<WxFileEntry>> {
        val hashMap = HashMap<String, ArrayList<WxFileEntry>>()


        addRule("", WxFileEntry(true, "MicroMsg/$accountNum/video", arrayListOf("")), hashMap) //视频
        addRule("", WxFileEntry(true, "MicroMsg/$accountNum/music", arrayListOf("")), hashMap) //音乐
        addRule("WX_FILE_KEY", WxFileEntry(true, "MicroMsg/$accountNum/attachment", null), hashMap)   //文件
        addRule("", WxFileEntry(true, "MicroMsg/$accountNum", null), hashMap)

        addRule("WX_CHAT_IMAGE_KEY", WxFileEntry(true, "MicroMsg/$accountNum/image2", null), hashMap)//聊天缓存图片
        addRule("WX_CHAT_IMAGE_KEY", WxFileEntry(true, "MicroMsg/$accountNum/image", null), hashMap)//聊天缓存图片

        addRule("", WxFileEntry(true, "MicroMsg/$accountNum/voice", null), hashMap)//语音
        addRule("", WxFileEntry(true, "MicroMsg/$accountNum/voice2", null), hashMap)//语音
        addRule("WX_COLLECT_CACHE_KEY", WxFileEntry(true, "MicroMsg/$accountNum/favorite", null), hashMap)//收藏

        addRule("WX_SNS_CACHE_KEY", WxFileEntry(true, "cache/$accountNum", null), hashMap)//朋友圈缓存
        addRule("WX_FRIENDS_CACHE_KEY", WxFileEntry(true, "cache/$accountNum/finder", null), hashMap)//视频号缓存
        return hashMap
    }

    /**
     * Appends to the list already stored for type or stores a new one-element list; a duplicate
     * entry is appended again, not merged.
     */
    fun addRule(type: String, path: WxFileEntry, hashMap: HashMap<String, ArrayList<WxFileEntry>>) {
        if (hashMap.containsKey(type)) {
            val wxFileEntries = hashMap[type]
            wxFileEntries?.add(path)
        } else {
            hashMap[type] = arrayListOf(path)
        }
    }


    /**
     * Returns the launched Job, or null when nothing started, in which case a message went to
     * handler if it is non-null. progress is cast unchecked, so its T must match the element type
     * the chosen task supplies (DocumentFile on the tree-URI path); a mismatch only shows later as
     * a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> startScan(
        level: Int,
        context: Context,
        wx_type_map: Map<String, String>,
        handler: Handler?,
        progress: (String, CopyOnWriteArrayList<T>, Long) -> Unit
    ): Job? {
        // One size map is created per call and handed to whichever task runs.
        val map = ConcurrentHashMap<String, Long>()
        val internalPath = Environment.getExternalStorageDirectory().absoluteFile
        val path = internalPath.absolutePath

        // Level 2 reads the directory through java.io.File; every other level goes through a
        // persisted document-tree grant.
        if (level == 2) {
            //直接扫描获取文件大小
            val clientDataFile = File(path, "Android/data/com.tencent.mm/")
            if (clientDataFile.exists() && clientDataFile.isDirectory) {
                // The scope is not tied to any lifecycle, so callers stop the task only through
                // the returned Job.
                return CoroutineScope(Dispatchers.IO).launch {
                    with(WxClearFileTask(
                        handler, path, clientDataFile, map, wx_type_map,
                        progress as (String, CopyOnWriteArrayList<Any>, Long) -> Unit
                    )) { clearWxFile() }
                }
            } else {
                // Code -113 means the directory is absent or is not a directory.
                handler?.sendMessage(handler.obtainMessage(-113, "没找到微信存储目录,可能没安装"))
            }
        } else {
            //检查是否有共享目录的权限
            var hasPermission = false
            // Only a read grant on exactly this tree URI counts; because the strings are compared
            // for equality, a grant on a parent tree does not match.
            for (persistableUri in context.contentResolver.persistedUriPermissions) {
                if (persistableUri.isReadPermission) {
                    val uri = persistableUri.uri.toString()
                    if (uri == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm") {
                        hasPermission = true
                        break
                    }
                }
            }
            if (hasPermission){
                // fromTreeUri can return null, and the canRead()==true test below rejects that as
                // well.
                val clientDataDoc = DocumentFile.fromTreeUri(context,Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"))
                //对目录是不是真的可以读取进行判断
                if (clientDataDoc?.canRead()==true){
                    // The non-null type holds because the canRead()==true test already excluded
                    // null.
                    val clientDataDoc: DocumentFile = clientDataDoc
                    if (clientDataDoc.isDirectory && clientDataDoc.exists()){
                        //调用权限扫描目录
                        return CoroutineScope(Dispatchers.IO).launch {
                            // The DocumentFile is wrapped in a mutable Ref holder, and run
                            // receives the coroutine scope as its argument.
                            ClearWxFileTask(handler, path, wx_type_map, map,
                                Ref.ObjectRef<DocumentFile>().apply { element = clientDataDoc!! },
                                progress as (String, CopyOnWriteArrayList<DocumentFile>, Long) -> Unit).run(this)
                        }
                    }else{
                        // -121 is shared with the unreadable case below; only the message text
                        // tells them apart.
                        handler?.sendMessage(handler.obtainMessage(-121, "没找到微信存储目录,可能没安装"))
                    }
                }else{
                    handler?.sendMessage(handler.obtainMessage(-121, "没有微信目录权限"))
                }
            }else{
                // -111 means no persisted read grant matched.
                handler?.sendMessage(handler.obtainMessage(-111, "没有微信目录权限"))
            }

        }
        return null
    }


    //返回扫描文件的列表
    fun scanDocumentFiles(
        dir: DocumentFile,
        pathList: ArrayList<DocumentFile>? = null,
        key: String,
        exclude: ArrayList<String>?,
        progress: (String, Long, String) -> Unit
    ): ArrayList<DocumentFile> {
        // The same list is passed down the recursion, so the top-level return holds every kept
        // file in the tree; pass null at the top to start a fresh list.
        val list = pathList ?: ArrayList<DocumentFile>()
        val files = dir.listFiles()

        files.forEach { item ->
            if (item.isDirectory) {
                //排除部分目录
                if (key == "WX_OTHER_CACHE_KEY" && (item.name == "" || item.name == "finder")) {
                    // Only under WX_OTHER_CACHE_KEY are these directories skipped; every other key
                    // descends into them.
                    return@forEach
                }
                //递归扫描子目录
                scanDocumentFiles(item, list, key, exclude, progress)
            } else {
                //判断文件大小是否有效
                if (item.length() <= 0) {
                    //无效文件跳出
                    return@forEach
                }
                val name = item.name ?: return@forEach
                // A non-empty exclude list acts as a case-sensitive suffix whitelist: with
                // [".jpg"], a.jpg is kept and a.JPG is not. A null or empty list keeps every file.
                if (!exclude.isNullOrEmpty()) {
                    if (exclude.isNotEmpty() && exclude.any { name.endsWith(it, false) }) {
                        list.add(item)
                        // The reported path is a display label built from the name only, not a
                        // usable location.
                        progress.invoke(key, item.length(), "../../$name")
                    }
                } else {
                    list.add(item)
                    progress.invoke(key, item.length(), "../../$name")
                }
            }
        }
        return list
    }

    /**
     * Same walk as scanDocumentFiles but over java.io.File; this method does its own recursion,
     * passing the shared list down.
     */
    fun scanFiles(
        dir: File,
        pathList: ArrayList<File>? = null,
        key: String,
        exclude: ArrayList<String>?,
        progress: (String, Long, String) -> Unit
    ): ArrayList<File> {
        val list = pathList ?: ArrayList<File>()
        val files = com.didichuxing.doraemonkit.util.FileUtils.listFilesInDir(dir, false)

        files.forEach { item ->
            if (item.isDirectory) {
                //排除部分目录
                if (key == "WX_OTHER_CACHE_KEY" && (item.name == "" || item.name == "finder")) {
                    return@forEach
                }
                //递归扫描子目录
                scanFiles(item, list, key, exclude, progress)
            } else {
                //判断文件大小是否有效
                if (item.length() <= 0) {
                    //无效文件跳出
                    return@forEach
                }
                if (!exclude.isNullOrEmpty()) {
                    val name = item.name
                    // break stops at the first matching suffix, so a file that matches two
                    // suffixes is added and reported once.
                    for (s in exclude) {
                        if (name.endsWith(s, false)) {
                            list.add(item)
                            progress.invoke(key, item.length(), "${item.parent}$name")
                            break
                        }
                    }
                } else {
                    list.add(item)
                    progress.invoke(key, item.length(), "${item.parent}${item.name}")
                }
            }
        }
        return list
    }

    /**
     * Adds length to the running total for str or starts the total at length: with 100 stored,
     * adding 50 gives 150.
     */
    fun accumulateSize(str: String, length: Long, map: ConcurrentHashMap<String, Long>) {
        if (map.containsKey(str)) {
            val oldSize = map[str]
            if (oldSize != null) {
                map.put(str, oldSize + length)
                return
            }
        }
        map.put(str, length)
    }

    /**
     * Posts message -120 carrying a FileCleanMsg of key, name and length; does nothing when
     * handler is null.
     */
    fun sendResult(length: Long, name: String, key: String, handler: Handler?) {
        if (handler != null) {
            val obtain = handler.obtainMessage(
                -120,
                FileCleanMsg(key, name, length)
            )
            handler.sendMessage(obtain)
        }
    }

}
