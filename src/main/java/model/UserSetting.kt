package model

/**
 * One row of the settings and "me" function lists: its title, icon, the spacing value the list
 * gives it, whether it shows a switch (isChecked) and an optional extra that hides both controls.
 */
class UserSetting(
    val title: String,
    val iconRes: Int,
    val size: Int,
    val isChecked: Boolean,
    val extra: Any? = null
)
