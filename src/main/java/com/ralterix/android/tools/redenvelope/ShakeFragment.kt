/*
 * Runs a shake-to-earn screen. It fetches the user's shake state from the API, sets the labels and
 * buttons to match, and starts a reward flow from a tap or a strong accelerometer reading.
 * onResume registers the accelerometer listener and refreshes the state, and onPause unregisters
 * it. The isShake flag is shared by the sensor callback, the tap handlers and the dialog callbacks
 * so that only one reward flow runs at a time; the dialog callbacks and error branches clear it.
 * Network calls run on Dispatchers.IO, and view updates switch to Dispatchers.Main.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import com.allen.library.shape.ShapeLinearLayout
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l9.span
import kotlin.math.abs

class ShakeFragment : BaseFragment<BaseViewModel<*>>(), SensorEventListener {

    companion object {
        @JvmStatic
        fun newInstance(isDark: Boolean = false): ShakeFragment {
            val fragment = ShakeFragment()
            val bundle = Bundle()
            bundle.putBoolean("isDark", isDark)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var tvRule: TextView
    private lateinit var llAd: FrameLayout
    /**
     * True from the moment a reward flow starts until a dialog callback or an error branch resets
     * it; both onSensorChanged and shake return early while it is set.
     */
    private var isShake = false
    /**
     * Resolved lazily on first use in onResume or onPause; requireActivity throws if the fragment
     * is not attached at that point.
     */
    private val sensorManager: SensorManager by lazy {
        requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shake
    }

    override fun initDataObserver() {

    }

    /**
     * findView must run first, because the later steps read lateinit views and would throw
     * UninitializedPropertyAccessException if they were still unset.
     */
    override fun initView() {
        findView()
        initClickEvent()
        initShakeInfo()
        loadAd()
    }

    private fun findView() {
        val view = requireView()
        tvLeftTime = view.findViewById<TextView>(R.id.tv_left_time)
        tvShake = view.findViewById<TextView>(R.id.tv_gold)
        tvRule = view.findViewById<TextView>(R.id.tv_rule)
        tvGo = view.findViewById<TextView>(R.id.tv_go)
        llGo = view.findViewById<ShapeLinearLayout>(R.id.sl_go)
        ivAd = view.findViewById<View>(R.id.iv_ad)
        ivAd1 = view.findViewById<View>(R.id.iv_ad_1)
        llLeft = view.findViewById<LinearLayoutCompat>(R.id.ll_left)
        llAd = view.findViewById<FrameLayout>(R.id.fl_ad)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.tv_rule)
        immersionBar.titleBar(R.id.tv_rule)
        immersionBar.init()
    }

    fun loadAd() {
    }

    private fun initClickEvent() {
        // These are the starting handlers; initShakeInfo later installs other handlers on llLeft
        // and llGo depending on the server status.
        tvRule.clickDelay {
            DialogUtils.showShakeRuleDialog(requireActivity())
        }
        llLeft.clickDelay {
            shake()
        }
    }

    private lateinit var tvLeftTime: TextView
    private lateinit var tvShake: TextView
    private lateinit var tvGo: TextView
    private lateinit var ivAd: View
    private lateinit var ivAd1: View
    private lateinit var llLeft: LinearLayoutCompat
    private lateinit var llGo: ShapeLinearLayout

    /**
     * Re-syncs the whole screen from the server. It is called from onResume, after an extra video
     * count is granted, and from the reward dialog callbacks. On a non-200 code or a failed
     * request, the views are left unchanged.
     */
    private fun initShakeInfo() {
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = hashMapOf<String, String>()
                getApiLib().getShakeInfo(map)
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // Each status sets the main label, the visibility of ivAd and what a tap
                        // on llLeft does; a status other than 0, 1 or 2 changes none of these.
                        when (it.data.status) {
                            0 -> {
                                tvShake.text = "摇一摇领金币"
                                ivAd.isGone = true
                                llLeft.clickDelay {
                                    shake()
                                }
                            }
                            1 -> {
                                tvShake.text = "看视频得次数"
                                ivAd.isGone = false
                                llLeft.clickDelay {
                                    watchVideoAddLeftTime()
                                }
                            }
                            2 -> {
                                // Installs empty handlers, so taps on either button do nothing for
                                // this status.
                                llLeft.clickDelay {

                                }
                                llGo.clickDelay {

                                }
                                tvGo.text = "明天继续"
                                tvShake.text = "今日次数已用完"
                                ivAd.isGone = true
                                llLeft.setBackgroundResource(R.drawable.ic_shake_button_0)
                            }
                        }
                        // Only a videoStatus of 0 wires llGo to the video flow; otherwise llGo
                        // keeps whatever handler it already had.
                        if (it.data.videoStatus == 0) {
                            llGo.clickDelay {
                                watchVideoAddLeftTime()
                            }
                        }
                        // The count is wrapped in spaces and given its own colour between the two
                        // fixed pieces; for example, a count of 3 becomes " 3 ".
                        tvLeftTime.text = span {
                            span("剩余")
                            span(" ${it.data.count} ") {
                                b = Color.parseColor("#EE3530")
                            }
                            span("次机会")
                        }
                        // Runs after the videoStatus check, so when both values are 0 this empty
                        // handler is installed on llGo last.
                        if (it.data.videoCount == 0) {
                            tvGo.text = "明天继续"
                            ivAd1.isGone = true
                            // If shapeBuilder is null, the button keeps its current colours;
                            // otherwise the grey gradient is applied through into(llGo).
                            llGo.shapeBuilder?.apply {
                                gradientStartColor = Color.parseColor("#D3D3D3")
                                gradientEndColor = Color.parseColor("#949494")
                                into(llGo)
                            }
                            llGo.clickDelay {

                            }
                        }
                    }
                }
            }
        }
    }

    fun playVideoForPlayTimes() {
        watchVideoAddLeftTime()
    }

    fun receiveReward() {
        shake()
    }

    /**
     * 看视频增加摇一摇次数
     */
    private fun watchVideoAddLeftTime() {
        // Asks the server for an extra shake count. On a 200 code it re-fetches the state and
        // shows a toast; any other code shows the server's msg; a failed request does nothing.
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = hashMapOf<String, String>()
                getApiLib().addShakeCount(map)
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.IO) {
                        initShakeInfo()
                        ToastUtils.showShort("领取额外次数成功~")
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

    private fun shake() {
        // Guards against a second flow starting from a tap while a sensor-triggered flow is
        // running, or the reverse.
        if (isShake) {
            return
        }
        // Set before the dialog opens, so accelerometer events that arrive while the dialog is
        // shown return early.
        isShake = true
        // The first lambda requests the reward, and the second clears the flag when that choice is
        // not taken.
        RewardDialogUtils.showShakeRedDialog(requireContext(), this@ShakeFragment, {
            launch(Dispatchers.IO) {
                val result = runCatching {
                    val map = hashMapOf<String, String>()
                    getApiLib().getRedPacketReward(map)
                }
                result.onSuccess {
                    if (it.code == 200) {
                        withContext(Dispatchers.Main) {
                            // In the doubling path, the first callback leaves isShake set and
                            // hands off to getDoubleCoin, which clears it when that request ends;
                            // the second callback clears it right away.
                            if (it.data.accessDoublePoint == 1) {
                                RewardDialogUtils.showDoubleShakeRewardDialog(requireActivity(), this@ShakeFragment, it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString(), {
                                    initShakeInfo()
                                    getDoubleCoin(it.data.doublePointSecret)
                                }, {
                                    isShake = false
                                    initShakeInfo()
                                })
                            } else {
                                // The first callback refreshes the screen, clears the flag and
                                // passes the three reward values to LibProjectListener.listener if
                                // one is set.
                                RewardDialogUtils.showShakeRewardDialog(requireActivity(), this@ShakeFragment, it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString(), {
                                    initShakeInfo()
                                    isShake = false
                                    LibProjectListener.listener?.updateUserGold(it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString())
                                }, {
                                    isShake = false
                                })
                            }
                        }
                    } else {
                        // A non-200 code ends the flow; the server's msg is shown.
                        isShake = false
                        ToastUtils.showShort(it.msg)
                    }
                }.onFailure {
                    // A thrown request also ends the flow, but without a message.
                    isShake = false
                }
            }
        }, {
            isShake = false
        })
    }

    /**
     * Sends the secret from the first reward response under the key doublePointSecret; on success
     * the normal reward dialog shows the values returned by this call.
     */
    private fun getDoubleCoin(doublePointSecret: String) {
        launch(Dispatchers.IO) {
            val result = runCatching {
                val map = hashMapOf<String, String>()
                map["doublePointSecret"] = doublePointSecret
                getApiLib().getDoubleCoin(map)
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        RewardDialogUtils.showShakeRewardDialog(requireActivity(), this@ShakeFragment, it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString(), {
                            initShakeInfo()
                            LibProjectListener.listener?.updateUserGold(it.data.receivePoint.toString(), it.data.point.toString(), it.data.money.toString())
                            isShake = false
                        }, {
                            isShake = false
                        })
                    }
                } else {
                    isShake = false
                    ToastUtils.showShort(it.msg)
                }
            }.onFailure {
                isShake = false
                // Only the failure branch switches to Main before showing its toast.
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort("网络请求失败，请重试")
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Stops sensor callbacks while the fragment is not in the foreground, so shakes cannot trigger
     * a flow in the background.
     */
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_FASTEST delivers many readings for one movement; after the first reading
        // over the threshold, the isShake guard drops the rest.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST)
        // Refreshes the counts each time the screen returns, for example after leaving to watch a
        // video.
        initShakeInfo()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (isShake) {
            return
        }
        // A null event falls back to zeros, which never pass the threshold; only the first three
        // entries are read.
        val values = event?.values ?: floatArrayOf(0f, 0f, 0f, 0f)
        val sensorX = abs(values[0])
        val sensorY = abs(values[1])
        val sensorZ = abs(values[2])
        // Any single axis is enough. For example, x = -20 gives abs 20 > 19 and starts shake,
        // while readings of 15 on all three axes do not.
        if (sensorX > 19 || sensorY > 19 || sensorZ > 19) {
            shake()
        }
    }

}
