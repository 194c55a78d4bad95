package app.vpn.core.task

import android.content.Context
import com.talrenia.vpnlib.service.AlpsVpnService
import com.talrenia.vpnlib.service.VpnServiceManager

/**
 * Scheduled by VpnServiceManager: while a connection is wanted (state 2) and AlpsVpnService is not
 * running, asks it to auto-connect again with the kept country.
 */
class ServiceWatchTask(private val context: Context, private val manager: VpnServiceManager) : Runnable {

    override fun run() {
        if (manager.state == 2 && !manager.isServiceRunning(AlpsVpnService::class.java)) {
            manager.startAutoConnect(context, manager.coutry)
        }
    }
}
