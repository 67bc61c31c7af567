package app.model

/** A tile of the tools page: its icon and name. */
class ToolItem(val iconRes: Int, val name: String)
