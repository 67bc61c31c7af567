/*
 * Displays one text item whose fields arrive entirely as Intent extras. The companion launch puts
 * five strings on the Intent, and lazy properties read them back with an empty-string default.
 * initView then maps the type code to a label, builds the title and fills the four text views. No
 * network or view model work happens here.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R

class ZodiacTextDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivTitleBack: View
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvDate: TextView

    /**
     * Each extra is read once, on first access in initView, and a missing extra becomes "", so the
     * checks below never see null.
     */
    private val type: String by lazy { intent.getStringExtra("type") ?: "" }
    private val zodiac: String by lazy { intent.getStringExtra("zodiac") ?: "" }
    private val subtitle: String by lazy { intent.getStringExtra("subtitle") ?: "" }
    private val date: String by lazy { intent.getStringExtra("date") ?: "" }
    private val content: String by lazy { intent.getStringExtra("content") ?: "" }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_text_detail
    }

    override fun initView() {
        ivTitleBack = findViewById(R.id.must_title_back_any)
        tvTitle = findViewById(R.id.must_title_tv)
        tvSubTitle = findViewById(R.id.must_sub_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        tvDate = findViewById(R.id.must_date_tv)
        ivTitleBack.clickDelay { finish() }

        // Known codes map to fixed labels, and any other value, including "", is shown unchanged.
        val typeTx = when (type) {
            "hunlian" -> "婚恋"
            "mingxing" -> "明星"
            "yunshi" -> "运势"
            "shiye" -> "事业"
            "qita" -> "其他"
            else -> {
                type
            }
        }

        // An empty zodiac gives the bare label. For example, type "yunshi" with zodiac "A" gives
        // "A的运势".
        if (zodiac.isEmpty()) {
            tvTitle.text = typeTx
        } else {
            tvTitle.text = "${zodiac}的$typeTx"
        }
        tvSubTitle.text = subtitle
        tvDate.text = date
        // Every "|" is removed rather than turned into a line break, so "a|b|c" shows as "abc".
        if (content.contains("|")) {
            tvContent.text = content.replace("|", "")
        } else {
            tvContent.text = content
        }
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * @param type:hunlian:婚恋,mingxing:明星,yunshi:运势,shiye:事业,qita:其他
         * @param zodiac:星座名 选传
         */
        fun launch(
            context: Context,
            type: String,
            zodiac: String,
            subTitle: String,
            date: String,
            content: String
        ) {
            val starter = Intent(context, ZodiacTextDetailActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("zodiac", zodiac)
            starter.putExtra("subtitle", subTitle)
            starter.putExtra("date", date)
            starter.putExtra("content", content)
            context.startActivity(starter)
        }
    }

}
