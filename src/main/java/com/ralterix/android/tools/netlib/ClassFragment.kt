/*
 * Shows a network-tips screen whose entries each open another screen: one knowledge page, six tool
 * shortcuts into the ping, IP and speed-test activities, and six FAQ entries that load a web page.
 * initView sets the status bar font and title, then wires every click handler. The handlers look
 * up views through requireView, so this setup must run only while the fragment has a view. toH5
 * builds each FAQ address from a CacheStore setting plus a type tag.
 */
package com.ralterix.android.tools.netlib

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import cache.CacheStore
import com.gyf.immersionbar.ktx.immersionBar
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.webutil.WebViewLibActivity

class ClassFragment : BaseFragment<BaseViewModel<*>>() {

    companion object {
        private const val KEY_PING_LAYOUT = "key_layout"
        /** Setting (CacheStore key): the address of the network FAQ pages, without the query. */
        const val FAQ_URL_KEY = "network_faq_url"

        @JvmStatic
        fun newInstance(@LayoutRes layoutResId: Int? = null, isDark: Boolean = false, @LayoutRes keyLayout: Int? = null): ClassFragment {
            val fragment = ClassFragment()
            val bundle = Bundle()
            layoutResId?.let { bundle.putInt("layoutResID", it) }
            keyLayout?.let { bundle.putInt(KEY_PING_LAYOUT, it) }
            bundle.putBoolean("isDark", isDark)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opens the ping screen from the fragment's context with null as the second argument, the
         * same call the tool_must_1 entry makes.
         */
        fun openPingRoundness(fragment: ClassFragment, view: View) {
            PingRoundnessLibActivity.startActivity(fragment.requireContext(), null)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_class

    override fun initView() {
        immersionBar {
            statusBarDarkFont(darkFront)
        }

        // requireView throws if the view does not exist yet, so this must run after the layout is
        // inflated; the title view's id comes from the base module's resources.
        requireView().findViewById<TextView>(com.ralterix.android.tools.base.R.id.tv_title).text = "网速课堂"

        initClickEvent()
    }

    override fun initDataObserver() {
    }

    private fun initClickEvent() {
        requireView().findViewById<View>(R.id.fl_net_must).clickDelay {
            startActivity(Intent(requireContext(), InternetSpeedKnowledgeActivity::class.java))
        }

        // The back arrow from the shared title layout is hidden on this screen.
        requireView().findViewById<View>(com.ralterix.android.tools.base.R.id.iv_back).visibility = View.GONE
        requireView().findViewById<View>(R.id.tool_must_1).setOnClickListener {
            PingRoundnessLibActivity.startActivity(requireContext(), null)
        }

        requireView().findViewById<View>(R.id.tool_must_2).setOnClickListener {
            IpActivity.startActivity(requireContext(), CheckEnum.PHONE, null)
        }

        requireView().findViewById<View>(R.id.tool_must_3).setOnClickListener {
            // The four speed-test entries pass the same trailing arguments and differ only in the
            // TestSpeedEnum value.
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.TICKET, null, 0, 1)
        }

        requireView().findViewById<View>(R.id.tool_must_4).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SEARCH, null, 0, 1)
        }

        requireView().findViewById<View>(R.id.tool_must_5).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.SECOND_NEWS, null, 0, 1)
        }

        requireView().findViewById<View>(R.id.tool_must_6).setOnClickListener {
            TestSpeedLibActivity.startActivity(requireContext(), TestSpeedEnum.CLASS, null, 0, 1)
        }

        requireView().findViewById<View>(R.id.question_must_1).clickDelay {
            toH5("issueBroad")
        }

        requireView().findViewById<View>(R.id.question_must_2).clickDelay {
            toH5("issueVelocity")
        }

        requireView().findViewById<View>(R.id.question_must_3).clickDelay {
            toH5("issueSurf")
        }

        requireView().findViewById<View>(R.id.question_must_4).clickDelay {
            toH5("issueWIFI")
        }

        requireView().findViewById<View>(R.id.question_must_5).clickDelay {
            toH5("issueRoute")
        }

        requireView().findViewById<View>(R.id.question_must_6).clickDelay {
            toH5("issueSpeed")
        }
    }


    /**
     * Builds the FAQ address from the CacheStore value under FAQ_URL_KEY, with the built-in
     * address as fallback, followed by a fixed query ending in the type; toH5("issueWIFI") gives
     * an address ending in &type=issueWIFI. The type is appended without encoding, and every
     * caller here passes plain letters.
     */
    private fun toH5(type: String){
        WebViewLibActivity.startActivity(requireContext(),  CacheStore.get(FAQ_URL_KEY, "https://common-h5.toolsvendor.example/networkNews").toString() + "?projectId=YOUR_PROJECT_ID&appClient=YOUR_APP_CLIENT_ID&type=$type", true)
    }
}
