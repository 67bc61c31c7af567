/*
 * Runs one of two actions on a FragmentActivity chosen by kind: 0 deletes the selected files of a
 * PictureSimilarActivity, and any other value marks a LocalRewardActivity's play state as resumed
 * before resuming its videoView.
 */
package app.clear.callbacks

import androidx.fragment.app.FragmentActivity
import com.jallenia.clear.ui.activity.PictureSimilarActivity
import com.ralterix.android.ad.activity.LocalRewardActivity

// kind == 0 → PictureSimilarActivity.finishActivityWithResult; otherwise mark the reward
// activity as resumed and resume its video
class ActivityAction(private val target: FragmentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as PictureSimilarActivity).let { it.deleteSelectedFiles(it) }
            else -> {
                val activity = target as LocalRewardActivity
                activity.getPlayState().resumed = true
                activity.videoView.resume()
            }
        }
    }
}
