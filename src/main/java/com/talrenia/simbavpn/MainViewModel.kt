package com.talrenia.simbavpn

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import app.vpn.core.model.VpnServer
import com.talrenia.vpnlib.service.VpnServiceManager

/**
 * Shared by the activity's screens: the servers, the one picked, and the apps kept out of the VPN.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    val servers = VpnServer.list(application)
    var selectedServer: VpnServer? = null
    val disabledPackages = ArrayList<String>()

    fun selectServer(server: VpnServer) {
        selectedServer = server
    }

    fun connect(context: Context) {
        val intent = Intent(context, VpnServiceManager::class.java)
        intent.action = "VpnServiceManager.CONNECT"
        intent.putExtra("vpn_server", selectedServer)
        intent.putStringArrayListExtra("disable_packages", disabledPackages)
        context.startService(intent)
    }
}
