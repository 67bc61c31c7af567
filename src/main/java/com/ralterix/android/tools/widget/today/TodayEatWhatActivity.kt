package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.feedback.SelectAllClickListener
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R
import kotlin.random.Random

/** "今天吃什么": the start button runs through dishes quickly; stopping it keeps the one shown. */
class TodayEatWhatActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val handler = Handler(Looper.getMainLooper())
    private var rolling = false

    private val roll = object : Runnable {
        override fun run() {
            findViewById<TextView>(R.id.must_food_tv)?.text = FOODS[Random.nextInt(FOODS.size)]
            handler.postDelayed(this, 80)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_today_eat_what

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<View>(R.id.must_start_any)?.setOnClickListener(SelectAllClickListener(4, this))
    }

    override fun initDataObserver() {}

    override fun onDestroy() {
        handler.removeCallbacks(roll)
        super.onDestroy()
    }

    companion object {
        private val FOODS = listOf(
            "黄焖鸡米饭", "兰州拉面", "麻辣烫", "沙县小吃", "盖浇饭", "饺子", "馄饨", "米线", "炒饭", "酸菜鱼",
            "煲仔饭", "牛肉面", "寿司", "披萨", "汉堡", "火锅", "烤肉", "冒菜", "螺蛳粉", "凉皮", "肉夹馍", "煎饼果子",
            "小笼包", "麻辣香锅", "卤肉饭", "砂锅", "烧鸭饭", "炸酱面", "担担面", "轻食沙拉"
        )

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TodayEatWhatActivity::class.java))
        }

        /** Starts or stops the roll. */
        fun onViewClicked(activity: TodayEatWhatActivity, view: View) {
            activity.rolling = !activity.rolling
            activity.findViewById<TextView>(R.id.must_start_tv)?.text = if (activity.rolling) "停" else "开始"
            if (activity.rolling) activity.handler.post(activity.roll) else activity.handler.removeCallbacks(activity.roll)
        }
    }
}
