/*
 * Receives VPN commands as intent actions and forwards each as a new intent to AlpsVpnService,
 * keeping the latest state, excluded package list and country between commands. onCreate starts a
 * single-thread scheduler that runs ServiceWatchTask with this service, and onDestroy shuts that
 * scheduler down. Both connect actions replace disabledPackages only when the intent carries that
 * extra, so a later command without it reuses the earlier list.
 */
package com.talrenia.vpnlib.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.vpn.core.model.VpnServer
import app.vpn.core.task.ServiceWatchTask
import app.util.log.Logger

class VpnServiceManager : Service() {

    /**
     * Starts at 1, becomes 2 on CONNECT or AUTO_CONNECT and 3 on DISCONNECT; SetMaxSpeed leaves it
     * unchanged.
     */
    var state = 1

    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * This same list object is placed in every outgoing connect intent, so it always reflects the
     * last list that was received.
     */
    val disabledPackages = ArrayList<String>()
    /**
     * Changed only when an AUTO_CONNECT intent carries a country extra; CONNECT without a server
     * also reuses it.
     */
    var coutry = "all"

    override fun onCreate() {
        Logger.log("VpnServiceManager onCreate")

        // The first run comes 1 s after creation, and each later run starts 10 s after the
        // previous one ends, so runs never overlap on the single thread.
        scheduler.scheduleWithFixedDelay(ServiceWatchTask(this, this), 1000, 10000, TimeUnit.MILLISECONDS)

        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("VpnServiceManager onStartCommand")
        // A null intent, as on a sticky restart, runs no branch and only keeps the service alive.
        intent?.let {
            when (it.action) {
                "VpnServiceManager.AUTO_CONNECT" -> {
                    state = 2

                    val disablePackages = it.getStringArrayListExtra("disable_packages")
                    disablePackages?.let {
                        disabledPackages.clear()
                        disabledPackages.addAll(it)
                    }

                    val country = it.getStringExtra("country");
                    country?.let {
                        coutry = it;
                    }

                    // Passes the stored country, so a missing extra means the previous value or
                    // "all".
                    startAutoConnect(this, coutry);
                }

                "VpnServiceManager.DISCONNECT" -> {
                    state = 3

                    val serviceIntent = Intent(this, AlpsVpnService::class.java)
                    serviceIntent.action = "AlpsVpnService.DISCONNECT"
                    startService(serviceIntent)
                }

                "VpnServiceManager.CONNECT" -> {
                    state = 2


                    val disablePackages = it.getStringArrayListExtra("disable_packages")
                    disablePackages?.let {
                        disabledPackages.clear()
                        disabledPackages.addAll(it)
                    }

                    // A missing or null extra switches to auto-connect, but state has already been
                    // set to 2.
                    val vpnServer = it.getSerializableExtra("vpn_server") as VpnServer?
                    if (vpnServer != null) {
                        val serviceIntent = Intent(this, AlpsVpnService::class.java)

                        serviceIntent.action = "AlpsVpnService.CONNECT"
                        serviceIntent.putExtra("vpn_server", vpnServer)
                        serviceIntent.putStringArrayListExtra("disable_packages", disabledPackages)
                        serviceIntent.putExtra("retry_auto", true)
                        startService(serviceIntent)
                    } else {
                        // No server given: fall back to auto-connect with the current country
                        startAutoConnect(this, coutry)
                    }
                }

                "VpnServiceManager.SetMaxSpeed" -> {
                    // Falls back to 600000 when the extra is absent.
                    val max_speed = it.getLongExtra("max_speed", 600000L)

                    val serviceIntent = Intent(this, AlpsVpnService::class.java)
                    serviceIntent.action = "AlpsVpnService.SetMaxSpeed"
                    serviceIntent.putExtra("max_speed", max_speed)
                    startService(serviceIntent)
                }
            }
        }
        // Asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    fun startAutoConnect(context: Context, country: String) {
        val serviceIntent = Intent(context, AlpsVpnService::class.java)
        serviceIntent.action = "AlpsVpnService.AUTO_CONNECT"
        serviceIntent.putStringArrayListExtra("disable_packages", disabledPackages)
        serviceIntent.putExtra("retry_auto", true)
        serviceIntent.putExtra("country", country)
        context.startService(serviceIntent)
    }

    /**
     * Returns true at the first running service whose class name equals serviceClass.name, and
     * false when none match or the list is empty.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getRunningServices(Int.MAX_VALUE).let {
            if (it.isNotEmpty()) {
                for (service in it) {
                    if (service.service.className == serviceClass.name) {
                        return true
                    }
                }
            }
        }

        return false
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is refused, so commands reach this service only through startService intents.
        return null
    }

    override fun onDestroy() {
        scheduler.shutdown()
        super.onDestroy()
    }
}
