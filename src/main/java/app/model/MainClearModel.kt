package app.model

import android.widget.TextView

// 首页快速清理的实体类
data class MainClearModel(val icon: Int, val name: String, val tips: String, var tvView: TextView? = null)
