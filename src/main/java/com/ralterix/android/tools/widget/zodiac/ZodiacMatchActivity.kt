/*
 * Lets the user pick one zodiac name from each of two six-column grids, one female and one male,
 * and then opens the result screen with both picks. startActivity puts optional layout IDs, a type
 * value and a flag into the intent. initView binds the views and gives each grid its own adapter
 * over the same twelve-name list. Taps move each adapter's selection, and the query button reads
 * the chosen names from the adapters at tap time and forwards them with any result layout passed
 * in earlier.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.widget.R

class ZodiacMatchActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Layout IDs are put into the intent only when they are non-null, so a caller that omits
         * them leaves those extras absent rather than storing a value.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            @LayoutRes resultLayoutResID: Int? = null,
            goToType: Int = 0,
            darkId: Boolean = false
        ) {
            val intent = Intent(context, ZodiacMatchActivity::class.java)
            layoutResID?.let {
                intent.putExtra("layoutResID", it)
            }
            resultLayoutResID?.let {
                intent.putExtra("resultLayoutResID", it)
            }
            intent.putExtra(GOTO_TYPE, goToType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

    /**
     * Both adapters share these twelve names, and with six grid columns they fill exactly two
     * rows.
     */
    private val data: ArrayList<String> =
        arrayListOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private lateinit var rv_female_zodiac: RecyclerView
    private lateinit var rv_male_zodiac: RecyclerView
    private lateinit var iv_title_back: View
    private lateinit var stv_query: View
    private var isAdResume = false

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    /**
     * Each adapter is created lazily on first use in initView, with the shared list; the flag
     * picks the female or male artwork.
     */
    private val femaleAdapter: ZodiacMatchAdapter by lazy { ZodiacMatchAdapter(data, true) }
    private val maleAdapter: ZodiacMatchAdapter by lazy { ZodiacMatchAdapter(data, false) }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()
        iv_title_back = findViewById(R.id.must_title_back_any)
        rv_female_zodiac = findViewById(R.id.must_female_zodiac_rv)
        rv_male_zodiac = findViewById(R.id.must_male_zodiac_rv)
        stv_query = findViewById(R.id.must_query_zodiac_any)
        rv_female_zodiac.layoutManager = GridLayoutManager(this, 6)
        rv_female_zodiac.adapter = femaleAdapter
        rv_male_zodiac.layoutManager = GridLayoutManager(this, 6)
        rv_male_zodiac.adapter = maleAdapter
        iv_title_back.clickDelay {
            finish()
        }
        // Setting selectPosition rebinds the grid, so tapping a cell moves the highlight to it.
        // Each grid keeps its own selection, which starts at the first name.
        femaleAdapter.setOnItemClickListener { adapter, view, position ->
            femaleAdapter.selectPosition = position
        }
        maleAdapter.setOnItemClickListener { adapter, view, position ->
            maleAdapter.selectPosition = position
        }
        stv_query.clickDelay {
            // A missing or zero result layout falls back to the default one
            val resultLayoutResID = intent.getIntExtra("resultLayoutResID", 0)
            // The selections are read when the button is tapped, not when the screen opens, so the
            // latest taps are sent. The male pick goes as men and the female pick as women.
            ZodiacMatchResultActivity.startActivity(
                this,
                if (resultLayoutResID == 0) null else resultLayoutResID,
                darkFront,
                maleAdapter.selectString,
                femaleAdapter.selectString
            )
        }
    }
}
