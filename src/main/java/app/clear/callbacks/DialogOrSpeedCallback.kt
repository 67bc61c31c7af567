/*
 * Routes one result value by kind, and casts both stored arguments to the types each branch
 * expects. Kind 0 takes a permission result: it closes the dialog, then either starts a depth QQ
 * file scan on the activity or shows a failure toast. Any other kind takes a network delay as a
 * Long and stores it in the tester's speed bean. While testing is on, it reports code 8 and runs
 * step 3; otherwise it reports code 9.
 */
package app.clear.callbacks

import android.app.Dialog
import app.util.QqFileScanner
import app.util.SpeedTester
import toast.ToastUtil
import com.jallenia.clear.ui.activity.QQClearDepthActivity
import com.ralterix.android.tools.netlib.NetWorkTestSpeedBean

class DialogOrSpeedCallback(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only a result of 1 counts as granted, and any other value shows the failure
                // toast.
                val result = p1 as Int
                (arg1 as Dialog?)?.dismiss()
                if (result == 1) {
                    (arg2 as QQClearDepthActivity).run {
                        clearJob = QqFileScanner.scanQqFiles(
                            2,
                            this,
                            cacheKeys,
                            handler,
                            QQClearDepthCallback(this)
                        )
                    }
                } else
                    ToastUtil.show("获取权限失败！无法清理")
            }
            else -> {
                val p1 = p1 as Long
                val speedTester = arg1 as SpeedTester

                // Creating the bean when it is absent lets the delay be stored and the later
                // non-null assertions succeed on the first result.
                if (speedTester.speedBean == null)
                    speedTester.speedBean = NetWorkTestSpeedBean()

                val netWorkTestSpeedCallback =
                    arg2 as Function2<NetWorkTestSpeedBean, Int, Unit>

                speedTester.speedBean?.setNetDelay(p1)

                if (speedTester.testing) {
                    netWorkTestSpeedCallback(
                        speedTester.speedBean!!, 8
                    )
                    speedTester.run {
                        // The same callback is passed on, so step 3 reports through the receiver
                        // of codes 8 and 9.
                        runStep(3, netWorkTestSpeedCallback)
                    }
                } else {
                    speedTester.testing = false
                    netWorkTestSpeedCallback(
                        speedTester.speedBean!!, 9
                    )
                }
            }
        }
    }
}
