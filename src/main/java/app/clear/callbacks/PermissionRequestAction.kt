/*
 * A callback that makes its ResultActivity open MainVideoClearActivity, always passing false as
 * the flag.
 */
package app.clear.callbacks

import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * 结果页打开视频清理（tag 为 0）
 */
internal class PermissionRequestAction private constructor(
    val tag: Int,
    val bl: Boolean,
    val owner: Any
) : () -> Unit {

    /**
     * This is the only public constructor, so every instance has tag 0 and bl false. Any other tag
     * would fall through the when and do nothing.
     */
    constructor(
        activity: ResultActivity
    ) : this(
        tag = 0,
        bl = false,
        owner = activity
    )

    /**
     * Tag 0 opens video cleanup.
     */
    override fun invoke() {
        when (tag) {
            0 -> {
                owner as ResultActivity
                owner.startTargetActivity(MainVideoClearActivity::class.java, bl)
            }
        }
    }
}
