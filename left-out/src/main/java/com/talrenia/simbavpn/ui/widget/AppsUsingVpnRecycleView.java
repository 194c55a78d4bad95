/*
 * Shows a FrameLayout holding the apps-using-VPN layout and supplies a RecyclerView adapter that
 * turns a list of AppInfo into rows. The constructor inflates the layout once, and the attach and
 * finish-inflate callbacks pass the tag plus the callback name to c.a before calling super.
 * findCachedView keeps child views found by id in a map that is created on first use. In
 * AppListAdapter, RecyclerView calls onCreateViewHolder to build an AppViewHolder and
 * onBindViewHolder to fill it with the app at that position.
 */
package com.talrenia.simbavpn.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrenia.simbavpn.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vpn.client.app.model.AppInfo;
import vpn.client.app.ui.list.AppClickListener;
import vpn.client.app.ui.list.AppViewHolder;
import x.g.a.c;

public final class AppsUsingVpnRecycleView extends FrameLayout {
    public final String tag = "AppsUsingVpnRecycleView";
    /**
     * Maps a view id to the view found for it. It is null until findCachedView first runs, and
     * because it is raw-typed the int ids are stored as boxed Integer keys.
     */
    public HashMap viewCache;

    public AppsUsingVpnRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributes");
        // inflate with a non-null root attaches the inflated layout as children of this
        // FrameLayout, so no addView call is needed.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_widget_apps_using_vpn, this);
    }

    @Override
    public void onAttachedToWindow() {
        c.a(tag + " onAttachedToWindow");

        super.onAttachedToWindow();
    }

    @Override
    public void onFinishInflate() {
        c.a(tag + " onFinishInflate");

        super.onFinishInflate();
    }

    /**
     * Looks the id up in viewCache first and calls findViewById only on a miss. A null result is
     * stored too, but get then returns null again, so an id with no matching view is searched on
     * every call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public static final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<AppInfo, Unit> onAppClick;
        public final ArrayList<AppInfo> appList;

        public AppListAdapter(ArrayList<AppInfo> appList, Function1<? super AppInfo, Unit> onAppClick){
            super();
            Intrinsics.checkNotNullParameter(appList, "appList");
            Intrinsics.checkNotNullParameter(onAppClick, "onAppClick");

            this.appList = appList;
            this.onAppClick = (Function1<AppInfo, Unit>) onAppClick;
        }

        @Override
        public int getItemCount() {
            return this.appList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses one view type, so the viewType passed to onCreateViewHolder is always
            // 0.
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
            // The cast holds because onCreateViewHolder only ever returns an AppViewHolder.
            AppViewHolder holder = (AppViewHolder)holderIn;
            Intrinsics.checkNotNullParameter(holder, "holder");

            // If the list is empty or the position is out of range, the holder is left as it was
            // and keeps showing whatever it last displayed.
            if (!appList.isEmpty() && position >= 0 && position < appList.size()) {
                final AppInfo app = appList.get(position);
                Intrinsics.checkNotNullExpressionValue(app, "appList[position]");

                // The AppInfo is set as the row's tag and a new AppClickListener is attached on
                // every bind, so a recycled row never keeps the previous app or listener.
                holder.itemLayout.setTag(app);
                holder.appIcon.setImageDrawable(app.icon);

                final TextView t = holder.appName;
                Intrinsics.checkNotNullExpressionValue(t, "holder.app_name");
                t.setText(app.name);

                holder.itemLayout.setOnClickListener(new AppClickListener(this, app));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the item's layout params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_apps_using_vpn, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…using_vpn, parent, false)");
            return new AppViewHolder(view);
        }
    }
}
