/*
 * Base activity that sets up a data-binding layout, a view model and a main-thread coroutine
 * scope, then hands off to the subclass's initView. onCreate inflates the layout, ties the binding
 * to this lifecycle and obtains the view model, so initView can rely on both binding and viewModel
 * being set. onDestroy cancels the coroutine scope and clears the lazily created main-thread
 * handler. getResources caps the font scale, and startActivityForResult drops a repeat launch of
 * the same target within half a second.
 */
package com.jallenia.clear.ui.main

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import b9.getVMClass
import com.jallenia.base.base.BaseViewModel
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.CoroutineContext

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope {

    lateinit var binding: DB
    lateinit var viewModel: VM
    /**
     * Every coroutine launched in this activity's scope runs in this MainScope, so the single
     * cancel() in onDestroy stops them all.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getResources(): Resources {
        val resources = super.getResources()
        // 重新设置字体缩放为1.0，适配系统字体大小
        val configuration = resources.configuration
        // Only scales more than 1e-5 above 1 are reset: 1.3 becomes 1.0 and the configuration is
        // updated in place, while 0.85 passes through unchanged.
        if (configuration.fontScale - 1.0f > 1e-05) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明状态栏
        ImmersionBar.with(this).transparentStatusBar().init()

        // 获取layout布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clear_loan)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(
            getVMClass(
                this
            )
        )

        initView()
    }

    abstract fun initView()

    override fun onDestroy() {
        cancel()

        // 移除主线程Handler的所有消息，无论是否有延迟
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Last launch target and its uptime, refreshed on every launch attempt that has a resolvable
     * target, including blocked attempts.
     */
    private var lastClassName: String? = null
    private var lastStartTime: Long = 0L

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        var shouldStart = true
        val className = when {
            intent.component != null -> intent.component!!.className
            intent.action != null -> intent.action!!
            else -> null
        }

        // Intents with neither a component nor an action are never throttled.
        if (className != null) {
            // 同一目标在 500 毫秒内重复启动时不再启动
            if (className == lastClassName && lastStartTime >= SystemClock.uptimeMillis() - 500) {
                shouldStart = false
            }
            // The time is refreshed even when a launch is blocked, so each tap is compared with
            // the previous tap. Taps at 1000, 1300 and 1700 ms give 1000 >= 800 and 1300 >= 1200,
            // so only the first tap starts the target.
            lastClassName = className
            lastStartTime = SystemClock.uptimeMillis()
        }

        if (shouldStart) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private val today: String = sdf.format(Date())
}
