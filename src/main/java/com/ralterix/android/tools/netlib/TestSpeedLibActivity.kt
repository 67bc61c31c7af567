/*
 * Times the sites of one category one after another and writes each result into that site's list
 * row. initView picks the site list from RemoveObstaclesConfig using the TestSpeedEnum extra. From
 * that one list it builds both hosts and the TestSpeedModel rows in data, so position i in each
 * names the same site. The run starts from loadData only when the action extra is 1, and otherwise
 * from handleClick. startTest guards with testing and marks every row as pending. It then measures
 * each host on the IO dispatcher and updates its row back on the main thread.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Speed test of the popular sites of one category ([TestSpeedEnum]): each site is timed in turn
 * and its row shows the time and its grade. "重新测速" runs the test again.
 */
class TestSpeedLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Supplies the site lists for each category and the thresholds that levelDesc uses to grade a
     * time.
     */
    private val config = RemoveObstaclesConfig()
    /**
     * The adapter holds this same list, so rows change in place and each change needs a notify
     * call afterwards.
     */
    private val data = mutableListOf<TestSpeedModel>()
    private lateinit var adapter: TestSpeedAdapter
    /**
     * Built in the same order as data, which is why startTest can use a host's index to reach its
     * row.
     */
    private var hosts: List<String> = emptyList()
    /**
     * Set while a run is in progress. A second startTest during the run returns at once instead of
     * starting an overlapping loop.
     */
    private var testing = false

    override fun getLayoutId(): Int = intent.getIntExtra(KEY_LAYOUT, R.layout.activity_test_speed)

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // If the extra is missing or is not a TestSpeedEnum, the category falls back to VIDEO.
        val model = intent.getSerializableExtra(KEY_MODEL) as? TestSpeedEnum ?: TestSpeedEnum.VIDEO
        findViewById<TextView>(R.id.tv_title)?.text = model.title
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        // Any category other than the three named here gets the web list.
        val sites = when (model) {
            TestSpeedEnum.VIDEO -> config.testSpeedVideoList
            TestSpeedEnum.STREAM -> config.testSpeedStreamList
            TestSpeedEnum.GAME -> config.testSpeedGameList
            else -> config.testSpeedWebList
        }
        hosts = sites.map { it.host }
        // Each row starts with an empty speed text, the TestSpeedModel default, until a run fills
        // it.
        sites.mapTo(data) { TestSpeedModel(it.iconResId, it.name) }
        adapter = TestSpeedAdapter(data)
        findViewById<RecyclerView>(R.id.must_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.must_test_again_any)?.setOnClickListener(FileClearClickListener(this, 1))
    }

    override fun initDataObserver() {}

    override fun loadData() {
        // With the default action 0 the rows stay blank until the test button is pressed.
        if (intent.getIntExtra(KEY_ACTION, 0) == 1) startTest()
    }

    private fun startTest() {
        if (testing) return
        testing = true
        // Every row shows the measuring text first, so rows the loop has not reached yet still
        // read as pending.
        data.forEach { it.speed = "测速中..." }
        adapter.notifyDataSetChanged()
        lifecycleScope.launch {
            hosts.forEachIndexed { index, host ->
                val ms = withContext(Dispatchers.IO) { SiteSpeedProbe.measure(host) }
                // A negative time shows the timeout text. Otherwise, for example, 120 becomes
                // "120ms " followed by the grade that levelDesc gives 120 under config.
                data[index].speed = if (ms < 0) "超时" else "${ms}ms ${SiteSpeedProbe.levelDesc(config, ms)}"
                adapter.notifyItemChanged(index)
            }
            // Cleared only after the last host, so every click during a run is ignored.
            testing = false
        }
    }

    companion object {
        private const val KEY_MODEL = "pageModel"
        private const val KEY_LAYOUT = "layoutResID"
        private const val KEY_ACTION = "currentAction"

        /** [currentAction] 1 starts the test on opening. */
        fun startActivity(
            context: Context, mPageModel: TestSpeedEnum, layoutResID: Int? = null,
            adType: Int = 0, currentAction: Int = 0
        ) {
            // The layout extra is added only when given. Without it, getLayoutId falls back to
            // activity_test_speed.
            val intent = Intent(context, TestSpeedLibActivity::class.java)
                .putExtra(KEY_MODEL, mPageModel)
                .putExtra("ad_type", adType)
                .putExtra(KEY_ACTION, currentAction)
            layoutResID?.let { intent.putExtra(KEY_LAYOUT, it) }
            context.startActivity(intent)
        }

        /** Runs the test (again). */
        fun handleClick(activity: TestSpeedLibActivity, view: View) {
            // Passes through startTest's guard, so pressing this during a run does nothing.
            activity.startTest()
        }
    }
}
