package app.clear.callbacks

import androidx.core.content.a_2
import cache.CacheStore
import app.util.ResultLauncher
import com.jallenia.clear.ui.activity.ResultActivity
import java.util.Random

/**
 * Opens the phone speed-up result for [activity]. The cleaned memory size
 * is the cached "random" value, or a new random value of 200..999 MB that
 * is then cached.
 *
 * Both branches differ only in the extra argument passed on.
 */
internal class OptimizeResultLambda(private val activity: ResultActivity) : () -> Unit {
    private val forceRandom: Boolean = false
    override fun invoke() {
        if (forceRandom) {
            var randomInt = CacheStore.get("random", -1)
            // -1 marks a missing value; the first generated figure is stored, so later calls show
            // the same size.
            if (randomInt == -1) {
                // nextInt(800) gives 0..799, so adding 200 yields 200..999 MB.
                randomInt = Random().nextInt(800) + 200
                CacheStore.put("random", randomInt)
            } else {
                randomInt = randomInt as Int
            }
            val formatIntValue =
                a_2.a(randomInt, "清理内存", "MB")
            ResultLauncher.startResultActivity(
                activity,
                "手机加速", "加速成功", formatIntValue, "lottie_optimize.json", "手机加速", forceRandom,true
            )
        } else {
            // Reads the same cached key as the other branch, so both show one stored figure.
            var randomInt = CacheStore.get("random", -1)
            if (randomInt == -1) {
                randomInt = Random().nextInt(800) + 200
                CacheStore.put("random", randomInt)
            } else {
                randomInt = randomInt as Int
            }
            val formatIntValue =
                a_2.a(randomInt, "清理内存", "MB")
            ResultLauncher.startResultActivity(
                activity,
                "手机加速" ,
                "加速成功",
                formatIntValue,
                "lottie_optimize.json",
                "手机加速",
                forceRandom
            )
        }
    }
}
