/*
 * Runs a staged deep-clean animation that shows a growing total of cleaned bytes, then hands off
 * to a result dialog. initView first sums the file sizes from two cached lists on the IO
 * dispatcher. It then steps through five progress rows, each adding a random amount to
 * fileSizeCache and refreshing tvSize, and sets finished at the end. The scan button and the back
 * dialog both read this shared state: the button passes the current total and a result code to
 * showResult, while back needs a confirmation before leaving.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.clear.callbacks.DepthCleanDoneAction
import app.clear.callbacks.GotoResultCleanJob
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainDepthClearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import display.DensityUtils
import format.FileSizeFormatter
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ObservableManager

/**
 * 用于显示清理动画的Activity
 */
class MainDepthClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainDepthClearBinding>() {

    val mData: ActivityMainDepthClearBinding get() = binding
    /**
     * Assigned in initView and cancelled in onDestroy and on an early button press; as a lateinit,
     * reading it before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    /**
     * Set to true only after the fifth row completes; the scan button reads it to choose result
     * code 1 (finished) or 2 (interrupted).
     */
    var finished: Boolean = false
    var isResult: Boolean = false;

    override fun getLayoutId(): Int {
        return R.layout.activity_main_depth_clear
    }

    // 状态栏高度
    @SuppressLint("InternalInsetResource")
    private val statusHeight =
        Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )

    override fun initView() {

        // Defaults to false when the extra is absent.
        isResult = intent.getBooleanExtra("KEY_IS_RESULT", false)

        // 广告
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(this)
        }

        // Starts at 1 byte and is captured by the button lambda, so an early press reports
        // whatever partial total has built up.
        var fileSizeCache = 1L

        // Starts at 1 and then has every cached file size added to it, so it is always one more
        // than the true sum.
        var indexCache = 1L

        // 协程处理全局耗时操作问题
        job = launch {

            // This child is joined before the steps below, so they read indexCache only after
            // these sums are complete.
            val sumJob = launch(Dispatchers.IO) {
                // 大文件
                ObservableManager.instance.getCachedList("BIG_KEY").forEach {
                    // The cast throws ClassCastException if the list holds anything else; it also
                    // smart-casts it so fileSize can be read.
                    it as FileBean
                    indexCache += it.fileSize
                }

                // 应用缓存
                ObservableManager.instance.getCachedList("CLEAR_KEY").forEach {
                    it as FileBean
                    indexCache += it.fileSize
                }
            }
            sumJob.join()

            if (
                !async {
                    // The async blocks inherit the outer coroutine's context, not Dispatchers.IO.
                    // Rows 1 and 2 add indexCache as well as the random amount. For example, with
                    // indexCache 4001 and random draws of 2000 and 3000, the total goes 1 → 6002 →
                    // 13003.
                    val jobFake1 = async {
                        delay(20)
                        // Random.nextInt(1000, 10000) yields 1000 to 9999 inclusive.
                        fileSizeCache += Random.nextInt(1000, 10000) + indexCache
                        mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                        true
                    }
                    if (jobFake1.await()) {
                        fileSizeCache += Random.nextInt(1000, 10000) + indexCache
                        mData.pbProgress1.visibility = View.GONE
                        mData.swFinish1.visibility = View.VISIBLE
                        mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                    }
                    true
                }.await()
            ) {
                return@launch
            }

            if (
                !async {
                    delay(20)
                    fileSizeCache += Random.nextInt(1000, 10000) + indexCache
                    mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                    true
                }.await()
            ) {
                return@launch
            }

            if (
                !async {
                    // Rows 3 to 5 add only the random amount, so the cached file sizes are counted
                    // just in the first three additions.
                    fileSizeCache += Random.nextInt(1000, 10000)
                    mData.pbProgress2.visibility = View.GONE
                    mData.swFinish2.visibility = View.VISIBLE
                    mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                    true
                }.await()
            ) {
                return@launch
            }

            if (
                !async {
                    fileSizeCache += Random.nextInt(1000, 10000)
                    // The 2-second pauses pace the animation, so the remaining rows take about six
                    // seconds in total.
                    delay(2000)
                    mData.pbProgress3.visibility = View.GONE
                    mData.swFinish3.visibility = View.VISIBLE
                    mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                    true
                }.await()
            ) {
                return@launch
            }


            if (
                !async {
                    fileSizeCache += Random.nextInt(1000, 10000)
                    delay(2000)
                    mData.pbProgress4.visibility = View.GONE
                    mData.swFinish4.visibility = View.VISIBLE
                    mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
                    true
                }.await()
            ) {
                return@launch
            }

            delay(2000)

            mData.pbProgress5.visibility = View.GONE
            mData.swFinish5.visibility = View.VISIBLE
            mData.tvSize.text = FileSizeFormatter.format(2, fileSizeCache)
            // The final total is shown both in tvSize and in the button label, and the label gains
            // an icon padded by 8 dp.
            mData.tvScanner.text = "清理${FileSizeFormatter.format(2, fileSizeCache)}垃圾"
            mData.tvScanner.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@MainDepthClearActivity, R.mipmap.ic_qq_s_voide), null, null, null)
            mData.tvScanner.compoundDrawablePadding = DensityUtils.dp(8, this@MainDepthClearActivity)

            mData.butStartClearRipple.stopAnim()
            // This is the last step, so any cancellation before it leaves finished false.
            finished = true;
        }

        with(mData) {

            // 返回
            ivBack.setOnClickListener { onBackPressed() }

            // 返回结果
            ClickUtils.click(btnScanner, 500L) {
                if (finished) {
                    showResult(this@MainDepthClearActivity, FileSizeFormatter.format(2, fileSizeCache), 1)
                } else {
                    // Cancelling stops the remaining delays from updating views after the result
                    // flow starts; the partial total is reported with code 2.
                    job.cancel()
                    showResult(this@MainDepthClearActivity, FileSizeFormatter.format(2, fileSizeCache), 2)
                }
            }


        }
    }




    /**
     * Back never leaves directly. It opens the confirmation dialog, and only that dialog's confirm
     * button exits.
     */
    override fun onBackPressed() {
        // 清除提示弹窗
        alertClearDialog()
    }

    private fun alertClearDialog() {


        QQClearDialog(R.layout.dialog_qq_clear) { itemLayout, dialog ->
            // 取消
            val btnLeft = itemLayout.findViewById<TextView>(R.id.dialog_but_qq_l)
            btnLeft.text = getString(R.string.dialog_clear_body_3)
            itemLayout.findViewById<TextView>(R.id.dialog_tv_qq_title).text = getString(R.string.dialog_clear_body_1)
            itemLayout.findViewById<TextView>(R.id.dialog_tv_qq_body).text = getString(R.string.dialog_clear_body_2)

            btnLeft.setOnClickListener {
                // Cancel only closes the dialog and leaves the animation running.
                dialog.dismiss()
            }

            // 确定
            val btnRight = itemLayout.findViewById<TextView>(R.id.dialog_but_qq_r)
            btnRight.text = getString(R.string.dialog_clear_body_4)
            btnRight.setOnClickListener {
                // Inside this lambda, super refers to the activity's superclass, so the override
                // is skipped and the dialog does not reopen.
                super.onBackPressed()
            }
        }.apply {
            // Fragment arguments are kept by the fragment manager across recreation, unlike values
            // passed to the constructor.
            arguments = Bundle().apply {
                this.putInt("ID_LAYOUT_SAVE_KEY", R.layout.dialog_qq_clear)
            }
        }.show(supportFragmentManager, "tag_clear")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending delays from touching the binding after the activity is destroyed.
        job.cancel()
    }


    companion object {

        /**
         * 显示深度清理结果
         */
        fun showResult(context: MainDepthClearActivity, fileSizeCache: String, result: Int) {

            // Stops the ripple before the progress dialog covers the screen.
            context.mData.butStartClearRipple.isRunning = false

            // The result job runs on IO at the same time as the dialog setup that follows, so the
            // two are not ordered.
            context.launch(Dispatchers.IO) {

                GotoResultCleanJob(context).execute()
            }

            // All five rows lose their spinners, even those not yet completed when the job was
            // cancelled.
            context.mData.pbProgress1.visibility = View.GONE
            context.mData.pbProgress2.visibility = View.GONE
            context.mData.pbProgress3.visibility = View.GONE
            context.mData.pbProgress4.visibility = View.GONE
            context.mData.pbProgress5.visibility = View.GONE

            // The dialog cannot be cancelled and dismisses itself. The animation files are chosen
            // by package name, and DepthCleanDoneAction receives the formatted size and the result
            // code.
            DialogUtils.showProgressDialog(
                cancelAble = false,
                viewBinding = false,
                autoDismiss = true,
                indicatorText = "深度清理中...",
                indicatorName = "tag_depth",
                lottieName = if (context.packageName == "com.csxm.cleanpunchy") "lottie_depth_clear_finish.json" else "lottie_depth_clear.json",
                lottieName2 = if (context.packageName == "com.csxm.cleanpunchy") "lottie_reward.json" else "lottie_depth_clear_finish.json",
                doneTips = "深度清理成功,共清理${fileSizeCache}垃圾",
                fragmentManager = context.supportFragmentManager,
                onDone = DepthCleanDoneAction(context,fileSizeCache,result)
            )

        }
    }
}
