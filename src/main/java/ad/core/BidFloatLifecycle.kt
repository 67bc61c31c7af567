/*
 * Shows a small floating label with the current business ID at the top end of an activity's
 * content view. If an activity is created while the cached ID is still empty, a coroutine in
 * AdSdk.lifecycleScope watches the ID flow and adds the label once a non-empty value arrives. Each
 * resumed activity adds the label directly if the ID is already known. Both paths first look for a
 * view with id_bid_float_view, so the label is added at most once per content view, and each
 * watcher job is cancelled when its activity is destroyed.
 */
package ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.feedback.AppLog
import app.feedback.ScreenUtil
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BidFloatLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * 在业务ID为空的情况下，监听业务ID
     */
    private val businessIdJobs = HashMap<Activity, Job>()

    /**
     * A watcher is started only when the ID is empty at creation; if the ID is already set, adding
     * the label is left to onActivityResumed.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        val businessId = AdConfigCache.businessId

        if (businessId.isEmpty()) {
            AppLog.logDebug(
                "CJAdSdk",
                "businessId is empty , start to observe flow."
            )
            // The job is keyed by the activity so onActivityDestroyed can find and cancel it; the
            // collector keeps running after the label has been added.
            businessIdJobs[activity] = AdSdk.lifecycleScope.launch {
                // collectLatest cancels an unfinished block when a newer ID is emitted; empty
                // values are ignored, and once the label exists, later IDs do not change its text.
                AdConfigCache.businessIdFlow.collectLatest { businessIdMonitor ->
                    if (businessIdMonitor.isNotEmpty()) {
                        val floatView =
                            activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        // This lookup keeps the add to one label: if onActivityResumed or an
                        // earlier emission already attached it, nothing is added.
                        if (floatView.findViewById<View>(R.id.id_bid_float_view) == null) {
                            val layoutView = LayoutInflater.from(activity)
                                .inflate(R.layout.layout_bid, null)
                            val textView =
                                layoutView.findViewById<TextView>(R.id.id_bid_float_view)
                            // 设置文本内容
                            textView.text = businessIdMonitor
                            val lp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )

                            // Gravity.END pins the label to the end edge; the right margin is 10
                            // dp rounded to pixels, e.g. density 3.0 gives 30.5, truncated to 30
                            // px.
                            lp.gravity = Gravity.END
                            //添加右侧偏移量
                            val right = (10 * ScreenUtil.density + 0.5f).toInt()

                            // The top margin clears the status bar; when its height comes back as
                            // zero or less, 30 dp is used instead, e.g. 90 px at density 3.0.
                            var top = ScreenUtil.statusBarHeight(activity)
                            if (top <= 0) {
                                //不减默认值,展现不正确,展现默认高度
                                top = (30 * ScreenUtil.density + 0.5f).toInt()
                            }
                            // Left and bottom keep the zero margins of freshly built LayoutParams,
                            // so only top and right change.
                            val margin = lp.bottomMargin
                            val left = lp.leftMargin
                            lp.setMargins(left, top, right, margin)
                            // 添加到根视图
                            floatView.addView(layoutView, lp)
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs on every resume, so an activity created before the ID was known still gets the label
     * once the ID is cached, using the same layout steps as the watcher.
     */
    override fun onActivityResumed(activity: Activity) {
        val businessId = AdConfigCache.businessId

        if (businessId.isNotEmpty()) {
            val floatView =
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            // On later resumes of the same activity the label is usually already present, so this
            // check skips the inflate.
            if (floatView.findViewById<View>(R.id.id_bid_float_view) == null) {
                val layoutView = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_bid, null)
                val textView =
                    layoutView.findViewById<TextView>(R.id.id_bid_float_view)
                // 设置文本内容
                textView.text = businessId
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                lp.gravity = Gravity.END
                //添加右侧偏移量
                val right = (10 * ScreenUtil.density + 0.5f).toInt()
                var top = ScreenUtil.statusBarHeight(activity)
                if (top <= 0) {
                    //不减默认值,展现不正确,展现默认高度
                    top = (30 * ScreenUtil.density + 0.5f).toInt()
                }
                val margin = lp.bottomMargin
                val left = lp.leftMargin
                lp.setMargins(left, top, right, margin)
                // 添加到根视图
                floatView.addView(layoutView, lp)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Each activity's collector never finishes by itself, so it is only stopped here, when that
     * activity is destroyed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // remove drops the map's reference to the destroyed activity and returns its job, or null
        // if no watcher was started for it.
        val businessIdJob = businessIdJobs.remove(activity)
        if (businessIdJob != null) {
            AppLog.logDebug(
                "CJAdSdk",
                "cancel businessId collect."
            )
            businessIdJob.cancel()
        }
    }
}
