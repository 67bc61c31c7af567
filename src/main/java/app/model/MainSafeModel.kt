package app.model

// 首页安全中心的实体类
data class MainSafeModel(val icon: Int, val name: String, val tips: String = "", val buttonText: String = "")
