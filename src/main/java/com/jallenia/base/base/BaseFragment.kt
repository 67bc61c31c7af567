package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base fragment: inflates [getLayoutId] through data binding, creates the view model of the first
 * type argument, then calls [initView] and [loadData] once the view exists. It is a main-thread
 * coroutine scope cancelled in onDestroy, and it joins the default EventBus when one of the
 * EventBus switches is on or it declares @Subscribe methods.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(), CoroutineScope {

    /** Log tag of the page: its class name. */
    val TAG: String = javaClass.simpleName

    lateinit var mBinding: DB
    lateinit var viewModel: VM

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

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

    open fun loadData() {}

    open fun isRegisterEventBus(): Boolean = false

    open fun useEventBus(): Boolean = false

    open fun needRegisterEventBus(): Boolean = false

    open fun needEventBus(): Boolean = false

    /** An immersive fragment draws under a transparent status bar. */
    open fun isImmersive(): Boolean = false

    open fun isTitleBarVisible(): Boolean = false

    open fun isTitleBarEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this).get(typeArgumentClass<VM>(this, BaseViewModel::class.java))
        if (isImmersive()) {
            ImmersionBar.with(this).transparentStatusBar().init()
        }
        initView()
        loadData()
        registerEventBus(
            this,
            isRegisterEventBus() || useEventBus() || needRegisterEventBus() || needEventBus()
        )
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        cancel()
        super.onDestroy()
    }
}
