/*
 * Shows the loaded page's title in the activity's title view, but blanks it when the title looks
 * like an address; progress changes are passed straight to the base class.
 */
package app.ads

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralterix.android.ad.activity.AdWebViewActivity

class AdWebChromeClient(private val activity: AdWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        if (TextUtils.isEmpty(title) || title.contains("http") || title.contains("www.")) {
            activity.titleView.text = ""
        } else {
            activity.titleView.text = title
        }
    }
}
