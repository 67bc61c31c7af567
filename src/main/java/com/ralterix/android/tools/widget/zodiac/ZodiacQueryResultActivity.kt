/*
 * Shows the details for one zodiac keyword. The companion starter puts the keyword and a darkID
 * flag into an Intent. initView reads the keyword back, shows a toast and closes if it is missing
 * or empty, and otherwise fetches the record on the IO dispatcher. A response with code 200 is
 * copied into eight TextViews on the main thread. A thrown error or any other code leaves the
 * views as the layout set them. The view fields are bound in initView before the request starts,
 * so they are set by the time the result is written into them.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacQueryResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivBack: ImageView
    /**
     * These public lateinit fields are only assigned in initView, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvZodiacName: TextView
    lateinit var tvZodiacFw: TextView
    lateinit var tvZodiacSz: TextView
    lateinit var tvZodiacXyh: TextView
    lateinit var tvZodiacSc: TextView
    lateinit var tvZodiacYs: TextView
    lateinit var tvZodiacSy: TextView
    lateinit var tvZodiacAq: TextView

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int = R.layout.activity_zodiac_query_result

    override fun initView() {
        // status bar setup for the title bar
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.titleBar)
        immersionBar.titleBar(R.id.titleBar)
        immersionBar.statusBarDarkFont(darkFront)
        // init() applies the settings chained above, so it has to come after them.
        immersionBar.init()
        ivBack = findViewById(R.id.ivBack)
        tvZodiacName = findViewById(R.id.tvZodiacName)
        tvZodiacFw = findViewById(R.id.tvZodiacFw)
        tvZodiacSz = findViewById(R.id.tvZodiacSz)
        tvZodiacXyh = findViewById(R.id.tvZodiacXyh)
        tvZodiacSc = findViewById(R.id.tvZodiacSc)
        tvZodiacYs = findViewById(R.id.tvZodiacYs)
        tvZodiacSy = findViewById(R.id.tvZodiacSy)
        tvZodiacAq = findViewById(R.id.tvZodiacAq)

        // Back goes through clickDelay rather than a plain click listener, then finishes this
        // screen.
        ivBack.clickDelay { this@ZodiacQueryResultActivity.finish() }

        //获取关键词
        val keyWord = intent.getStringExtra("keyword")
        // Both null and "" end the screen here, so the request below always gets a non-empty
        // keyword.
        if (keyWord.isNullOrEmpty()) {
            showToast("加载错误")
            finish()
            return
        }
        // The network call runs off the main thread, so the views can only be touched after
        // switching back to Main.
        launch(Dispatchers.IO) {
            // runCatching turns any thrown exception into null, so a failed request never reaches
            // the code check and nothing is shown.
            val result = kotlin.runCatching {
                getApiLib().zodiacQuery(hashMapOf("keyword" to keyWord))
            }.getOrNull()
            // A null result makes this false, and a true check smart-casts result to non-null
            // inside the block.
            if (result?.code == 200) {
                // TextView updates must happen on the main thread.
                withContext(Dispatchers.Main) {
                    result.data.apply {
                        tvZodiacName.text = name
                        // Four values get a fixed label prefix, while name, ys, sy and aq are
                        // shown as-is.
                        tvZodiacFw.text = "吉祥方位：$fw"
                        tvZodiacSz.text = "凶吉数字：$sz"
                        tvZodiacXyh.text = "幸运花：$xyh"
                        tvZodiacSc.text = "吉忌颜色：$sc"
                        tvZodiacYs.text = ys
                        tvZodiacSy.text = sy
                        tvZodiacAq.text = aq
                    }
                }
            }
        }
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * isDarkID defaults to true and is stored under "darkID", but this class never reads it
         * back.
         */
        fun startActivity(context: Context, keyword: String, isDarkID: Boolean = true) {
            val starter = Intent(context, ZodiacQueryResultActivity::class.java)
            starter.putExtra("darkID", isDarkID)
            starter.putExtra("keyword", keyword)
            context.startActivity(starter)
        }
    }


}
