/*
 * A clickable text span that opens its URL in WebViewActivity and draws the linked text in a fixed
 * color with no underline.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.jallenia.base.view.activity.WebViewActivity

class UrlClickSpan(private val url: String, @ColorInt private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(widget.context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        widget.context?.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline first, so the two
        // assignments after it override both.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
