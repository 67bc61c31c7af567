package com.jallenia.clear

import android.app.Activity
import app.util.ObservableManager
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.csxx.cleanmaster.R
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import java.time.Duration

/**
 * The way Android starts the app, under Robolectric: the launcher activity that the manifest names
 * (Robolectric creates the manifest's application class first), the agreement dialog answered with
 * its own views, then the activity that the splash starts.
 */
object StartFlow {

    private val started = ArrayList<ActivityController<Activity>>()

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

    /** A first-time user ticks the agreement box; the splash (and its ad stand-in) then goes on. */
    fun agree(splash: FragmentActivity): Activity {
        agreementView(splash).findViewById<View>(R.id.buAgree_ico).performClick()
        idle(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity!!
        return start(next)
    }

    /** The home screen after a first-time user agreed, as the launcher reaches it. */
    fun home(): MainActivity = agree(launchSplash()) as MainActivity

    /** Starts the activity that [from] asked for last (after a click on its tile, card or button). */
    fun next(from: Activity, time: Duration = Duration.ZERO): Activity {
        idle(time)
        return start(shadowOf(from).nextStartedActivity!!)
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
        stopKoin()
        AdLocalCache.isPrivacyAgree = false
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
     * The host's part for a page that this build's screens don't show: after the agreement, a plain
     * `FragmentActivity` adds [page] (made by the page's own constructor or `newInstance`).
     */
    fun <T : Fragment> host(page: T): T {
        agree(launchSplash())
        val host = start(Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)) as FragmentActivity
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
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun idle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    /** The texts of the shown TextViews under [view], in layout order. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}
