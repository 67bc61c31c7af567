/*
 * Click handler that flips a document's selection flag and mirrors it onto the clicked view's
 * selected state.
 */
package app.adapter.listener

import android.view.View
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean

class DocumentClickListener(
    val fileItem: FileBean,
    val adapter: DocumentAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        fileItem.isSelect = !fileItem.isSelect
        v.isSelected = fileItem.isSelect
        // Nothing is reported when the adapter has no listener set.
        adapter.listener?.onItemSelect(fileItem)
    }
}
