package com.jallenia.clear

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import ad.core.BidFloatLifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.UsageTimeObserver
import app.di2.coreModule
import app.feedback.NetworkStateCallback
import com.jallenia.clear.config.ProcessLifecycleObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application: keeps the process-wide context for the static accessors below and, at launch,
 * starts Koin with the app modules, labels each screen with the ad business id, watches
 * foreground/background for the use-time total and watches the network state.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@App)
            modules(coreModule)
        }
        AppInitializer.init(this)
        registerActivityLifecycleCallbacks(BidFloatLifecycle())
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ProcessLifecycleObserver().apply { listener = UsageTimeObserver() }
        )
        (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerDefaultNetworkCallback(NetworkStateCallback)
    }

    /**
     * Whether [permission] is granted; all-files access is asked of Environment from Android 11 on.
     */
    fun hasPermission(permission: String): Boolean {
        if (permission == android.Manifest.permission.MANAGE_EXTERNAL_STORAGE &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            return Environment.isExternalStorageManager()
        }
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        lateinit var instance: App
            private set

        @get:JvmName("contextProperty")
        val context: Context
            get() = instance

        @JvmStatic
        fun getContext(): Context = instance

        @get:JvmName("appContextProperty")
        val appContext: Context
            get() = instance

        @JvmStatic
        fun getAppContext(): Context = instance
    }

    object ContextHolder {
        @get:JvmName("contextProperty")
        val context: Context
            get() = instance

        @JvmStatic
        fun getContext(): Context = instance
    }

    object AppContextHolder {
        val context: Context
            get() = instance
    }
}
