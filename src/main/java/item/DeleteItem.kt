package item

/** A file queued for deletion on the location-privacy screen, by its path. */
data class DeleteItem(val path: String)
