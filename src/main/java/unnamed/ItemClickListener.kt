package unnamed

import android.view.View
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
        if (kind != 0) {
            if (kind == 1) {
                // The row's tag must hold the VpnServer it shows, or this cast throws
                // ClassCastException.
                val vpnServer = v.tag as VpnServer
                val listener = (target as ServerListFragment.ServerAdapter).listener
                // With no listener set on the adapter, a server click does nothing.
                if (listener != null) {
                    listener.fragment.viewModel.selectServer(vpnServer)
                    listener.fragment.viewModel.connect(listener.fragment.requireContext())
                    listener.fragment.parentFragmentManager.popBackStack()
                }
                return
            }
            throw NullPointerException()
        }
        val holder = target as PackageVpnSettingsFragment.PackageAdapter.PackageViewHolder
        // Toggles from the current state, so repeated clicks alternate the checkbox.
        holder.checkboxUseVpn.isChecked = !holder.checkboxUseVpn.isChecked
    }
}
