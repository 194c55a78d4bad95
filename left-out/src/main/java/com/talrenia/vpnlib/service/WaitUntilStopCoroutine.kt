/*
 * Waits for a signal on the service's connect channel, then shuts the tunnel down in a fixed
 * order: it calls getUnproxyPacket on the native tunnel, pauses 800 ms, closes and clears the VPN
 * interface, and only then sets the shared ready-stop flag. An error at any step is logged and
 * leaves the flag unset.
 */
package com.talrenia.vpnlib.service

import kotlinx.coroutines.delay
import shared.logging.base.Logger
import shared.network.vpn.tunnel.NativeTunnel

class WaitUntilStopCoroutine (
    private val service : AlpsVpnService,
    private val nativeHandle: kotlin.jvm.internal.Ref.ObjectRef<NativeTunnel>,
    private val readyStop: kotlin.jvm.internal.Ref.BooleanRef
){
    suspend fun run() {
        try {
            // suspends until a stop signal arrives
            service.connectChannel.receive()
            Logger.log("${service.logTag} waitUntilStop found isStop=true, sending nativeGetUnproxyPacket")
            nativeHandle.element.getUnproxyPacket()
            delay(800)

            Logger.log("${service.logTag} waitUntilStop closing vpnParcelFileDescriptor")
            service.vpnInterface?.close()
            service.vpnInterface = null
            Logger.log("${service.logTag} waitUntilStop closing set readyStopForWanAndTun = true")

            readyStop.element = true
        } catch (e: Throwable) {
            Logger.error(e, "${service.logTag} waitUntilStop")
        }
    }

}
