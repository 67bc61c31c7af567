/*
 * Runs a two-step troubleshooting check for the chosen symptom and shows the findings as lines of
 * text, above a grid of symptoms to switch between. startCheck resets the state, shows the first
 * answer and posts the follow-up work. nextStep uses the step counter to decide what to do. Step 0
 * checks the connection and delay, then calls handlePostedTask to reach step 1. Step 1 times the
 * sites for symptoms that have a site list. lines, step and running are shared across these calls,
 * and running blocks restarts until a run ends.
 */
package com.ralterix.android.tools.netlib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.room.q_2
import app.util.SpeedTester
import com.google.android.exoplayer2.source.hls.a_2
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.loan.ClickDispatchListener
import com.ralterix.android.tools.netlib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Network troubleshooting (排障). The chosen symptom ([RemoveObstaclesFunction]) is checked step by
 * step: the connection first, then, for slow pages, games, videos or live streams, the popular
 * sites of [RemoveObstaclesConfig] are timed. Tapping another entry of the grid checks that one.
 */
class RemoveObstaclesActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val config = RemoveObstaclesConfig()
    /**
     * This is the symptom used when no extra is passed. initView and grid taps replace it.
     */
    private var function = RemoveObstaclesFunction.function1
    private val lines = mutableListOf<String>()
    /**
     * Holds the index of the next nextStep branch. The post-increment there runs one step per call
     * and advances the counter.
     */
    private var step = 0
    private var running = false

    /**
     * The layout comes from the config, so it needs the ids looked up below. A missing view comes
     * back null, and its safe call is skipped.
     */
    override fun getLayoutId(): Int = config.layoutResIdRemoveObstacles

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        function = intent.getSerializableExtra(KEY_FUNCTION) as? RemoveObstaclesFunction ?: function
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_check_again_any)?.setOnClickListener(ClickDispatchListener(1, this))
        findViewById<RecyclerView>(R.id.must_function_rv)?.let { rv ->
            rv.layoutManager = GridLayoutManager(this, config.mainSpanCount)
            // Both the grid items and their item layout come from the config. Only
            // must_function_any in each item reports clicks.
            val adapter = FunctionAdapter(config.mainItemLayoutResId, config.mainData)
            adapter.addChildClickViewIds(R.id.must_function_any)
            adapter.setOnItemChildClickListener(a_2(3, this))
            rv.adapter = adapter
        }
    }

    override fun initDataObserver() {}

    override fun loadData() {
        startCheck()
    }

    private fun startCheck() {
        if (running) return
        running = true
        step = 0
        lines.clear()
        findViewById<TextView>(R.id.must_title_tv)?.text = function.functionDesc
        show(answer1(function))
        // Posting to the result view's queue defers the follow-up work until after this call
        // returns.
        findViewById<View>(R.id.must_result_tv)?.post(q_2(2, this))
    }

    private fun show(line: String) {
        lines.add(line)
        // The whole text is rewritten from lines each time, which is why startCheck clears lines
        // before a run.
        findViewById<TextView>(R.id.must_result_tv)?.text = lines.joinToString("\n")
    }

    /** One step of the check; each step posts the next one. */
    private fun nextStep() {
        // step++ hands the old value to when. Step 0 runs the first branch and leaves 1, and any
        // value from 2 up matches no branch and does nothing.
        when (step++) {
            0 -> {
                if (WifiUtils.getNetWorkType(this) < 0) {
                    show(config.result1)
                    running = false
                    return
                }
                WifiUtils.getDelayedNet(SpeedTester.latencyHost, 3) { delay ->
                    show("网络延迟：" + if (delay < 0) "超时" else "${delay}ms")
                    if (delay < 0) {
                        show(config.result4)
                        running = false
                    } else {
                        // After a successful delay, handlePostedTask enters nextStep again with
                        // step 1, unless the activity is finishing.
                        handlePostedTask(this)
                    }
                }
            }
            1 -> {
                val sites = sitesOf(function)
                // Symptoms without a site list, meaning function1, function2 and function10
                // onward, end here with result2.
                if (sites == null) {
                    show(config.result2)
                    running = false
                    return
                }
                // Only function5 to function8 have a second answer. Its format argument is the
                // app's label from the package manager.
                answer2(function)?.let { show(String.format(it, applicationInfo.loadLabel(packageManager))) }
                lifecycleScope.launch {
                    var slow = false
                    // Sites are timed one at a time on IO, and every site is listed. Any site at
                    // level 3 or above adds a result5 line and marks the run as slow.
                    for (site in sites) {
                        val ms = withContext(Dispatchers.IO) { SiteSpeedProbe.measure(site.host) }
                        val desc = SiteSpeedProbe.levelDesc(config, ms)
                        show(String.format(config.dialogString1, desc).let { "${site.name} $it" })
                        if (SiteSpeedProbe.level(ms) >= 3) {
                            slow = true
                            show(String.format(config.result5, site.name, desc))
                        }
                    }
                    // result2 appears only when no site was slow.
                    if (!slow) show(config.result2)
                    running = false
                }
            }
        }
    }

    /**
     * function3, function4, function5 and function9 share the web list. The game, video and stream
     * symptoms each have their own list.
     */
    private fun sitesOf(f: RemoveObstaclesFunction): List<RemoveObstaclesTestSpeedBean>? = when (f) {
        RemoveObstaclesFunction.function3, RemoveObstaclesFunction.function4,
        RemoveObstaclesFunction.function5, RemoveObstaclesFunction.function9 -> config.testSpeedWebList
        RemoveObstaclesFunction.function6 -> config.testSpeedGameList
        RemoveObstaclesFunction.function7 -> config.testSpeedVideoList
        RemoveObstaclesFunction.function8 -> config.testSpeedStreamList
        else -> null
    }

    /**
     * function1, function9 and the secondary functions all fall through to question8_answer1.
     */
    private fun answer1(f: RemoveObstaclesFunction): String = when (f) {
        RemoveObstaclesFunction.function2 -> config.question1_answer1
        RemoveObstaclesFunction.function3 -> config.question2_answer1
        RemoveObstaclesFunction.function4 -> config.question3_answer1
        RemoveObstaclesFunction.function5 -> config.question4_answer1
        RemoveObstaclesFunction.function6 -> config.question5_answer1
        RemoveObstaclesFunction.function7 -> config.question6_answer1
        RemoveObstaclesFunction.function8 -> config.question7_answer1
        else -> config.question8_answer1
    }

    private fun answer2(f: RemoveObstaclesFunction): String? = when (f) {
        RemoveObstaclesFunction.function5 -> config.question4_answer2
        RemoveObstaclesFunction.function6 -> config.question5_answer2
        RemoveObstaclesFunction.function7 -> config.question6_answer2
        RemoveObstaclesFunction.function8 -> config.question7_answer2
        else -> null
    }

    private class FunctionAdapter(layoutResId: Int, data: MutableList<RemoveObstaclesBean>) :
        BaseQuickAdapter<RemoveObstaclesBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: RemoveObstaclesBean) {
            holder.getViewOrNull<ImageView>(R.id.must_icon_iv)?.setImageResource(item.iconResId)
            holder.getViewOrNull<TextView>(R.id.must_name_tv)?.text = item.desc
        }
    }

    companion object {
        private const val KEY_FUNCTION = "currentFunction"

        fun startActivity(activity: Activity, currentFunction: RemoveObstaclesFunction = RemoveObstaclesFunction.function1) {
            activity.startActivity(Intent(activity, RemoveObstaclesActivity::class.java).putExtra(KEY_FUNCTION, currentFunction))
        }

        /** Checks the current symptom again. */
        fun onActionClick(activity: RemoveObstaclesActivity, v: View) {
            activity.startCheck()
        }

        fun handlePostedTask(activity: RemoveObstaclesActivity) {
            if (!activity.isFinishing) activity.nextStep()
        }

        /** A grid entry: check that symptom. */
        fun handleItemChildClick(activity: RemoveObstaclesActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Taps on items that are not beans are ignored. Taps during a running check are
            // ignored too, so the symptom only switches between runs.
            val bean = adapter.getItem(position) as? RemoveObstaclesBean ?: return
            if (activity.running) return
            activity.function = bean.function
            activity.startCheck()
        }
    }
}
