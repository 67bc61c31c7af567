package com.jallenia.clear

import android.app.Activity
import app.util.ObservableManager
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.csxx.cleanmaster.R
import cache.CacheStore
import app.util.SpeedTester
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.tools.network.TOOLS_SERVER_KEY
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import toolsserver.ToolsServer
import java.io.File
import java.time.Duration

/**
 * The way Android starts the app, under Robolectric: the launcher activity that the manifest names
 * (Robolectric creates the manifest's application class first), the agreement dialog answered with
 * its own views, then the activity that the splash starts.
 */
object StartFlow {

    private val started = ArrayList<ActivityController<Activity>>()
    private var tools: ToolsServer? = null

    /**
     * Starts the tools server's stand-in (with the server clock [clock]) and points the app's
     * "tools_server" setting at it; [endProcess] stops it.
     */
    fun toolsServer(clock: () -> Long = System::currentTimeMillis): ToolsServer {
        val server = ToolsServer(clock).start()
        tools = server
        CacheStore.put(TOOLS_SERVER_KEY, server.url)
        return server
    }

    /** Starts the activity that [intent] names, as Android would, and runs the main looper. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        started.add(controller)
        idle()
        return controller.get()
    }

    fun launchSplash(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The device: 4 GB of memory, 1.5 GB of it free (Robolectric reports none by default).
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // 64 GB of storage, 24 GB free; all-files access not granted yet.
        for (dir in listOf(Environment.getStorageDirectory(), Environment.getDataDirectory())) {
            ShadowStatFs.registerStats(dir, 16 shl 20, 6 shl 20, 6 shl 20)
        }
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_DEFAULT
        )
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent) as FragmentActivity
    }

    fun agreementView(activity: FragmentActivity): View =
        (activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog).requireView()

    /** A first-time user ticks the agreement box; the splash (and its ad stand-in) then goes on to the daily checklist. */
    fun agree(splash: FragmentActivity): Activity {
        agreementView(splash).findViewById<View>(R.id.buAgree_ico).performClick()
        idle(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity!!
        return start(next)
    }

    /** The launcher once more after the agreement: the splash goes on to the daily checklist by itself. */
    fun relaunch(): Activity = next(launchSplash(), Duration.ofSeconds(3))

    /**
     * From the daily checklist to the main screen: back from it (unless it went on by itself, as on a
     * second start the same day), then back from the single-task prompt it opens; [passing] sees each first.
     */
    fun pastStartFlow(checklist: Activity, passing: (Activity) -> Unit = {}): MainActivity {
        if (!checklist.isFinishing) {
            passing(checklist)
            checklist.onBackPressed()
        }
        val prompt = next(checklist)
        passing(prompt)
        prompt.onBackPressed()
        return next(prompt) as MainActivity
    }

    /** The home screen after a first-time user agreed, as the launcher reaches it. */
    fun home(): MainActivity = pastStartFlow(agree(launchSplash()))

    /** Starts the activity that [from] asked for last (after a click on its tile, card or button). */
    fun next(from: Activity, time: Duration = Duration.ZERO): Activity {
        idle(time)
        return start(shadowOf(from).nextStartedActivity!!)
    }

    /** The user leaves [activity] for another screen (a settings page) and comes back to it. */
    fun comeBack(activity: Activity) {
        started.first { it.get() === activity }.pause().stop().restart().start().resume()
        idle()
    }

    /** The user goes back from [activity], which Android then destroys. */
    fun leave(activity: Activity) {
        started.first { it.get() === activity }.pause().stop().destroy()
        idle()
    }

    /** Android recreates [activity], as when the screen turns, and returns the new one. */
    fun recreate(activity: Activity): Activity {
        val controller = started.first { it.get() === activity }.recreate()
        idle()
        return controller.get()
    }

    /** The user grants all-files access in the system settings. */
    fun grantAllFiles() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
    }

