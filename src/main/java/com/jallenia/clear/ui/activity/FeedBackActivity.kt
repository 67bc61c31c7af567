/*
 * Feedback screen: initView takes the back icon and text field from the binding, and wires back to
 * finish and submit to an AppCompatClickListener built with this activity and code 3. Each
 * instance reads the status bar height from the platform dimen when it is constructed. The
 * companion starts the screen from any Context.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.widget.EditText
import android.widget.ImageView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFeedbackBinding
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.calendar.AppCompatClickListener

class FeedBackActivity: BaseAdActivity<BaseViewModel<*>, ActivityFeedbackBinding>()  {

    private lateinit var iv_back: ImageView
    private lateinit var feedbackInput: EditText

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        iv_back = binding.ivBack
        feedbackInput = binding.et
        iv_back.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener(AppCompatClickListener(this, 3))

    }

    //状态栏高度
    val statusBarHeight: Int = Resources.getSystem().let {
        // getIdentifier returns 0 when the platform has no such dimen name.
        val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
        it.getDimensionPixelSize(resourceId)
    }

    companion object {
        /** Opens this screen (the Mine page's grid starts it this way). */
        fun startActivity(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, FeedBackActivity::class.java))
        }
    }
}
