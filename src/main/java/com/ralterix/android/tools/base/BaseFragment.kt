package com.ralterix.android.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import com.ralterix.android.tools.common.getClazz

/**
 * Base tool fragment: inflates [getLayoutId], creates the view model of its type argument, then
 * calls [initView], [initDataObserver] and [loadData] once the view exists. It is a main-thread
 * coroutine scope cancelled in onDestroy.
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment(), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @get:JvmName("mViewModelProperty")
    lateinit var mViewModel: VM

    /** Whether the status bar uses dark text: the "isDark" argument. */
    @get:JvmName("darkFrontProperty")
    val darkFront: Boolean
        get() = arguments?.getBoolean("isDark", false) ?: false

    fun getDarkFront(): Boolean = darkFront

    fun getMViewModel(): VM = mViewModel

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun loadData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getClazz<VM>(this))
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
