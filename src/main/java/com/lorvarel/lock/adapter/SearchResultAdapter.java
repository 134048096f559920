/*
 * Shows a list of CommLockInfo rows in a RecyclerView. Each row's label comes straight from the
 * bean, and its icon is looked up through the PackageManager by package name each time the row is
 * bound. setData stores the caller's list itself rather than a copy, then asks RecyclerView to
 * rebind every row.
 */
package com.lorvarel.lock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gray.timer.ai.cleaner.R;
import com.lorvarel.lock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of found apps, each with the app's icon and label.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before the first setData; setData needs a non-null list
     * because getItemCount calls size() on it.
     */
    private List<CommLockInfo> data = new ArrayList<>();

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    /** Replaces every row. */
    public void setData(List<CommLockInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding it, since RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommLockInfo info = data.get(position);
        holder.appName.setText(info.getAppName());
        // Holders are recycled, so clearing the icon on failure matters: without it a row would
        // keep the icon of the app it showed before.
        try {
            PackageManager packageManager = context.getPackageManager();
            // The icon is fetched anew on every bind rather than kept in the bean; flag 0 asks for
            // no extra metadata.
            holder.appIcon.setImageDrawable(packageManager.getApplicationInfo(info.getPackageName(), 0).loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since the list was loaded shows no icon.
            holder.appIcon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView appIcon;
        final TextView appName;

        ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
        }
    }
}
