package com.ralterix.android.tools.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base tool screen: sets [getLayoutId] as content, creates the view model of [getViewModel], then
 * calls [initView], [initDataObserver] and [loadData]. It is a main-thread coroutine scope
 * cancelled in onDestroy.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @get:JvmName("mViewModelProperty")
    lateinit var mViewModel: VM

    /** Whether the status bar uses dark text: the "darkID" extra of the starting intent. */
    @get:JvmName("darkFrontProperty")
    val darkFront: Boolean
        get() = intent.getBooleanExtra("darkID", false)

    fun getDarkFront(): Boolean = darkFront

    fun getMViewModel(): VM = mViewModel

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): Class<VM>

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mViewModel = ViewModelProvider(this).get(getViewModel())
        initView()
        initDataObserver()
        loadData()
    }

    /** Shows [msg] on the main thread (callers such as the claim replies call it from IO). */
    fun showToast(msg: String?) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
