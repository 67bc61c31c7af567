package com.jallenia.base.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base screen: sets the layout of [getLayoutId] through data binding, creates the view model of
 * the first type argument, then calls [initVar], [initView] and [loadData] in that order. It is a
 * main-thread coroutine scope cancelled in onDestroy, and [mHandler] delivers its messages to
 * [onHandleMessage].
 */
abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope, Handler.Callback {

    /** Log tag of the screen: its class name. */
    val TAG: String = javaClass.simpleName

    lateinit var mBinding: DB
    lateinit var viewModel: VM

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val mHandler: Handler by lazy { Handler(Looper.getMainLooper(), this) }

    /** The same binding under each name the screens use. */
    @get:JvmName("bindingProperty")
    val binding: DB
        get() = mBinding

    @get:JvmName("dataBindingProperty")
    val dataBinding: DB
        get() = mBinding

    @get:JvmName("viewBindingProperty")
    val viewBinding: DB
        get() = mBinding

    val mDataBinding: DB
        get() = mBinding

    val mVb: DB
        get() = mBinding

    fun binding(): DB = mBinding

    fun getViewBinding(): DB = mBinding

    fun getBinding(): DB = mBinding

    fun getDataBinding(): DB = mBinding

    fun requireBinding(): DB = mBinding

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /** Fields that initView needs; runs first. */
    open fun initVar() {}

    open fun loadData() {}

    /** A full-screen activity draws under a transparent status bar. */
    open fun isFullScreen(): Boolean = false

    open fun shouldShowAd(): Boolean = false

    open fun isAdEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            ImmersionBar.with(this).transparentStatusBar().init()
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(typeArgumentClass<VM>(this, BaseViewModel::class.java))
        initVar()
        initView()
        loadData()
        registerEventBus(this, false)
    }

    override fun handleMessage(msg: Message): Boolean = onHandleMessage(msg)

    open fun onHandleMessage(msg: Message): Boolean = false

    /** Opens the screen of [cls]. */
    fun switchActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        mHandler.removeCallbacksAndMessages(null)
        cancel()
        super.onDestroy()
    }
}
