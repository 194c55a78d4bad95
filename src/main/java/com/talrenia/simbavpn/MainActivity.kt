package com.talrenia.simbavpn

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The launcher: its layout holds the server list and the per-app VPN settings.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
