/*
 * Opens ResultActivity, passing the result screen's texts, animation name and flags as intent
 * extras.
 */
package app.util

import android.content.Context
import android.content.Intent
import com.jallenia.clear.ui.activity.ResultActivity

object ResultLauncher {
    fun startResultActivity(
        context: Context,
        title: String?,
        tips: String,
        result: String,
        lottieName: String?,
        resultDisableName: String = "",
        isResult: Boolean = false,
        isRewardVideo: Boolean = false,
        needReward: String? = null,
        isFromStartFlow: Boolean = false
    ) {
        Intent(context, ResultActivity::class.java).apply {
            // lottieName and title may be null and are put as null extras rather than left out.
            putExtra("resultLottieName", lottieName)
            putExtra("resultTitle", title)
            putExtra("resultDisableName", resultDisableName)
            putExtra("resultTips", tips)
            putExtra("resultResult", result)
            putExtra("KEY_IS_RESULT", isResult)
            putExtra("KEY_IS_RESULT_REWARD_VIDEO", isRewardVideo)
            // A null needReward becomes "needAd", so this extra is never absent or null.
            putExtra("needReward", needReward ?: "needAd")
            putExtra("isFromStartFlow", isFromStartFlow)
        }.also {
            // Starts the activity with the given context and no extra intent flags.
            context.startActivity(it)
        }
    }
}
