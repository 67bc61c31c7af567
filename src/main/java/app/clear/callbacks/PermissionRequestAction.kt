package app.clear.callbacks

import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * 结果页打开视频清理（tag 为 0），或处理后台身体传感器权限的请求结果
 */
internal class PermissionRequestAction private constructor(
    val tag: Int,
    val bl: Boolean,
    val owner: Any
) : () -> Unit {

    /**
     * Tag 0 always passes bl as false, so startTargetActivity gets false.
     */
    constructor(
        activity: ResultActivity
    ) : this(
        tag = 0,
        bl = false,
        owner = activity
    )

    constructor(
        bl: Boolean,
        activity: InvisibleFragment
    ) : this(
        tag = 1,
        bl = bl,
        owner = activity
    )

    /**
     * Tag 0 opens video cleanup; tag 1 handles the background body sensor result.
     */
    override fun invoke() {
        when (tag) {
            0 -> {
                owner as ResultActivity
                owner.startTargetActivity(MainVideoClearActivity::class.java, bl)
            }
            else -> {
                owner as InvisibleFragment
                if (bl) {
                    // When bl is true the permission is put in g and taken out of h and i before
                    // the task continues.
                    owner.pb.g.add("android.permission.BODY_SENSORS_BACKGROUND")
                    owner.pb.h.remove("android.permission.BODY_SENSORS_BACKGROUND")
                    owner.pb.i.remove("android.permission.BODY_SENSORS_BACKGROUND")
                    owner.task.a()
                } else {
                    // Both branches end by calling task.a().
                    owner.shouldShowRequestPermissionRationale(
                        "android.permission.BODY_SENSORS_BACKGROUND"
                    )
                    owner.task.a()
                }
            }
        }
    }
}
