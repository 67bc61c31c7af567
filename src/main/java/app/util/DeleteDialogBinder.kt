/*
 * Binds a delete-confirmation dialog layout. Close and cancel only dismiss the dialog, while
 * delete runs onDelete and then dismisses it. The body text names the count and the kind of media,
 * with the count drawn in red. It is typed as a function of view and dialog, so it can be handed
 * to whatever inflates the dialog.
 */
package app.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.jallenia.clear.dialog.QQClearDialog
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.loan.FragmentClickListener

class DeleteDialogBinder(
    private val mediaType: Int,
    private val count: Int,
    private val onDelete: () -> Unit
) : Function2<View, QQClearDialog, Unit> {

    override fun invoke(v: View, dialog: QQClearDialog) {
        with(v) {
            findViewById<View>(R.id.dialog_iv_but_close).setOnClickListener(FragmentClickListener(8, dialog))
            val deleteTitleTv = findViewById<TextView>(R.id.dialog_tv_delete_title)
            val deleteTitleTv1 = findViewById<TextView>(R.id.dialog_tv_delete_body)
            val cancelBtn = findViewById<TextView>(R.id.dialog_but_delete_l)
            val deleteBtn = findViewById<TextView>(R.id.dialog_but_delete_r)
            deleteTitleTv.text = "确认删除"
            cancelBtn.text = "取消"
            cancelBtn.setOnClickListener { dialog.dismissAllowingStateLoss() }
            deleteBtn.text = "删除"
            // ClearClickListener with type 0 invokes onDelete first and dismisses the dialog after
            // it returns.
            deleteBtn.setOnClickListener(ClearClickListener(0, onDelete, dialog))
            // Images (mediaType 1) pass the 张 unit and every other type passes 个; the returned
            // string is the part that gets highlighted.
            val number = if (mediaType == 1) android.support.v4.media.b_2.a(count, "张") else android.support.v4.media.b_2.a(count, "个")
            // 1, 2 and 3 pick the picture, video and voice labels; any other value, including 0,
            // falls back to the generic file label.
            val text = when (mediaType) {
                1 -> "图片"
                2 -> "视频"
                3 -> "语音"
                else -> "文件"
            }
            // delete_txt receives the count string first and the media label second, so its
            // placeholders must be in that order.
            val fullSpannable = String.format(context.getString(R.string.delete_txt), number, text)
            val spannable= SpannableString(fullSpannable)
            // 数量文本高亮，从第 4 个字符起
            val startIndex = 4
            // The span covers number.length characters from index 4, which lines up only while the
            // resource text puts the number right after its first four characters; a 3-character
            // number colours indices 4 to 6.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4A58")),
                startIndex, startIndex + number.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            deleteTitleTv1.text = spannable
        }
    }
}
