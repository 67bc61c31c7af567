/*
 * A predicate that matches any FileBean whose filePath equals the owner's; it ignores every other
 * field.
 */
package app.clear.callbacks

import com.jallenia.clear.bean.FileBean

/**
 * 判断两个文件是否为同一路径
 */
internal class FileKeyMatcher(
    val owner: FileBean
) : (FileBean) -> Boolean {

    override fun invoke(key: FileBean): Boolean {
        return owner.filePath == key.filePath
    }
}
