/*
 * Forwards each click to n1.g with the activity, title and subtitle; a null text is passed as an
 * empty string.
 */
package app.ads

import android.view.View
import b9.n1
import com.ralterix.android.ad.activity.LocalRewardActivity

class RewardClickListener(
    private val activity: LocalRewardActivity,
    private val title: String?,
    private val subtitle: String?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        n1.g(activity, title.orEmpty(), subtitle.orEmpty())
    }
}
