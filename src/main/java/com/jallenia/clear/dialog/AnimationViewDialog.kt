/*
 * Runs a full-screen scanning or cleaning screen built from Lottie animations, optional tip and
 * progress text, and an optional row of app icons. Call setLottieData before showAndRun, because
 * onViewReady reads the animation names and the icon list when the view is bound. showAndRun shows
 * the dialog and waits until onViewReady has bound the views. It then starts the animations and
 * posts the first progress or scan message to a Handler whose messages go to the AnimationHandler
 * built around this dialog. Dismissal and destruction remove all pending messages and cancel the
 * coroutine scope.
 */
package com.jallenia.clear.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.animation.AnimationHandler
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.clear.adapter.AppIconAdapter
import com.csxx.cleanmaster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AppIconItem

//加载扫描动画
class AnimationViewDialog : QQClearDialog {

    var activity: AppCompatActivity? = null
    var bodyAnimation: LottieAnimationView? = null
    var resultAnimation: LottieAnimationView? = null
    var progressText: TextView? = null
    var progressBottomText: TextView? = null
    var tipsText: TextView? = null
    var tipsBottomText: TextView? = null
    var secondResultText: TextView? = null
    var splashView: View? = null
    var appIconList: RecyclerView? = null
    /**
     * Created in onViewReady on the activity's main looper; it stays null if no activity was
     * given.
     */
    var handler: Handler? = null
    val scope = MainScope()

    /**
     * Set by showAndRun to either progressText or progressBottomText, whichever matches
     * useTopText.
     */
    var progressTarget: TextView? = null
    var progressIndex = 0
    var scanIndex = 0
    var stepIndex = 0
    var mainLottieName = ""
    var secondLottieName = ""
    var secondResult = ""
    var secondAnimationPlaying = false
    var autoDismiss = false

    var appList: MutableList<AppIconItem>? = null
    var appIconAdapter: AppIconAdapter? = null
    /**
     * What codes for messages sent to handler; onDestroy and onDismiss remove all three.
     */
    val MSG_PROGRESS = 1120
    val MSG_SCAN = 1121
    val MSG_FINISH = 1122

    var dismissCallback: (() -> Unit)? = null// 结束时的回调

    /**
     * Defaults to 50; setLottieData lowers it to 35 for the phone speed-up animation and never
     * sets it back to 50.
     */
    var delayMs: Long = 50
    var tips = ""

    var skipProgress = false
    companion object {
        /** 开始侦查软件*/
        fun startInspect(dialog:AnimationViewDialog, list:List<AppIconItem>){
            // Uses the inspect animation with no second animation; an empty list leaves appList
            // null, so no icons are shown.
            dialog.setLottieData("lottie_inspect.json", "","", list)
        }

    }


    constructor() : super()

