package stubs

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the host's VPN device, for runs on Robolectric (the tests and the start example), where
 * addAddress and addDisallowedApplication fail and establish() returns null. This shadow of
 * VpnService.Builder keeps the session, addresses and disallowed apps it is given, and establish()
 * hands back the read end of a pipe as the interface. Registered in src/test/resources/robolectric.properties.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnServiceBuilder {

    @RealObject
    lateinit var builder: VpnService.Builder
    @JvmField
    var session: String? = null
    val addresses = ArrayList<String>()
    val disallowedApplications = ArrayList<String>()

    @Implementation
    fun setSession(session: String): VpnService.Builder {
        this.session = session
        return builder
    }

    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder {
        addresses.add("$address/$prefixLength")
        return builder
    }

    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder {
        disallowedApplications.add(packageName)
        return builder
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        established = this
        val (tun, peer) = ParcelFileDescriptor.createPipe()
        peer.close()
        return tun
    }

    companion object {
        /** The builder whose interface was established last. */
        @JvmStatic
        var established: ShadowVpnServiceBuilder? = null

        /** Robolectric calls no resetter of a shadow listed only in robolectric.properties: tests call this. */
        @JvmStatic
        fun reset() {
            established = null
        }
    }
}
