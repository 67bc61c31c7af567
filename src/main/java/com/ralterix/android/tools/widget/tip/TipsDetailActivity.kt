/*
 * Shows the detail text of one tip. The tip name comes in through the intent extra set by
 * launchTips. The user's constellation is read lazily from UserInfoPreference. initView sets a
 * transparent status bar, binds the views, writes the title and then calls loadTips. loadTips
 * sends both names to getStarTips on the IO dispatcher and, if the call succeeds, sets the content
 * text on the main thread.
 */
package com.ralterix.android.tools.widget.tip

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.yunshi.UserInfoPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class TipsDetailActivity : BaseLibActivity<BaseViewModel<*>>() {
    // 关闭
    private lateinit var ivTitleBack: View
    // 标题
    private lateinit var tvTitle: TextView
    // 内容
    lateinit var tvContent: TextView

    /**
     * Read once, on first use in initView, and then shared by the title and the request map.
     */
    private val consName by lazy { UserInfoPreference.getInstance().constellation }

    /**
     * An absent extra becomes an empty string, so the title and the request still get a non-null
     * name.
     */
    private val tipName by lazy { intent.getStringExtra(KEY_TIPS_NAME) ?: "" }

    override fun initView() {
        ImmersionBar
            .with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(getDarkFront())
            .init()

        tvTitle = this.findViewById(R.id.must_title_tv)
        tvContent = this.findViewById(R.id.must_content_tv)
        // For example, constellation X and tip name Y give the title "X的Y".
        tvTitle.text = "${consName}的${tipName}"

        ivTitleBack = this.findViewById(R.id.must_title_back_any)
        ivTitleBack.clickDelay {
            finish()
        }

        loadTips()
    }

    private fun loadTips() {
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map.put("consName", consName)
            map.put("name", tipName)
            // runCatching turns any network or parsing failure into a failed Result. In that case
            // nothing is shown, and tvContent keeps its layout default.
            val remoteData = runCatching {
                val apiLib = getApiLib()
                apiLib.getStarTips(
                    map
                )
            }
            // tvContent is a view, so it is only written inside withContext(Dispatchers.Main).
            if (remoteData.isSuccess) {
                withContext(Dispatchers.Main) {
                    tvContent.text = remoteData.getOrThrow().data.text
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tips_detail
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    // ----------------------------------------------------------------------
    companion object {
        private const val KEY_FROM_TYPE: String = "from_type" // 来源
        private const val KEY_CONTENT: String = "content" // 内容
        private const val KEY_TIPS_NAME: String = "tipsName" // 名称

        /**
         * The tip name is the only extra this activity reads. darkId is stored under the key
         * "darkID".
         */
        fun launchTips(context: Context, tipName: String, darkId: Boolean = false) {
            val intent = Intent(context, TipsDetailActivity::class.java)
            intent.putExtra(KEY_TIPS_NAME, tipName)
            intent.putExtra(KEY_FROM_TYPE, "tips")
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