    constructor(mActivity: AppCompatActivity) : super(R.layout.activity_animated_transitions) {
        activity = mActivity

    }


    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun onViewReady(viewLayout: View) {
        // With the no-argument constructor there is no activity, so no views are bound and handler
        // stays null.
        activity=activity ?: return
        val looper: Looper = activity!!.mainLooper
        handler = Handler(looper, AnimationHandler(this))
        bodyAnimation = viewLayout.findViewById(R.id.lv_body)
        resultAnimation = viewLayout.findViewById(R.id.lottie)
        progressText = viewLayout.findViewById(R.id.tv_progress)
        progressBottomText = viewLayout.findViewById(R.id.tv_progress_bottom)
        tipsText = viewLayout.findViewById(R.id.tv_tips)
        tipsBottomText = viewLayout.findViewById(R.id.tv_tips_bottom)
        secondResultText = viewLayout.findViewById(R.id.tv_second_result)
        splashView = viewLayout.findViewById(R.id.cl_splash)
        viewLayout.findViewById<View>(R.id.cl_result)
        appIconList = viewLayout.findViewById(R.id.rcv)

        // Turns off the back-key dismissal in QQClearDialog.onCreateDialog for this dialog.
        isCancelable = false

        // 修改背景图
        when (activity!!.packageName) {
            "com.csxc.cleanhandset" -> splashView?.setBackgroundResource(R.mipmap.ic_animation_bg)

            "com.cssf.cleangreen" ->
                if (tips == "深度清理中...") {
                    splashView?.setBackgroundResource(R.mipmap.bg_depth_clear)
                }

            "com.csxx.cleanup" ->
                if (tips == "深度清理中...") {
                    splashView?.setBackgroundResource(R.drawable.shape_master_animated_bg)
                    progressText!!.setTextColor(Color.WHITE)
                    tipsText!!.setTextColor(Color.WHITE)
                }

            else -> {

            }
        }

        // 设置主动画
        bodyAnimation?.setAnimation(mainLottieName)
        // The speed-up animation plays twice (one repeat) at 0.9 speed and is stretched to fill
        // its view.
        if (mainLottieName=="lottie_phone_speed_up.json") {
            bodyAnimation?.repeatCount = 1 // 重复一次
            bodyAnimation?.speed=0.9f
            bodyAnimation?.scaleType= ImageView.ScaleType.FIT_XY
        }

        // 如果有第二动画
        if (secondLottieName.isNotEmpty()) {
            // Only these three result animations get a custom speed; any other name keeps the
            // default speed.
            when (secondLottieName) {
                "lottie_success.json" -> resultAnimation?.speed= 0.8f
                "lottie_depth_clear_finish.json" -> resultAnimation?.speed= 0.3f
                "lottie_reward.json" -> resultAnimation?.speed= 0.4f
            }
            secondResultText?.text = secondResult
            resultAnimation?.setAnimation(secondLottieName)
            resultAnimation?.repeatCount = LottieDrawable.INFINITE // 设置无限循环（一直播放）
            // Tells showAndRun to start the result animation together with the main one.
            secondAnimationPlaying = true

        }


        // 设置应用图标列表
        if (!appList.isNullOrEmpty()) {

            // appList is non-null only when setLottieData got a non-empty list.
            appIconAdapter = AppIconAdapter(R.layout.item_app_icon, appList!!)
            appIconList?.adapter = appIconAdapter
            appIconList?.visibility=View.VISIBLE
            // A horizontal list that refuses horizontal scrolling, so the user cannot drag the
            // icons.
            val linearLayoutManager: LinearLayoutManager = object : LinearLayoutManager(activity, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false //代表了其不可以进行滑动
                }
            }
            appIconList?.layoutManager = linearLayoutManager
        }


    }


    /**
     * Replaces the icon list with a copy, or with null when the list is empty, so later null
     * checks also mean "no icons".
     */
    fun setLottieData(mainLottieName: String, secondLottieName: String, secondResult: String, mDataList: List<AppIconItem>) {
        this.mainLottieName = mainLottieName
        if(mainLottieName == "lottie_phone_speed_up.json"){
            delayMs=35
        }
        this.secondLottieName = secondLottieName
        this.secondResult = secondResult
        if (mDataList.isNotEmpty())
            this.appList = mDataList.toMutableList()
        else this.appList=null
    }


    fun showAndRun(manager: FragmentManager,tag: String,useTopText: Boolean,tips: String,skipProgress: Boolean,autoDismiss: Boolean,callback: (() -> Unit)?) {
        super.show(manager, tag)
        this.dismissCallback = callback // 保存回调
        this.autoDismiss=autoDismiss
        this.tips=tips

        // show only schedules the fragment transaction, so the views are not yet bound. This
        // coroutine polls every 300 ms off the main thread until tipsText is set, then resumes on
        // the main thread to touch the views.
        scope.launch {

            async(Dispatchers.IO) {
                while (tipsText == null) {
                    delay(300)
                }
            }.await()

            if(useTopText){
                tipsText?.text = tips
                tipsText?.visibility=View.VISIBLE
                progressTarget?.visibility=View.VISIBLE
                progressText?.visibility=View.VISIBLE// 顶部进度百分比
            }else {
                tipsBottomText?.text = tips
                tipsBottomText?.visibility=View.VISIBLE
                tipsText?.visibility=View.INVISIBLE
                progressBottomText?.visibility=View.VISIBLE
                progressText?.visibility=View.INVISIBLE
            }

            bodyAnimation?.playAnimation()
            if (secondAnimationPlaying)
                resultAnimation?.playAnimation()
            // Three paths. An icon list starts a scan after 350 ms. The clear-success animation
            // hides both percentages, slows to 0.4 speed and sends one progress message. Anything
            // else counts progress from 0 in the chosen text view.
            if (appList != null) {
                scanIndex = 0
                progressText?.visibility=View.INVISIBLE// 顶部进度百分比
                progressBottomText?.text = "正在扫描中...."
                handler?.sendMessageDelayed(handler!!.obtainMessage(MSG_SCAN), 350)//第一次初扫描应用
            } else if (mainLottieName == "lottie_clear_success.json") {

                progressText?.visibility=View.INVISIBLE// 顶部进度百分比
                bodyAnimation?.speed=0.4f
                progressBottomText?.visibility=View.INVISIBLE// 进度百分比
                handler?.sendMessage(handler!!.obtainMessage(MSG_PROGRESS))

            } else {
                val texView: TextView? = if(useTopText) progressText else progressBottomText
                // Qualified because the parameter of the same name shadows the field.
                this@AnimationViewDialog.skipProgress=skipProgress
                progressTarget = texView
                progressIndex = 0
                handler?.sendMessage(handler!!.obtainMessage(MSG_PROGRESS))
            }
        }
    }


    /** Dismisses the dialog, then runs [block]. */
    fun dismissAndRun(block: () -> Unit) {
        // dismiss goes through dismissAllowingStateLoss, and block runs right after, on the same
        // call.
        dismiss()
        block()
    }

    /**
     * Clears pending messages so none reach AnimationHandler after the dialog is gone, and stops
     * any wait still running in showAndRun.
     */
    override fun onDestroy() {
        handler?.removeMessages(MSG_PROGRESS)
        handler?.removeMessages(MSG_SCAN)
        handler?.removeMessages(MSG_FINISH)
        scope.cancel()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        handler?.removeMessages(MSG_PROGRESS)
        handler?.removeMessages(MSG_SCAN)
        handler?.removeMessages(MSG_FINISH)
        scope.cancel()
        super.onDismiss(dialog)
    }




    /**
     * With autoDismiss, hides the splash view and posts the finish message after 2000 ms.
     * Otherwise it runs the callback at once and posts finish after 500 ms.
     */
    fun startFinishDelay() {
        if (autoDismiss) {// 自动设置成功显示自动消失
            splashView?.visibility=View.GONE
            handler?.sendMessageDelayed(handler!!.obtainMessage(MSG_FINISH), 2000)
        } else {
            dismissCallback?.invoke()// 回调
            handler?.sendMessageDelayed(handler!!.obtainMessage(MSG_FINISH), 500)
        }
    }
}
