/*
 * Runs a staged scan animation whose running total adds the sizes of two cached file lists to
 * random increments, then on a button press hides the progress rows and opens a dialog that
 * reports the total as cleaned. initView starts the scan coroutine and wires the buttons. The
 * local cacheTotal is shared by the coroutine and the click handler, so the reported size is
 * whatever the total has reached when the button is pressed. scanFinished is set only by the last
 * scan step and chooses between a plain report and cancel-then-report, and onDestroy cancels the
 * job that initView stores.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import app.clear.callbacks.runResultCleanup
import app.clear.callbacks.TaskDispatcher
import click.clickWithTrigger
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRubbishCleanBinding
import com.csxx.cleanmaster.R
import dialog.DialogUtils
import format.FileSizeFormatter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ObservableManager

class RubbishCleanActivity : BaseAdActivity<BaseViewModel<*>, ActivityRubbishCleanBinding>() {

    override fun getLayoutId() = R.layout.activity_rubbish_clean

    /**
     * Set to true only at the end of the scan coroutine; cancelling the scan leaves it false.
     */
    private var scanFinished: Boolean = false
    /**
     * Assigned in initView, then cancelled by the button and in onDestroy, so both of those rely
     * on initView having run first.
     */
    private lateinit var scanJob: Job


    companion object {
        const val DEFAULT_FLAG: Int = 0x0000

        /**
         * Shared by both post-scan button branches. It stops the scan animation and starts
         * runResultCleanup on the IO dispatcher without waiting for it. It then hides all five
         * progress rows and shows the dialog, whose animation asset names depend on whether the
         * package name equals one specific id and whose done text embeds formattedSize.
         */
        private fun showCleanResult(activity: RubbishCleanActivity, formattedSize: String) {
            activity.mBinding.scanAnimation.isRunning = false
            activity.launch(Dispatchers.IO) { activity.runResultCleanup() }
            activity.mBinding.progress1.visibility = View.GONE
            activity.mBinding.progress2.visibility = View.GONE
            activity.mBinding.progress3.visibility = View.GONE
            activity.mBinding.progress4.visibility = View.GONE
            activity.mBinding.progress5.visibility = View.GONE
            DialogUtils.showProgressDialog(false, false, true, indicatorText = "深度清理中...",
                indicatorName = "tag_depth", lottieName = if (activity.packageName == "com.csxm.cleanpunchy") {
                    "lottie_depth_clear_finish.json"
                } else "lottie_depth_clear.json", lottieName2 = if (activity.packageName == "com.csxm.cleanpunchy") {
                    "lottie_reward.json"
                } else {
                    "lottie_depth_clear_finish.json"
                }, doneTips = "深度清理成功,共清理${formattedSize}垃圾", fragmentManager = activity.supportFragmentManager,
                onDone = TaskDispatcher(2, activity)
            )
        }


    }

    override fun initView() {
        // Both extras are read here but not used anywhere else in this method.
        val isScanResult = intent.getBooleanExtra("KEY_IS_RESULT", false)
        val isShowRewardAd = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        // Both start at 1 rather than 0, so each total is one byte above the sums it collects.
        var cacheTotal: Long = 1L
        var totalFileSize: Long = 1L

        //扫描
        scanJob = launch {
            // Joined before any step runs, so totalFileSize already holds both list sums when the
            // first increment uses it.
            launch(Dispatchers.IO) {
                // 获取大文件大小
                totalFileSize += ObservableManager.instance.getCachedList("BIG_KEY")
                    .sumOf { it.fileSize }
                // 获取清理文件大小
                totalFileSize += ObservableManager.instance.getCachedList("CLEAR_KEY")
                    .sumOf { it.fileSize }
            }.join()


            // 系统缓存
            val job1: Deferred<Boolean> = async {
                // This nested async is awaited at once, so its 20 ms delay and update finish
                // before row 1 is updated. For example, with list sums of 5000, totalFileSize is
                // 5001, and this step plus the next add 10002 plus two random values in
                // 1000..9999.
                val progress: Deferred<Boolean> = async {
                    delay(20)
                    cacheTotal += (1000..9999).random() + totalFileSize
                    mBinding.sizeText.text =
                        FileSizeFormatter.format(2, cacheTotal)
                    true
                }
                if (progress.await()) {
                    cacheTotal += totalFileSize + (1000..9999).random()
                    mBinding.progress1.visibility = View.GONE
                    mBinding.done1.visibility = View.VISIBLE
                    mBinding.sizeText.text =
                        FileSizeFormatter.format(2, cacheTotal)
                }
                true
            }
            // Each step returns true, so these checks pass unless the coroutine is cancelled, in
            // which case await throws and the remaining steps are skipped.
            if (!job1.await()) return@launch
            val jobFake2: Deferred<Boolean> = async {
                delay(20)
                cacheTotal += (1000..9999).random() + totalFileSize
                mBinding.sizeText.text =
                    FileSizeFormatter.format(2, cacheTotal)
                true
            }
            if (!jobFake2.await()) return@launch
            // Each async is awaited before the next one starts, so the rows finish in order from 1
            // to 5; steps 3 and 4 and the final step each wait 2 seconds.
            val job2 = async {
                cacheTotal += (1000..9999).random()
                mBinding.progress2.visibility = View.GONE
                mBinding.done2.visibility = View.VISIBLE
                mBinding.sizeText.text =
                    FileSizeFormatter.format(2, cacheTotal)
                true
            }
            if (!job2.await()) return@launch

            val job3 = async {
                cacheTotal += (1000..9999).random()
                delay(2000)
                mBinding.progress3.visibility = View.GONE
                mBinding.done3.visibility = View.VISIBLE
                mBinding.sizeText.text =
                    FileSizeFormatter.format(2, cacheTotal)
                true
            }
            if (!job3.await()) return@launch
            val job4 = async {
                cacheTotal += (1000..9999).random()
                delay(2000)
                mBinding.progress4.visibility = View.GONE
                mBinding.done4.visibility = View.VISIBLE
                mBinding.sizeText.text =
                    FileSizeFormatter.format(2, cacheTotal)
                true
            }
            if (!job4.await()) return@launch
            // By this point cacheTotal is 1 + 3 × totalFileSize + six random values, which is
            // about 15004 plus 6 × (1000..9999) in the example above.
            delay(2000)
            mBinding.progress5.visibility = View.GONE
            mBinding.done5.visibility = View.VISIBLE
            mBinding.sizeText.text =
                FileSizeFormatter.format(2, cacheTotal)
            mBinding.apply {
                titleText.text = "清理${
                    FileSizeFormatter.format(2, cacheTotal)
                }垃圾"
                scanAnimation.pause()
            }
            // Set last, after the title and size are shown, so a press before this point takes the
            // cancel branch.
            scanFinished = true
        }

        //返回按钮
        mBinding.backButton.setOnClickListener {
            finish()
        }

        //扫描/清理/取消按钮
        mBinding.btnScanner.clickWithTrigger(500) {
            //扫描中
            if (mBinding.titleText.text == "停止") {
                // The scan coroutine sets titleText only to the cleaned-size text, so this branch
                // runs only if the title holds this exact text from elsewhere.
                finish()
            }
            //扫描结束
            else if (scanFinished) {
                // The size is formatted at click time.
                showCleanResult(
                    activity = this@RubbishCleanActivity,
                    formattedSize = FileSizeFormatter.format(2, cacheTotal)
                )
            }
            //扫描未结束
            else {
                // Stops the remaining steps so they no longer update the views; the result then
                // reports the partial total reached so far.
                scanJob.cancel()
                showCleanResult(
                    activity = this@RubbishCleanActivity,
                    formattedSize = FileSizeFormatter.format(2, cacheTotal)
                )
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy();
        // Stops a scan that is still running, so its delayed steps do not run after the activity
        // is gone.
        scanJob.cancel();
    }
}
