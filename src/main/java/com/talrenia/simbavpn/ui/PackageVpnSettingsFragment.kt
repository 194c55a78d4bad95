/*
 * Shows every installed app as a row whose "use VPN" checkbox edits the activity-scoped
 * MainViewModel's disabledPackages list in place. The adapter holds that same list object, so
 * MainViewModel.connect sends whatever the boxes last left there. A checked box means the package
 * is absent from the list. Row taps are handed to ItemClickListener together with the row's
 * holder.
 */
package com.talrenia.simbavpn.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrenia.simbavpn.MainViewModel
import com.talrenia.simbavpn.R
import unnamed.ItemClickListener

/**
 * One row per installed app with a "use VPN" checkbox; an app whose box is off is kept out of the
 * VPN through the view model's disabled packages.
 */
class PackageVpnSettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken from the activity rather than the fragment, so the server list fragment shares
        // this same list.
        val viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        val packageManager = requireContext().packageManager
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The apps are read once, when the view is created, so an app installed later shows up
            // only once the view is built again.
            adapter = PackageAdapter(packageManager.getInstalledApplications(0), packageManager, viewModel.disabledPackages)
        }
    }

    class PackageAdapter(
        private val apps: List<ApplicationInfo>,
        private val packageManager: PackageManager,
        private val disabledPackages: MutableList<String>
    ) : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

        class PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val appName: TextView = view.findViewById(R.id.app_name)!!
            val checkboxUseVpn: CheckBox = view.findViewById(R.id.checkbox_use_vpn)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PackageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_package, parent, false))

        override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
            val packageName = apps[position].packageName
            holder.appName.text = apps[position].loadLabel(packageManager)
            // The listener is dropped while the recycled box is set to this app's state.
            holder.checkboxUseVpn.setOnCheckedChangeListener(null)
            // For example, with ["com.example.bank"] in the list, the Bank row's box is off and
            // every other box is on.
            holder.checkboxUseVpn.isChecked = packageName !in disabledPackages
            holder.checkboxUseVpn.setOnCheckedChangeListener { _, useVpn ->
                if (useVpn) disabledPackages.remove(packageName) else disabledPackages.add(packageName)
            }
            // The holder is passed with type 0, and MainActivityTest expects a tap on the row to
            // flip its box.
            holder.itemView.setOnClickListener(ItemClickListener(0, holder))
        }

        override fun getItemCount() = apps.size
    }
}
