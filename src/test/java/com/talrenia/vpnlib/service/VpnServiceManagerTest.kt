/*
 * Tests VpnServiceManager from outside. Each test sends one manager action through the controller,
 * then takes the next intent the app started and checks its target, action and extras, together
 * with manager.state. The last test runs ServiceWatchTask against the same manager, so its
 * decisions follow the state those actions leave behind.
 */
package com.talrenia.vpnlib.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.vpn.core.model.VpnServer
import app.vpn.core.task.ServiceWatchTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class VpnServiceManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controller: ServiceController<VpnServiceManager> = Robolectric.buildService(VpnServiceManager::class.java).create()
    private val manager = controller.get()
    private val server = VpnServer("de", "Germany - Frankfurt")

    @After
    fun stopWatch() {
        // Destroys the service after each test so that its onDestroy runs.
        controller.destroy()
    }

    /**
     * Returns the next intent the application started, or null if none is queued.
     */
    private fun send(action: String, extras: Intent.() -> Unit = {}): Intent? {
        controller.withIntent(Intent(app, VpnServiceManager::class.java).setAction(action).apply(extras)).startCommand(0, 1)
        return shadowOf(app).nextStartedService
    }

    @Test
    fun connectForwardsServerPackagesAndRetry() {
        val sent = send("VpnServiceManager.CONNECT") {
            putExtra("vpn_server", server)
            putStringArrayListExtra("disable_packages", arrayListOf("com.example.bank"))
        }!!
        // 2 is the state in which ServiceWatchTask treats a connection as wanted.
        assertEquals(2, manager.state)
        assertEquals(AlpsVpnService::class.java.name, sent.component!!.className)
        assertEquals("AlpsVpnService.CONNECT", sent.action)
        assertEquals(server, sent.getSerializableExtra("vpn_server"))
        assertEquals(listOf("com.example.bank"), sent.getStringArrayListExtra("disable_packages"))
        // A direct connect is expected to also ask for automatic retry.
        assertEquals(true, sent.getBooleanExtra("retry_auto", false))
    }

    @Test
    fun connectWithoutServerAutoConnectsWithKeptCountry() {
        // The country kept from this call is expected to be used when the CONNECT below has no
        // server.
        send("VpnServiceManager.AUTO_CONNECT") { putExtra("country", "jp") }
        val sent = send("VpnServiceManager.CONNECT")!!
        assertEquals("AlpsVpnService.AUTO_CONNECT", sent.action)
        assertEquals("jp", sent.getStringExtra("country"))
    }

    @Test
    fun autoConnectKeepsCountryAndPackagesUntilChanged() {
        val first = send("VpnServiceManager.AUTO_CONNECT") {
            putExtra("country", "de")
            putStringArrayListExtra("disable_packages", arrayListOf("com.example.bank"))
        }!!
        assertEquals("AlpsVpnService.AUTO_CONNECT", first.action)
        assertEquals(2, manager.state)

        // With no extras at all, both the kept country and the kept packages are expected to be
        // sent again.
        val kept = send("VpnServiceManager.AUTO_CONNECT")!!
        assertEquals("de", kept.getStringExtra("country"))
        assertEquals(listOf("com.example.bank"), kept.getStringArrayListExtra("disable_packages"))

        // An explicit empty list is expected to replace the kept packages, not fall back to them.
        val cleared = send("VpnServiceManager.AUTO_CONNECT") { putStringArrayListExtra("disable_packages", arrayListOf()) }!!
        assertEquals(emptyList<String>(), cleared.getStringArrayListExtra("disable_packages"))
    }

    @Test
    fun disconnectForwardsAndStopsWanting() {
        val sent = send("VpnServiceManager.DISCONNECT")!!
        // State 3 is not 2, so the watch task will not restart the connection.
        assertEquals(3, manager.state)
        assertEquals("AlpsVpnService.DISCONNECT", sent.action)
    }

    @Test
    fun setMaxSpeedDefaultsTo600000() {
        // With no extra the manager is expected to send 600000, the same value AlpsVpnService
        // starts with.
        assertEquals(600000L, send("VpnServiceManager.SetMaxSpeed")!!.getLongExtra("max_speed", 0))
        assertEquals(1000L, send("VpnServiceManager.SetMaxSpeed") { putExtra("max_speed", 1000L) }!!.getLongExtra("max_speed", 0))
    }

    @Test
    fun watchTaskRestartsOnlyAWantedConnectionThatIsDown() {
        // The manager is passed as the Context too, since a Service is a Context.
        val watch = ServiceWatchTask(manager, manager)
        // A fresh manager is expected to be in state 1, so run starts nothing.
        watch.run()
        assertNull("state 1: nothing wanted", shadowOf(app).nextStartedService)

        send("VpnServiceManager.AUTO_CONNECT") { putExtra("country", "sg") }
        watch.run()
        // After AUTO_CONNECT the state is 2 and AlpsVpnService is not running, so run restarts it
        // with the kept country.
        assertEquals("sg", shadowOf(app).nextStartedService!!.getStringExtra("country"))

        // Listing AlpsVpnService as running in the ActivityManager is expected to make
        // isServiceRunning true, so run then does nothing.
        val running = ActivityManager.RunningServiceInfo()
        running.service = ComponentName(app, AlpsVpnService::class.java)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(listOf(running))
        watch.run()
        assertNull("service running: nothing to do", shadowOf(app).nextStartedService)
    }
}
