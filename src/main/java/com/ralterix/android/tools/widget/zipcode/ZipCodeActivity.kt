/*
 * Screen that looks up a postal code: input must be six digits with a nonzero first digit, and is
 * then posted as "postcode" to the API on the IO dispatcher. A 200 reply with a non-empty list
 * shows the first entry's code plus its province, city, district and address, joined by tabs or
 * newlines depending on the result_horizontal extra; other codes show the server message, and
 * exceptions or an empty list show a not-found toast. A copy button puts the shown address on the
 * clipboard, and startActivity packs the launch extras.
 */
package com.ralterix.android.tools.widget.zipcode

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * @desc 邮政编码查询
 */
class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Read once from the launching intent; defaults to true, meaning tab-separated output, when
     * the extra is absent.
     */
    private val resultHorizontal: Boolean by lazy {
        intent.getBooleanExtra(KEY_RESULT_HORIZONTAL, true)
    }

    companion object {
        private const val AD_TYPE = "ad_type"
        private const val KEY_RESULT_HORIZONTAL = "result_horizontal"

        /**
         * layoutResID is only put when non-null; this class itself does not read the "layoutResID"
         * or "darkID" extras.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null,
            ad_type: Int = 0,
            darkID: Boolean = true,
            resultHorizontal: Boolean = true,
        ) {
            val intent = Intent(context, ZipCodeActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra(AD_TYPE, ad_type)
            intent.putExtra("darkID", darkID)
            intent.putExtra(KEY_RESULT_HORIZONTAL, resultHorizontal)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zip_code
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * No observers are needed; query results are written to the views directly from the coroutine
     * in initView.
     */
    override fun initDataObserver() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(getDarkFront())
            init()
        }

        val mustBackAny = findViewById<View>(R.id.must_back_any)
        val mustZipContentEt = findViewById<EditText>(R.id.must_zip_content_et)
        val mustZipQueryAny = findViewById<View>(R.id.must_zip_query_any)
        val mustZipResultAny = findViewById<View>(R.id.must_zip_result_any)
        val mustZipCodeTv = findViewById<TextView>(R.id.must_zip_code_tv)
        val mustZipAddressTv = findViewById<TextView>(R.id.must_zip_address_tv)
        val mustZipCopyAny = findViewById<ShapeTextView>(R.id.must_zip_copy_any)
        mustBackAny?.let { clickDelay(it) { finish() } }

        // Hides the result area until a query succeeds.
        mustZipResultAny?.takeIf { it.visibility == View.VISIBLE }?.run {
            visibility = View.GONE
        }

        mustZipQueryAny?.let {
            clickDelay(it, 500) {
                // Example: "100000" matches, "012345" fails on the leading zero, and "10000" fails
                // on length.
                val pattern = Pattern.compile("^[1-9]\\d{5}\$")
                val matcher = pattern.matcher(mustZipContentEt?.text.toString())
                if (!matcher.matches()) {
                    showToast("请输入正确的邮政编码")
                    return@clickDelay
                }
                // The request runs on Dispatchers.IO; only the view updates switch to Main.
                launch(Dispatchers.IO) {
                    // Any exception thrown by postCodeQuery lands in onFailure, which shows the
                    // same not-found toast as an empty list.
                    runCatching {
                        val body = HashMap<String, String>()
                        body["postcode"] = mustZipContentEt?.text.toString()
                        getApiLib().postCodeQuery(body)
                    }.onSuccess {
                        if (it.code == 200) {
                            withContext(Dispatchers.Main) {
                                val listTemp = it.data.list
                                // Guards the list[0] reads below; a null or empty list ends the
                                // Main block with a toast without touching the result views.
                                if (listTemp.isNullOrEmpty()) {
                                    showToast("未查询到该邮政编码")
                                    return@withContext
                                }
                                mustZipResultAny?.visibility = View.VISIBLE
                                mustZipCodeTv?.text = it.data.list[0].postNumber
                                // Example: province A, city B, district C and address D give
                                // "A\tB\tC\tD" when horizontal, or one part per line otherwise.
                                mustZipAddressTv?.text = if (resultHorizontal) {
                                    it.data.list[0].province + "\t" + it.data.list[0].city +
                                            "\t" + it.data.list[0].district + "\t" +
                                            it.data.list[0].address
                                } else {
                                    it.data.list[0].province + "\n" + it.data.list[0].city +
                                            "\n" + it.data.list[0].district + "\n" +
                                            it.data.list[0].address
                                }
                            }
                        } else {
                            // For a non-200 code the server's msg is shown instead of results.
                            showToast(it.msg)
                        }
                    }.onFailure {
                        showToast("未查询到该邮政编码")
                    }
                }
            }
        }
        mustZipCopyAny?.let {
            clickDelay(it, 500) {
                // Copies the address text only, not the code; with no successful query yet, it
                // copies whatever the address view currently holds.
                val clip = ClipData.newPlainText("Label", mustZipAddressTv?.text.toString())
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                showToast("复制成功")
            }
        }
    }
}
