/*
 * Shows the two chosen zodiac names and fetches a match text for them. startActivity stores the
 * names in the intent, and initView binds the views, displays the names and then starts
 * matchZodiac. matchZodiac calls the network API off the main thread and writes the returned text
 * into the content view on the main thread.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val KEY_MEN_WORD = "menWord"
        private const val KEY_WOMEN_WORD = "womenWord"

        /**
         * layoutResID is nullable and stored only when present, and darkID defaults to true here,
         * unlike the picker screen's default.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int?,
            darkID: Boolean = true,
            men: String,
            women: String
        ) {
            val intent = Intent(context, ZodiacMatchResultActivity::class.java)
            layoutResID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra(KEY_MEN_WORD, men)
            intent.putExtra(KEY_WOMEN_WORD, women)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    private lateinit var iv_title_back: View
    private lateinit var tv_zodiac_male: TextView
    private lateinit var tv_zodiac_female: TextView
    lateinit var tv_match_content: TextView
    /**
     * Read once on first access; a missing extra becomes an empty string, so neither the views nor
     * the request receive null.
     */
    private val menWord: String by lazy {
        intent.getStringExtra(KEY_MEN_WORD).orEmpty()
    }
    private val womenWord: String by lazy {
        intent.getStringExtra(KEY_WOMEN_WORD).orEmpty()
    }

    private fun matchZodiac() {
        // The request runs on the IO dispatcher, and only the view update switches to Main, since
        // views must be changed on the main thread.
        launch(Dispatchers.IO) {
            // Any exception from the call is captured here, and with no failure handler the
            // content view keeps whatever text it already had.
            kotlin.runCatching {
                val params = HashMap<String, String>()
                params["men"] = menWord
                params["women"] = womenWord
                apiLib.matchZodiac(params)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The text is taken from the nested data field of the response.
                    tv_match_content.text = it.data.data
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match_result
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(darkFront).init()
        iv_title_back = findViewById(R.id.must_title_back_any)
        tv_zodiac_female = findViewById(R.id.must_zodiac_female_tv)
        tv_zodiac_male = findViewById(R.id.must_zodiac_male_tv)
        tv_match_content = findViewById(R.id.must_match_content_tv)
        tv_zodiac_female.text = womenWord
        tv_zodiac_male.text = menWord
        iv_title_back.clickDelay {
            finish()
        }
        // Called last so that tv_match_content is already bound when a response arrives; calling
        // it earlier could reach the lateinit field before it is set.
        matchZodiac()
    }
}
