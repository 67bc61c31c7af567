package v2

import com.jallenia.clear.bean.FileClear

/**
 * What a WeChat/QQ category screen hands to DepthClearActivity through ObservableManager: the
 * collected files, the source (titleType: 0 = QQ, 1 = WeChat) and the tab to open first.
 */
class ScanCallback(val files: ArrayList<FileClear>?, val titleType: Int, val initialPage: Int)
