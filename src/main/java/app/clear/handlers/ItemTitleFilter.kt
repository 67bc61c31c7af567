/*
 * Tests whether a MainSafeModel's name equals the deep-clean label; the stateless shared instance
 * serves every caller.
 */
package app.clear.handlers

import app.model.MainSafeModel

/** 谓词：判断条目名称是否为“深度清理”。 */
class ItemTitleFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return (it as MainSafeModel).name == "深度清理"
    }

    companion object {
        val instance = ItemTitleFilter()
    }
}
