package app.model

/** An installed app's icon (its cached icon file path), shown while a scan animation runs. */
class AppIconItem(val iconPath: String?)
