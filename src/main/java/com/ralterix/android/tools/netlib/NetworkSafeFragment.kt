/*
 * Shows a network-safety screen whose entries each open a diagnostic or speed-test activity, and
 * leaves an ad slot for subclasses to fill. initView runs once the view exists: it passes the ad
 * container to loadAd, wires the click handlers, then sets up the immersive status bar against a
 * top placeholder view. Only the entry that opens NetWorkLibActivity is gated, through
 * isHavePermission, which needs fine-location permission plus WiFi data and GPS both on.
 */
package com.ralterix.android.tools.netlib

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LocationUtil
import com.ralterix.android.tools.common.NetworkUtil
import com.ralterix.android.tools.common.clickDelay
import com.didichuxing.doraemonkit.util.ToastUtils
import com.permissionx.guolindev.PermissionX

/**
 * 网络安全页面，广告由子类在 loadAd 中实现，或者空实现
 */
open class NetworkSafeFragment : BaseFragment<BaseViewModel<*>>() {

    override fun initView() {
        // fl_ad must exist in the layout from getLayoutId; if it is missing the lookup yields
        // null, and the !! below throws before any click handler is attached.
        val adContainer = requireView().findViewById<FrameLayout>(R.id.fl_ad)
        // 这里要给一个真实的非空对象，具体容器 自己决定
        loadAd(adContainer!!)
        // view 加载初始化点击事件
        initClickEvent()
        // statusBarView is configured before init, so the status-bar adjustment applied by init
        // uses view_top_must.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.view_top_must)
        immersionBar.init()
    }

    /**
     * Default does nothing; subclasses override it to fill the container, which is always non-null
     * here.
     */
    open fun loadAd(adContainer: ViewGroup) {
        // 广告加载，自己实现，或者不实现
    }

    /**
     * Every entry is attached through clickDelay; all of them start their activity directly except
     * ll_error_must, which goes through the permission and WiFi/GPS check.
     */
    private fun initClickEvent() {
        requireView().findViewById<View>(R.id.sl_must_wifi_safe).clickDelay {
            WiFiSafeActivity.startActivity(requireContext(), isResult = false, requestCode = 1)
        }
        requireView().findViewById<View>(R.id.sl_must_devices_safe).clickDelay {
            DevicesSafeActivity.startActivity(requireContext())
        }
        requireView().findViewById<View>(R.id.ll_error_must).clickDelay {
            // 需要定位权限，且 WiFi、GPS 已打开
            isHavePermission(requireActivity()) {
                NetWorkLibActivity.startActivity(requireActivity())
            }
        }
        // These three entries open the same activity and differ only in the
        // RemoveObstaclesFunction passed.
        requireView().findViewById<View>(R.id.ll_error_offline_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                currentFunction = RemoveObstaclesFunction.function2
            )
        }

        requireView().findViewById<View>(R.id.ll_error_video_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                currentFunction = RemoveObstaclesFunction.function7
            )
        }

        requireView().findViewById<View>(R.id.ll_error_download_must).clickDelay {
            RemoveObstaclesActivity.startActivity(
                requireActivity(),
                currentFunction = RemoveObstaclesFunction.function4
            )
        }
        // The six speed-test entries all pass currentAction = 1 and differ only in the
        // TestSpeedEnum page model.
        requireView().findViewById<View>(R.id.ll_video_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.STREAM,
                currentAction = 1
            )
        }
        requireView().findViewById<View>(R.id.ll_search_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.SEARCH,
                currentAction = 1
            )
        }
        requireView().findViewById<View>(R.id.ll_shopping_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.SHOPPING,
                currentAction = 1
            )
        }
        requireView().findViewById<View>(R.id.ll_news_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.SECOND_NEWS,
                currentAction = 1
            )
        }
        requireView().findViewById<View>(R.id.ll_class_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.CLASS,
                currentAction = 1
            )
        }
        requireView().findViewById<View>(R.id.ll_ticket_must).clickDelay {
            TestSpeedLibActivity.startActivity(
                context = requireContext(), mPageModel = TestSpeedEnum.TICKET,
                currentAction = 1
            )
        }
    }

    /**
     * The tips dialog is shown before the request and dismissed in the callback whatever the
     * result. If permission is denied nothing else happens; agree runs only when it is granted and
     * WiFi data and GPS are both on, otherwise a toast is shown.
     */
    private fun requestLocPermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        val dialog = DialogUtils.showLocationTipsDialog(activity)
        PermissionX.init(activity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, _, _ ->
                dialog.dismiss()
                if (allGranted) {
                    // 检查wifi 和 GPS开启没有
                    if (NetworkUtil.isWifiData() && LocationUtil.isGpsEnabled()) {
                        agree.invoke()
                    } else {
                        ToastUtils.showShort("请检查WiFi、GPS是否打开")
                    }
                }
            }
    }

    /**
     * Public so subclasses can reuse it. Example: permission already granted but GPS off gives the
     * toast and agree never runs; permission missing defers the same WiFi/GPS check to
     * requestLocPermission's callback.
     */
    fun isHavePermission(activity: FragmentActivity, agree: () -> Unit = {}) {
        // 检查是否有定位权限
        if (!PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 申请定位权限
            requestLocPermission(activity, agree)
        } else {
            // 检查wifi 和 GPS开启没有
            if (!NetworkUtil.isWifiData() || !LocationUtil.isGpsEnabled()) {
                ToastUtils.showShort("请检查WiFi、GPS是否打开")
            } else {
                agree.invoke()
            }
        }
    }

    /**
     * No LiveData is observed by this screen.
     */
    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_network_safe
    }

    companion object {
        @JvmStatic
        fun newInstance(): NetworkSafeFragment {
            return NetworkSafeFragment()
        }
    }
}
