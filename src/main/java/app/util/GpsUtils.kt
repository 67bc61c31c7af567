package app.util

object GpsUtils {
    var lastClickTime: Long = 0;

    /**
     * 解析 GPS 坐标字符串
     *
     * @param coordinate 坐标字符串
     * @param reference  参考字符（S 或 W 表示负值）
     * @return 解析后的坐标值
     */
    fun parseGpsCoordinate(coordinate: String, reference: String): Double {
        // Expects EXIF rationals such as "40/1,26/1,4614/100", which gives 40 + 26/60 + 46.14/3600
        // ≈ 40.4462. Malformed input throws.
        val parts = coordinate.split(",");
        val degrees = parts[0].split("/");
        val minutes = parts[1].split("/");
        val seconds = parts[2].split("/");

        val degValue = degrees[0].trim().toDouble() / degrees[1].trim().toDouble();
        val minValue = minutes[0].trim().toDouble() / minutes[1].trim().toDouble();
        val secValue = seconds[0].trim().toDouble() / seconds[1].trim().toDouble();

        val result = degValue + (minValue / 60) + (secValue / 3600);

        // 如果参考字符是 S 或 W，则返回负值
        return if (reference == "S" || reference == "W") -result else result
    }
}
