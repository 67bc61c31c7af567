package event

/** Posted on EventBus when the system reports that a package was removed. */
class PackageRemovedEvent(val packageName: String)
