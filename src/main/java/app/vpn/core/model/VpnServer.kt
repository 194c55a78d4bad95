package app.vpn.core.model

import android.content.Context
import com.talrenia.simbavpn.R
import java.io.Serializable

/**
 * A server the app can connect to; it travels in the "vpn_server" extra.
 */
data class VpnServer(val country: String, val title: String) : Serializable {

    companion object {
        /**
         * The servers of the app's R.array.vpn_servers, each item "country|title", in their order.
         */
        fun list(context: Context): List<VpnServer> =
            context.resources.getStringArray(R.array.vpn_servers).map {
                val (country, title) = it.split("|", limit = 2)
                VpnServer(country, title)
            }
    }
}
