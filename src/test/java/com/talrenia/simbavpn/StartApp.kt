package com.talrenia.simbavpn

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start (not a test; surefire runs it only when named): boots MainActivity on Robolectric, the
 * Android host here, on a device with two more apps installed, and prints what its two screens show.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StartApp {

    @Test
    fun start() {
        for ((packageName, label) in listOf("com.example.bank" to "Bank", "com.example.tv" to "TV")) {
            val app = PackageInfo()
            app.packageName = packageName
            app.applicationInfo = ApplicationInfo()
            app.applicationInfo!!.packageName = packageName
            app.applicationInfo!!.nonLocalizedLabel = label
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(app)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun rows(id: Int): List<View> {
            val list = activity.findViewById<ViewGroup>(id)!!.getChildAt(0) as ViewGroup
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        println("Servers:")
        rows(R.id.server_list).forEach { println("  " + (it as TextView).text) }
        println("Apps (use VPN):")
        rows(R.id.package_vpn_settings).forEach {
            val box = if (it.findViewById<CheckBox>(R.id.checkbox_use_vpn)!!.isChecked) "[x]" else "[ ]"
            println("  $box " + it.findViewById<TextView>(R.id.app_name)!!.text)
        }
    }
}
