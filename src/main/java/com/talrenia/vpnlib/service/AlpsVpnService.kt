package com.talrenia.vpnlib.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import app.util.log.Logger
import app.vpn.core.model.VpnServer

/**
 * The VPN interface itself, driven by the actions VpnServiceManager sends. It builds and keeps the
 * interface; no traffic is read from it or sent anywhere.
 */
class AlpsVpnService : VpnService() {

    var vpnServer: VpnServer? = null
    var vpnInterface: ParcelFileDescriptor? = null
    var maxSpeed = 600000L

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("AlpsVpnService onStartCommand ${intent?.action}")
        intent?.let {
            val disabledPackages = it.getStringArrayListExtra("disable_packages") ?: arrayListOf()
            when (it.action) {
                "AlpsVpnService.CONNECT" -> connect(it.getSerializableExtra("vpn_server") as VpnServer, disabledPackages)

                "AlpsVpnService.AUTO_CONNECT" -> {
                    // "all" takes the first server of the list, any other country its first server.
                    val country = it.getStringExtra("country")
                    VpnServer.list(this).firstOrNull { server -> country == "all" || server.country == country }
                        ?.let { server -> connect(server, disabledPackages) }
                }

                "AlpsVpnService.DISCONNECT" -> {
                    vpnInterface?.close()
                    vpnInterface = null
                    vpnServer = null
                    stopSelf()
                }

                "AlpsVpnService.SetMaxSpeed" -> maxSpeed = it.getLongExtra("max_speed", maxSpeed)
            }
        }
        return START_STICKY
    }

    private fun connect(server: VpnServer, disabledPackages: List<String>) {
        vpnInterface?.close()
        val builder = Builder().setSession(server.title).addAddress("10.8.0.2", 32)
        disabledPackages.forEach { builder.addDisallowedApplication(it) }
        vpnInterface = builder.establish()
        vpnServer = server
        Logger.log("AlpsVpnService connected to ${server.title}")
    }
}
