/*
 * Orders FileBean items by fileCreationDate, oldest first; compareValues places null dates before
 * any non-null date.
 */
package app.adapter.listener

import com.jallenia.clear.bean.FileBean

class FileBeanAscComparator : Comparator<FileBean> {

    override fun compare(o1: FileBean, o2: FileBean): Int {
        return compareValues(o1.fileCreationDate, o2.fileCreationDate)
    }
}
