/*
 * Robolectric tests that drive MainActivity through its two lists. A fake "Bank" app is installed
 * so that it appears among the app rows. Taps are then checked against the shared view model and
 * the service intent that was started.
 */
package com.talrenia.simbavpn

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.vpn.core.model.VpnServer
import com.talrenia.vpnlib.service.VpnServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity: MainActivity

    /**
     * The package is installed before the activity is built, because the app list reads installed
     * apps only once.
     */
    init {
        val bank = PackageInfo()
        bank.packageName = "com.example.bank"
        bank.applicationInfo = ApplicationInfo()
        bank.applicationInfo!!.packageName = bank.packageName
        bank.applicationInfo!!.nonLocalizedLabel = "Bank"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(bank)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * This is the same activity-scoped instance that both fragments use.
     */
    private val viewModel get() = ViewModelProvider(activity).get(MainViewModel::class.java)

    private fun list(id: Int) = activity.supportFragmentManager.findFragmentById(id)!!.requireView() as RecyclerView

    /**
     * The row is found by its label, since other installed packages may be listed around it.
     */
    private fun bankRow() = (0 until list(R.id.package_vpn_settings).childCount)
        .map { list(R.id.package_vpn_settings).getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.app_name)!!.text == "Bank" }

    @Test
    fun tappingAnAppRowTogglesItsUseVpnBox() {
        val box = bankRow().findViewById<CheckBox>(R.id.checkbox_use_vpn)!!
        assertTrue(box.isChecked)

        // The box was captured before the tap, so the same view is expected to flip.
        bankRow().performClick()
        assertFalse(box.isChecked)
        assertEquals(listOf("com.example.bank"), viewModel.disabledPackages)

        bankRow().performClick()
        assertTrue(box.isChecked)
        assertEquals(emptyList<String>(), viewModel.disabledPackages)
    }

    @Test
    fun tappingAServerRowConnectsToItWithTheDisabledApps() {
        // Bank is unchecked first, so the connect intent should carry it as a disabled package.
        bankRow().performClick()
        // Index 2 relies on the order of the vpn_servers array.
        val row = list(R.id.server_list).getChildAt(2)
        assertEquals("Germany - Frankfurt", (row as TextView).text)

        row.performClick()
        val started = shadowOf(activity).nextStartedService
        assertEquals(VpnServiceManager::class.java.name, started.component!!.className)
        assertEquals("VpnServiceManager.CONNECT", started.action)
        assertEquals(VpnServer("de", "Germany - Frankfurt"), started.getSerializableExtra("vpn_server"))
        assertEquals(listOf("com.example.bank"), started.getStringArrayListExtra("disable_packages"))
        assertEquals(VpnServer("de", "Germany - Frankfurt"), viewModel.selectedServer)
    }
}
