/*
 * Sorts CommonLocationModel items by createTime, newest first, by swapping the operands; a null
 * item throws.
 */
package app.clear.callbacks

import com.jallenia.clear.model.CommonLocationModel

//定义一个自定义的比较器来根据createTime进行倒序排序
class LocationModelComparator : Comparator<CommonLocationModel> {
    override fun compare(o1: CommonLocationModel?, o2: CommonLocationModel?): Int {
        return o2!!.createTime.compareTo(o1!!.createTime)
    }
}
