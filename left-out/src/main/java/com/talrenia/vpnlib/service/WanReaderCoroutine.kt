/*
 * Moves batches of packets from the native tunnel to the output file channel until the stop flag
 * is set. Each write is held back by the service's speed limiter and counted in its received-byte
 * statistics. The flag is checked only between batches, so a batch that has started is finished
 * first. Packets that arrive while the channel reference is null are logged and dropped.
 */
package com.talrenia.vpnlib.service

import kotlinx.coroutines.delay
import shared.logging.base.Logger
import shared.network.vpn.tunnel.NativeTunnel
import java.nio.channels.ClosedSelectorException
import java.nio.channels.FileChannel

class WanReaderCoroutine (
    private val service: AlpsVpnService,
    private val stopFlag: kotlin.jvm.internal.Ref.BooleanRef,
    private val nativeHandle: kotlin.jvm.internal.Ref.ObjectRef<NativeTunnel>,
    private val outputChannel: kotlin.jvm.internal.Ref.ObjectRef<FileChannel?>
) {
    suspend fun run() {
        try {
            while (!stopFlag.element) {
                for (byteBuffer in nativeHandle.element.receivePackets(1000)) {
                    val outputStreamLocal = outputChannel.element
                    if (outputStreamLocal != null) {
                        val bytesRecived = byteBuffer.limit().toLong()
                        // wait until the limiter allows this many bytes
                        while (bytesRecived > service.speedLimiter.availableBytes) {
                            delay(20)
                        }
                        outputChannel.element?.write(byteBuffer)

                        // Takes the written size off the budget, or sets it to zero if the budget
                        // has fallen below that size. For example, with 1500 bytes available, a
                        // 1200-byte packet leaves 300, so a following 1200-byte packet waits in 20
                        // ms steps until availableBytes reaches 1200 again.
                        if (service.speedLimiter.availableBytes >= bytesRecived)
                            service.speedLimiter.availableBytes -= bytesRecived
                        else service.speedLimiter.availableBytes = 0
                        service.stats.receivedBytes += bytesRecived;
                    } else {
                        Logger.root.log(4, null, "${service.logTag} recv VPT_N2S_FORWARD when vnsStatus=VPT_N2S_FORWARD, but interface not ready !!ignore")
                    }
                }
            }
        } catch (ex: ClosedSelectorException) {
            Logger.log("${service.logTag} wan closed, exiting wan looper");
        } catch (ex: Throwable) {
            Logger.error(ex, "${service.logTag} handleWan exp");
        }
    }
}
