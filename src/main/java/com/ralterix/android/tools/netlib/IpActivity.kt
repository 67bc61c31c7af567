/*
 * Lists the interface name, IPv4 and IPv6 addresses, default gateway and DNS servers of the active
 * network. initView takes the title from the CheckEnum extra and fills one text view with the text
 * from ipInfo. ipInfo builds that text once from the ConnectivityManager link properties, so it is
 * not refreshed while the screen stays open.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R
import java.net.Inet4Address
import java.net.Inet6Address

/** The phone's IP information: addresses, gateway and DNS servers of the active network. */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_lib_ip_new

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // If the extra is missing or of another type, the safe cast fails and the title falls back
        // to CheckEnum.PHONE.
        val check = intent.getSerializableExtra(KEY_CHECK) as? CheckEnum ?: CheckEnum.PHONE
        findViewById<TextView>(R.id.tv_title)?.text = check.title
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
        findViewById<TextView>(R.id.must_ip_info_tv)?.text = ipInfo()
    }

    override fun initDataObserver() {}

    private fun ipInfo(): String {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getLinkProperties yields null and the whole text becomes the
        // not-connected message.
        val props = cm.getLinkProperties(cm.activeNetwork) ?: return "网络未连接"
        val addresses = props.linkAddresses.map { it.address }
        val lines = mutableListOf<String>()
        lines.add("网卡：${props.interfaceName ?: "-"}")
        addresses.filterIsInstance<Inet4Address>().forEach { lines.add("IPv4地址：${it.hostAddress}") }
        addresses.filterIsInstance<Inet6Address>().forEach { lines.add("IPv6地址：${it.hostAddress}") }
        // Only the first default route that has a gateway is listed. A network with several
        // default routes therefore shows just one gateway.
        props.routes.firstOrNull { it.isDefaultRoute && it.gateway != null }?.let {
            lines.add("网关：${it.gateway?.hostAddress}")
        }
        props.dnsServers.forEach { lines.add("DNS：${it.hostAddress}") }
        return lines.joinToString("\n")
    }

    companion object {
        private const val KEY_CHECK = "check"

        fun startActivity(context: Context, check: CheckEnum, darkId: Boolean?) {
            context.startActivity(
                Intent(context, IpActivity::class.java).putExtra(KEY_CHECK, check).putExtra("darkID", darkId)
            )
        }
    }
}
