/*
 * Turns the activity's image list into location rows grouped by date. Images marked for deletion
 * are dropped first. The rest are reverse-geocoded one by one into a place label and bucketed by
 * MM/dd in locationsByDate, so the same day in different years shares a bucket. Each bucket is
 * sorted newest first and counted into scanCount, then appended to items on the main thread before
 * reloadAdapter redraws the list.
 */
package app.clear.callbacks

import android.location.Address
import android.location.Geocoder
import common.DateFormatter
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.MainLocationListActivity
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 定义协程函数，处理从后台加载图片位置
 */
suspend fun MainLocationListActivity.reloadLocations() {
    // An image is removed from imageFiles when its filePath equals the iconPath of any deletion
    // entry.
    if (deleteListLazy.value.isNotEmpty()) {
        // 删除已经选择删除的图片
        imageFiles.forEach { keyCleanImage ->
            deleteListLazy.value.forEach { commonLocationModel ->
                if (keyCleanImage.filePath == commonLocationModel.iconPath) {
                    imageFiles.remove(keyCleanImage)
                }
            }
        }
    }
    // 遍历每一张图片
    for (imageFile in imageFiles) {
        // 过滤掉没有经纬度的图片
        if (imageFile.latitude == 0.0 || imageFile.longitude == 0.0) {
            // An image is skipped when either coordinate is exactly 0.0, which includes real
            // points on the equator or the prime meridian.
            continue
        }
        // 对图片文件的创建日期进行格式化
        val date = DateFormatter.format(imageFile.fileCreationDate, "MM/dd")
        // 通过经纬度获取位置信息
        val geocoder = Geocoder(this)
        // Stays null when getFromLocation throws IOException, which leads to the coordinate-error
        // label.
        var addresses: List<Address>? = null
        try {
            addresses = geocoder.getFromLocation(imageFile.latitude, imageFile.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val location: String = if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            if (address != null) {
                if (address.getAddressLine(0).length > 3) {
                    address.getAddressLine(0)
                } else {
                    address.getAddressLine(1) + address.getAddressLine(2)
                }
            } else {
                "" + address.countryName
            }
        } else {
            "坐标位置错误"
        }
        // 判断 locationsByDate 中是否已包含指定的日期（date），
        // 如果包含，则将经纬度和创建时间信息添加到对应日期的可变列表中。
        if (locationsByDate.keys.contains(date)) {
            locationsByDate[date]?.add(
                CommonLocationModel(
                    imageFile.filePath,
                    true,
                    location,
                    "0",
                    imageFile.fileCreationDate
                )
            )
        } else {
            locationsByDate[date] = mutableListOf(
                CommonLocationModel(
                    imageFile.filePath,
                    true,
                    location,
                    "0",
                    imageFile.fileCreationDate
                )
            )
        }
    }
    // 按日期生成列表项
    val groups = ArrayList<CommonLocationItemModel>()
    for (entry in locationsByDate.entries) {
        // Because data is a set, locations equal under CommonLocationModel's equality appear once,
        // while scanCount and nums still count every sorted entry.
        val data: MutableSet<CommonLocationModel> = mutableSetOf()
        // 将按时间倒序排列的位置添加到 data 集合中
        val sortedLocations = entry.value.sortedWith(LocationModelComparator())
        // Every location in a bucket gets nums set to the bucket size: a date with 3 images gives
        // each the value "3" and raises scanCount by 3.
        sortedLocations.forEachIndexed { _, commonLocationModel ->
            scanCount++
            commonLocationModel.nums = sortedLocations.size.toString()
            data.add(commonLocationModel)
        }
        if (data.size > 0) {
            groups.add(CommonLocationItemModel(true, entry.key, ArrayList(data)))
        }
    }
    // items backs the attached adapter, so it is filled and refreshed on the main thread.
    withContext(Dispatchers.Main) {
        items.addAll(groups)
        reloadAdapter()
    }
}
