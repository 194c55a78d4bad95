/*
 * Lists MainViewModel.servers as text rows. onCreateView puts a ServerSelectListener for this
 * fragment on the adapter before attaching the adapter. Each bound row stores its VpnServer in its
 * tag and gets an ItemClickListener of type 1 that holds the adapter.
 */
package com.talrenia.simbavpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vpn.core.model.VpnServer
import com.talrenia.simbavpn.MainViewModel
import com.talrenia.simbavpn.R
import unnamed.ItemClickListener

/**
 * One row per server; tapping one selects it and connects.
 */
class ServerListFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        val adapter = ServerAdapter(viewModel.servers)
        adapter.listener = ServerSelectListener(this)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    /**
     * Only carries the fragment, as a plain Java field; it has no behaviour of its own.
     */
    class ServerSelectListener(@JvmField val fragment: ServerListFragment)

    class ServerAdapter(private val servers: List<VpnServer>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Stays null until onCreateView sets it.
         */
        var listener: ServerSelectListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_server, parent, false)) {}

        /**
         * The list_item_server layout's root must be a TextView, or the cast below fails.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val server = servers[position]
            (holder.itemView as TextView).text = server.title
            // ItemClickListener reads the server back from the row's tag.
            holder.itemView.tag = server
            // Type 1 and the adapter itself are passed here, where the app list passes type 0 and
            // a holder.
            holder.itemView.setOnClickListener(ItemClickListener(1, this))
        }

        override fun getItemCount() = servers.size
    }
}
