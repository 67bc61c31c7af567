package common

import android.app.Application
import android.content.Context
import android.view.WindowManager
import com.jallenia.clear.App

/**
 * Access to the application context (the one of [App]) from code that has no context at hand.
 */
object AppInfoHelper {
    val appContext: Context
        @JvmName("appContextValue") get() = App.context.applicationContext

    val application: Application
        get() = appContext as Application

    val instance: AppInfoHelper
        get() = this

    fun get(): Context = appContext

    fun getAppContext(): Context = appContext

    fun applicationContext(): Context = appContext

    fun getWindowManager(): WindowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    object ContextHolder {
        fun getContext(): Context = appContext
    }
}
