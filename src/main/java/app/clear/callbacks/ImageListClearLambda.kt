package app.clear.callbacks

import android.content.Intent
import format.FileSizeFormatter
import app.util.FileUtils
import com.jallenia.clear.ui.activity.BaseAdActivity
import com.jallenia.clear.ui.activity.ImageListActivity2
import com.jallenia.clear.ui.activity.MediaResultActivity
import com.jallenia.clear.ui.activity.ResultActivity
import java.io.File

class ImageListClearLambda(
    private val kind: Int,
    private val activity: BaseAdActivity<*, *>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                val resultActivity = activity as ResultActivity
                resultActivity.showSlowOptimize()
            }
        }
    }
}
