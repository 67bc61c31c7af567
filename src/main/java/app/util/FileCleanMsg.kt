package app.util

/** Sent to a scan screen's Handler for each file found: the scan key, the file name and its size in bytes. */
class FileCleanMsg(val key: String, val name: String, val size: Long)
