/*
 * Tests AlpsVpnService on Robolectric. Each test sends actions through one ServiceController and
 * reads what ShadowVpnServiceBuilder recorded, along with the service's own fields.
 */
package com.talrenia.vpnlib.service

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.vpn.core.model.VpnServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ShadowVpnServiceBuilder

@RunWith(RobolectricTestRunner::class)
class AlpsVpnServiceTest {

    private val controller = Robolectric.buildService(AlpsVpnService::class.java).create()
    private val service = controller.get()

    /**
     * established is static, so without this reset a builder left by an earlier test would break
     * the assertNull checks.
     */
    @Before
    fun clearEstablished() = ShadowVpnServiceBuilder.reset()

    /**
     * Each call runs onStartCommand with flags 0 and start id 1 on the same service instance.
     */
    private fun send(action: String, extras: Intent.() -> Unit) {
        val intent = Intent(RuntimeEnvironment.getApplication(), AlpsVpnService::class.java).setAction(action)
        controller.withIntent(intent.apply(extras)).startCommand(0, 1)
    }

    @Test
    fun connectBuildsTheInterfaceForTheServer() {
        val server = VpnServer("jp", "Japan - Tokyo")
        send("AlpsVpnService.CONNECT") {
            putExtra("vpn_server", server)
            putStringArrayListExtra("disable_packages", arrayListOf("com.example.bank", "com.example.tv"))
        }
        val built = ShadowVpnServiceBuilder.established!!
        assertEquals("Japan - Tokyo", built.session)
        assertEquals(listOf("com.example.bank", "com.example.tv"), built.disallowedApplications)
        assertEquals(server, service.vpnServer)
        assertNotNull(service.vpnInterface)
    }

    @Test
    fun autoConnectTakesTheFirstServerOfTheCountry() {
        // "de" should pick the first "de" entry of the server list, and "all" the list's first
        // entry overall.
        send("AlpsVpnService.AUTO_CONNECT") { putExtra("country", "de") }
        assertEquals(VpnServer("de", "Germany - Frankfurt"), service.vpnServer)

        send("AlpsVpnService.AUTO_CONNECT") { putExtra("country", "all") }
        assertEquals(VpnServer("us", "United States - New York"), service.vpnServer)
    }

    @Test
    fun autoConnectToAnUnknownCountryBuildsNothing() {
        // firstOrNull finds nothing for "xx", so connect is never called and no builder is
        // established.
        send("AlpsVpnService.AUTO_CONNECT") { putExtra("country", "xx") }
        assertNull(ShadowVpnServiceBuilder.established)
        assertNull(service.vpnServer)
    }

    @Test
    fun disconnectClosesTheInterfaceAndStops() {
        // There is no disable_packages extra here, so the service falls back to an empty list.
        send("AlpsVpnService.CONNECT") { putExtra("vpn_server", VpnServer("sg", "Singapore")) }
        val tun = service.vpnInterface!!
        send("AlpsVpnService.DISCONNECT") {}
        assertNull(service.vpnInterface)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // A closed descriptor can throw or report invalid, and runCatching counts both as closed.
        assertFalse("interface closed", runCatching { tun.fileDescriptor.valid() }.getOrDefault(false))
    }

    @Test
    fun setMaxSpeedKeepsTheCap() {
        // The service copies the extra; its default of 600000 would apply only if the extra were
        // missing.
        send("AlpsVpnService.SetMaxSpeed") { putExtra("max_speed", 250000L) }
        assertEquals(250000L, service.maxSpeed)
    }
}
