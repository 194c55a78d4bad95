/*
 * Copies packets from the VPN interface into the native tunnel until the shared stop flag is set,
 * adding each forwarded size to the service's sent-byte count. The VPN interface must be open
 * before run is called. A closed channel ends the loop quietly, and any other error is logged and
 * also ends it.
 */
package com.talrenia.vpnlib.service

import shared.logging.base.Logger
import shared.network.vpn.tunnel.NativeTunnel
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException

class TunReaderCoroutine (
    private val service : AlpsVpnService,
    private val stopFlag : kotlin.jvm.internal.Ref.BooleanRef,
    private val nativeHandle : kotlin.jvm.internal.Ref.ObjectRef<NativeTunnel>
){
    suspend fun run() {
        try {
            val fd = service.vpnInterface!!.fileDescriptor
            val tunInput = FileInputStream(fd)
            val channel = tunInput.getChannel()

            var buffer = ByteBuffer.allocateDirect(2892)
            while (!stopFlag.element) {
                buffer.clear()
                buffer.position(8) // вот теперь пишем все данные в память начиная с байта 9его
                val limit = channel.read(buffer)
                if (limit > 0 && limit <= 2892) {
                    // After flip, position is 0 and the limit is 8 plus the bytes read, so the
                    // native call sees the 8 reserved bytes too; the count passed along is only
                    // the bytes read, and 8 is taken off the returned value.
                    buffer.flip();
                    val nativeTunLocal = nativeHandle.element
                    val bytesPrepeared = nativeTunLocal.sendPacket(buffer, limit)

                    service.stats.sentBytes += bytesPrepeared - 8;
                }
            }
        } catch (ex: ClosedChannelException) {
            Logger.log("${service.logTag} tun channel closed, exit tun looper")
        } catch (ex: Throwable) {
            Logger.error(ex, "${service.logTag} handleTun exp");
        }
    }
}
