package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.widget.EditText
import android.widget.ImageView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFeedbackBinding
import com.csxx.cleanmaster.R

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
        // Submitting only closes the screen.
        binding.btnSubmit.setOnClickListener {
            finish()
        }

    }

    //状态栏高度
    val statusBarHeight: Int = Resources.getSystem().let {
        // These are system resources. If the dimension is missing, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException while the activity is being
        // constructed.
        val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
        it.getDimensionPixelSize(resourceId)
    }
}
