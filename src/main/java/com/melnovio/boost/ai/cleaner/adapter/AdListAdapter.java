/*
 * Binds a list of AppItem entries to rows inflated from adapter_mian, showing each item's icon,
 * title and formatted size. getView reuses recycled rows through a holder stored in the view's
 * tag, so the child views are looked up only once per inflated row. The list is stored as passed
 * in, so a caller that changes it must call notifyDataSetChanged before the rows update.
 */
package com.melnovio.boost.ai.cleaner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.boost.ai.cleaner.CommonBase.AppItem;
import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;
import com.melnovio.boost.ai.cleaner.R;

import java.util.List;

public class AdListAdapter extends BaseAdapter {

    private final List<AppItem> items;

    private final Context context;

    public AdListAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AdViewHolder holder;
        // A null view means there is no recycled row to reuse, so a new row is inflated and its
        // three child views are cached in a fresh holder.
        if (view == null) {
            holder = new AdViewHolder();
            view = View.inflate(context, R.layout.adapter_mian, null);
            holder.icon = view.findViewById(R.id.adicon);
            holder.title = view.findViewById(R.id.adtitle);
            holder.description = view.findViewById(R.id.admb);
            view.setTag(holder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was inflated.
            holder = (AdViewHolder) view.getTag();
        }

        holder.icon.setImageDrawable(items.get(i).icon);
        holder.title.setText(items.get(i).title);
        // The size field is shown through SizeFormatter.formatSize.
        holder.description.setText(SizeFormatter.formatSize(items.get(i).size));

        return view;
    }

    /**
     * Holds a row's child views so that rebinding a recycled row skips findViewById.
     */
    class AdViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;
    }
}
