/*
 * Winds down the VPN worker jobs held in shared references. It first suspends until the
 * stop-watching job finishes, and only then cancels the tunnel reader and the WAN reader if they
 * are still active. Each job is read through its reference when run is called, so the caller must
 * have stored all three jobs beforehand.
 */
package com.talrenia.vpnlib.service

import kotlinx.coroutines.Job
import shared.logging.base.Logger

class CancelReadersCoroutine (
    private val service : AlpsVpnService,
    private val waitUntilStop: kotlin.jvm.internal.Ref.ObjectRef<Job>,
    private val tunReaderDeferred: kotlin.jvm.internal.Ref.ObjectRef<Job>,
    private val wanReaderDeferred: kotlin.jvm.internal.Ref.ObjectRef<Job>

) {
   suspend fun run() {
        if (this.waitUntilStop.element.isActive) {
            Logger.log("${service.logTag} waitUntilStop is still active, cancel")
            this.waitUntilStop.element.join()
        }
        if (this.tunReaderDeferred.element.isActive){
            Logger.log("${service.logTag} tunReaderDeferred is still active, cancel")
            this.tunReaderDeferred.element.cancel()
        }
        if (this.wanReaderDeferred.element.isActive) {
            Logger.log("${service.logTag} wanReaderDeferred is still active, cancel")
            this.wanReaderDeferred.element.cancel()
        }
    }
}
