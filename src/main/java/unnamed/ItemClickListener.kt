package unnamed

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.talrenia.simbavpn.MainViewModel
import com.talrenia.simbavpn.ui.PackageVpnSettingsFragment
import com.talrenia.simbavpn.ui.ServerListFragment
import app.vpn.core.model.VpnServer

/**
 * Click listener shared by two screens; [kind] selects the behaviour:
 * 0 toggles the "use VPN" checkbox of a package row, 1 picks the clicked server.
 */
class ItemClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * Kind 0 flips the package row's checkbox and kind 1 picks the clicked server; any other kind
     * throws NullPointerException.
     */
    override fun onClick(v: View) {
        val i = kind
        if (i != 0) {
            if (i == 1) {
                // The row's tag must hold the VpnServer it shows, or this cast throws
                // ClassCastException.
                val vpnServer = v.tag as VpnServer
                val listener = (target as ServerListFragment.ServerAdapter).listener
                // With no listener set on the adapter, a server click does nothing.
                if (listener != null) {
                    val handler = listener as ServerListFragment.ServerSelectListener
                    handler.fragment.viewModel.selectServer(vpnServer)
                    val mainViewModel: MainViewModel = handler.fragment.viewModel
                    val context: Context = handler.fragment.requireContext()
                    mainViewModel.connect(context)
                    handler.fragment.parentFragmentManager.popBackStack()
                }
                return
            }
            throw NullPointerException()
        }
        val holder = target as PackageVpnSettingsFragment.PackageAdapter.PackageViewHolder
        val checkbox: CheckBox = holder.checkboxUseVpn
        // Toggles from the current state, so repeated clicks alternate the checkbox.
        checkbox.isChecked = !holder.checkboxUseVpn.isChecked
    }
}
