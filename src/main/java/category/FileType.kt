package category

/** The kind of a scanned file (FileBean.fileType). */
enum class FileType {
    image, video, music, apk, zip, doc, pdf, ppt, xls, txt, clearFile, other
}
