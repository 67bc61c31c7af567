/*
 * Keeps LocationImageNewActivity's selection count and labels in step as single images are
 * toggled. Here nick indexes a group in dataList and num indexes an image inside that group.
 */
package app.clear.callbacks

import com.jallenia.clear.adapter.ImageLocationChildAdapter
import com.jallenia.clear.ui.activity.LocationImageNewActivity

internal class LocationImageSelectionListener (private val activity: LocationImageNewActivity) : ImageLocationChildAdapter.PictureActionListener{
    override fun onPictureSelected(nick: Int, num: Int
    ) {
        if (activity.dataList.size > nick) {
            if (activity.dataList[nick].modeList.size > num) {
                // isSelect is read as the state after the tap, so a selected image adds one and an
                // unselected image subtracts one. Indices out of range leave the count as it was,
                // but the labels still refresh.
                if (activity.dataList[nick].modeList[num].isSelect) {
                    activity.selectedIndex = activity.selectedIndex + 1
                } else {
                    activity.selectedIndex = activity.selectedIndex - 1
                }
            }
        }
        activity.binding().btnDelete.text = "删除(" + activity.selectedIndex + ")"
        activity.binding().btnClear.text = "擦除位置(" + activity.selectedIndex + ")"
        // Select-all shows as selected only when the count equals the number of images across all
        // groups. For example, groups of 3 and 2 need a count of 5.
        activity.binding().btnAll.setSelected(
            activity.selectedIndex == run {
                var i = 0
                for (commonLocationModel in activity.dataList) {
                    i =
                        i + commonLocationModel.modeList.size
                }
                i
            })
    }
}
