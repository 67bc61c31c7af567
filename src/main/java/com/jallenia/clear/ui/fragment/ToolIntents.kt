package com.jallenia.clear.ui.fragment

import android.content.ContextWrapper
import android.content.Intent
import com.csxx.cleanmaster.R
import com.jallenia.clear.App
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.netlib.PingRoundnessLibActivity
import com.ralterix.android.tools.netlib.ScanningInternetLibActivity
import com.ralterix.android.tools.netlib.TestSpeedEnum
import com.ralterix.android.tools.netlib.TestSpeedLibActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity

/**
 * Opens the screen of the Tools tab tile whose icon is this resource id and returns its intent;
 * an icon without a screen (简繁转换 has none) opens nothing and gives null.
 */
fun Int.createIntentByResId(): Intent? {
    val context = App.context
    val intent = when (this) {
        // The screen's own starter gives the extras it reads (the device list's type column).
        R.mipmap.tools_scanner -> object : ContextWrapper(context) {
            var started: Intent? = null
            override fun startActivity(intent: Intent) { started = intent }
        }.also { ScanningInternetLibActivity.startActivity(it) }.started
        R.mipmap.tools_game -> Intent(context, TestSpeedLibActivity::class.java)
            .putExtra("pageModel", TestSpeedEnum.GAME).putExtra("currentAction", 1)
        R.mipmap.tools_video -> Intent(context, TestSpeedLibActivity::class.java)
            .putExtra("pageModel", TestSpeedEnum.VIDEO).putExtra("currentAction", 1)
        R.mipmap.tools_ping -> Intent(context, PingRoundnessLibActivity::class.java)
        R.mipmap.tool_length -> Intent(context, BMILibActivity::class.java)
        R.mipmap.tool_temperature -> Intent(context, ZipCodeActivity::class.java)
        else -> null
    } ?: return null
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return intent
}
