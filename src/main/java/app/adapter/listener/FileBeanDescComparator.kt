/*
 * Orders FileBean items by fileCreationDate, newest first, by swapping the arguments, so null
 * dates sort last.
 */
package app.adapter.listener

import com.jallenia.clear.bean.FileBean

class FileBeanDescComparator : Comparator<FileBean> {

    override fun compare(o1: FileBean, o2: FileBean): Int {
        return compareValues(o2.fileCreationDate, o1.fileCreationDate)
    }
}