    /**
     * Ends the "process" between tests: Robolectric keeps static state in one JVM, where Android
     * would start a fresh process. Destroys the activities, stops Koin (App starts it again) and
     * forgets the in-memory consent of the ad-module stand-in and the process-wide media observers.
     */
    fun endProcess() {
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
        tools?.stop()
        tools = null
        stopKoin()
        AdLocalCache.isPrivacyAgree = false
        // The shared speed tester's task names the last test's server.
        SpeedTester.instance.apply { testing = false; speedBean = null; testTask = null }
        indexed = false
        // FileProvider keeps each authority's paths, which name the last test's folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ObservableManager.instance.apply {
            fileObserver = null
            imageObserver = null
            observerThread?.quit()
            observerThread = null
            observerHandler = null
            // Its caches and scan flags live as long as the process.
            for (field in listOf("fileCache", "smsCache", "scanFlags", "smsFlags")) {
                val value = ObservableManager::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this)
                if (value is MutableMap<*, *>) value.clear() else (value as MutableList<Int>).fill(0)
            }
        }
    }

    /**
     * The host's part for a page that this build's screens don't show: past the agreement and the
     * start flow, a plain `FragmentActivity` adds [page] (made by the page's own constructor or
     * `newInstance`). It is the AppCompat one, as the pages cast their host to `AppCompatActivity`
     * for their dialogs.
     */
    fun <T : Fragment> host(page: T): T {
        home()
        val host = start(Intent(RuntimeEnvironment.getApplication(), AppCompatActivity::class.java)) as FragmentActivity
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page
    }

    /** Runs the main looper (and lets background work go on) until [done], at most [seconds]. */
    fun waitFor(seconds: Long = 10, state: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("waited ${seconds}s in vain " + state(), System.currentTimeMillis() < end)
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        idle()
    }

    /** The text of the latest toast: a plain one, or one with its own view (ToastUtils'). */
    fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun idle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    /** The rows that [list] draws, laid out as on a phone screen of 1080 pixels (a long list at full length). */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The drawn row of [list] at [index], or the first that shows [label], scrolled into view as a
     * user would; a list that the screen gives no room is laid out on a tall screen. Fails when the
     * list draws no such row (no adapter, no layout manager, no item).
     */
    fun row(list: RecyclerView, label: String? = null, index: Int = -1): View {
        idle()
        for (i in if (index >= 0) index..index else 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            idle()
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(maxOf(list.width, 720), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.left + list.measuredWidth, list.top + 4000)
            }
            val view = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (label == null || label in texts(view)) return view
        }
        throw AssertionError("no row \"${label ?: index}\": items=${list.adapter?.itemCount} height=${list.height} " +
            "manager=${list.layoutManager} screen=${texts(list.rootView)} toast=${ShadowToast.getTextOfLatestToast()}")
    }

    /**
     * A finger on [word] where it is drawn: the first shown TextView under [view] that reads it (or
     * holds it), scrolled into view, is touched at its centre through its window's root view, as a
     * touch screen sends it. Fails when nothing shows the word or it has no room.
     */
    fun tap(view: View, word: String) {
        idle()
        val shown = ArrayList<TextView>()
        fun find(v: View) {
            if (!v.isShown) return
            if (v is TextView && word in v.text.toString()) shown.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(view)
        val target = shown.firstOrNull { it.text.toString().trim() == word } ?: shown.firstOrNull()
            ?: throw AssertionError("nothing shows \"$word\": ${texts(view)}")
        assertTrue("\"$word\" has no room", target.width > 0 && target.height > 0)
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        idle()
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            target.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** The texts of the shown TextViews under [view], in layout order. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    private var indexed = false

    /** Indexes [file] in the device's media index under the MediaStore URI of its kind, as the system scanner would. */
    fun index(file: File, mime: String?, time: Long = file.lastModified()): Uri {
        val app = RuntimeEnvironment.getApplication()
        if (!indexed) Robolectric.setupContentProvider(MediaIndex::class.java, "media").also { indexed = true }
        val uri = when (mime?.substringBefore('/')) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        return app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.path)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.DATE_ADDED, time / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000)
            put("datetaken", time)
        })!!
    }

    /** A file of [size] bytes at [path] under external storage, modified at [time] and indexed. */
    fun media(path: String, size: Int = 1024, mime: String? = null, time: Long = System.currentTimeMillis()): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(size) { it.toByte() })
        file.setLastModified(time)
        index(file, mime, time)
        return file
    }
}

/** A system provider that Robolectric lacks, kept in one SQLite table made by [create]. */
open class TableProvider(private val table: String, create: String) : ContentProvider() {
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply { execSQL("create table $table (_id integer primary key autoincrement, $create)") }
    open fun where(uri: Uri, selection: String?) = selection
    open fun row(uri: Uri, values: ContentValues?) = values
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query(table, projection, where(uri, selection), args, null, null, sort)
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table, null, row(uri, values))).also { context!!.contentResolver.notifyChange(uri, null) }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        db.delete(table, where(uri, selection), args).also { context!!.contentResolver.notifyChange(uri, null) }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        db.update(table, values, where(uri, selection), args)
    override fun getType(uri: Uri): String? = null
}

/** The device's media index: one table of files, viewed per media kind as MediaStore's URIs are. */
class MediaIndex : TableProvider("files", "_data text, mime_type text, media_type integer, _size integer, " +
    "_display_name text, title text, date_added integer, date_modified integer, datetaken integer, duration integer, " +
    "bucket_display_name text, bucket_id text, width integer, height integer, orientation integer, relative_path text") {
    private fun kind(uri: Uri) = when (uri.pathSegments.getOrNull(1)) {
        "images" -> 1; "audio" -> 2; "video" -> 3; else -> 0
    }
    override fun where(uri: Uri, selection: String?): String? {
        val parts = ArrayList<String>()
        if (kind(uri) > 0) parts.add("media_type=${kind(uri)}")
        uri.lastPathSegment?.toLongOrNull()?.let { parts.add("_id=$it") }
        if (!selection.isNullOrBlank()) parts.add("($selection)")
        return parts.joinToString(" and ").ifEmpty { null }
    }
    override fun row(uri: Uri, values: ContentValues?) = ContentValues(values).apply { put("media_type", kind(uri)) }
}

fun <T : View> Activity.view(id: Int): T = findViewById(id)
fun Activity.text(id: Int) = view<TextView>(id).text.toString()

/** The text shown right after [label] under [view]: the field or figure that the label names. */
fun labelled(view: View, label: String): String {
    val shown = StartFlow.texts(view)
    assertTrue("no label \"$label\": $shown", label in shown)
    return shown[shown.indexOf(label) + 1]
}

fun labelled(activity: Activity, label: String) = labelled(activity.window.decorView, label)
