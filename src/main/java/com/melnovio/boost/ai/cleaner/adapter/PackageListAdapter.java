/*
 * Shows either scan results or threat results as rows with an app icon, a label, optional status
 * text and an uninstall button. setScanList or setThreatList stores its list, switches the mode
 * and calls notifyDataSetChanged; getCount and getView then read only the list for the current
 * mode. Icons and labels come from PackageManager, using the package name that each entry's a()
 * returns. The button opens the system uninstall flow only while isInstalled still finds that
 * package.
 */
package com.melnovio.boost.ai.cleaner.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.boost.ai.cleaner.R;
import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.util.List;

public class PackageListAdapter extends BaseAdapter {

    List<d> scanList;
    List<b> threatList;
    List<Object> otherList;

    Context context;
    /**
     * Mode starts at 0, which matches none of these constants, so getCount returns 0 until one of
     * the setters runs.
     */
    private final int modeScan = 1;
    private final int modeThreat = 2;
    private final int modeOther = 3;
    private static ApplicationInfo appInfo;
    int mode;

    public PackageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the display label of an installed package, or null if PackageManager does not know
     * the name.
     */
    public static String getAppLabel(Context ctx, String packageName) {
        PackageManager packageManager = ctx.getPackageManager();
        String label = null;
        try {
            label = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA)).toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return label;
    }

    /**
     * Returns the package's icon, or null if the package is not found; the lookup result sits in
     * the static appInfo field between the try block and loadIcon.
     */
    public static Drawable getAppIcon(Context ctx, String packageName) {

        PackageManager packageManager = ctx.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return appInfo.loadIcon(packageManager);
    }

    /**
     * Sends an ACTION_DELETE intent with a package: URI, for example package:com.example.app,
     * which opens the system uninstall screen. It does nothing once the package is gone, such as
     * when the same row's button is tapped again after an uninstall.
     */
    private void uninstall(String packageName) {
        if (isInstalled(packageName)) {
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(packageUri);
            context.startActivity(intent);
        }
    }

    public void setThreatList(List<b> threatList) {
        this.threatList = threatList;
        mode = modeThreat;
        notifyDataSetChanged();
    }

    /**
     * A null or empty name returns false without a lookup. Otherwise the result is true when
     * getApplicationInfo succeeds with GET_UNINSTALLED_PACKAGES, and false when it throws
     * NameNotFoundException.
     */
    public boolean isInstalled(String packageName) {
        if (packageName != null && !"".equals(packageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;

            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else
            return false;
    }

    public void setScanList(List<d> scanList) {
        this.scanList = scanList;
        mode = modeScan;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns the size of the current mode's list; for example, after setThreatList with three
        // entries this returns 3, whatever scanList holds.
        return mode == modeScan ? scanList.size() : mode == modeThreat ? threatList.size() : mode == modeOther ? otherList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PackageViewHolder packageViewHolder;

        // With no recycled row, the row is inflated against the parent for its layout params
        // without being attached, and its child views are cached in a holder tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            view = inflater.inflate(R.layout.row_pkg_list, viewGroup, false);

            packageViewHolder = new PackageViewHolder();
            packageViewHolder.icon = view.findViewById(R.id.bing_icon);
            packageViewHolder.title = view.findViewById(R.id.bing_title);
            packageViewHolder.scanStatus = view.findViewById(R.id.bing_jiance);
            packageViewHolder.unloadButton = view.findViewById(R.id.bing_unload);
            view.setTag(packageViewHolder);
        } else {
            packageViewHolder = (PackageViewHolder) view.getTag();
        }

        // Threat mode and scan mode bind row content.
        if(mode == modeThreat){
            final b threat = threatList.get(i);
            if (null != threat) {
                packageViewHolder.icon.setImageDrawable(getAppIcon(context, threat.a()));
                packageViewHolder.title.setText(getAppLabel(context, threat.a()));
                // Threat rows show the value of g() in the status field.
                packageViewHolder.scanStatus.setText(threat.g());
                // The listener captures this row's entry. Replacing it on every bind keeps a
                // recycled row from uninstalling the package of the position it showed before.
                packageViewHolder.unloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uninstall(threat.a());
                    }
                });
            }
        } else if (mode == modeScan) {
            final d pkg = scanList.get(i);
            packageViewHolder.icon.setImageDrawable(getAppIcon(context, pkg.a()));
            packageViewHolder.title.setText(getAppLabel(context, pkg.a()));
            // Scan rows have no status text, and clearing it removes any threat status left over
            // in a recycled row.
            packageViewHolder.scanStatus.setText(null);
            packageViewHolder.unloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uninstall(pkg.a());
                }
            });
        }

        return view;
    }

    /**
     * Caches a row's icon, label, status field and uninstall button so that rebinding avoids
     * repeated findViewById calls.
     */
    class PackageViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView scanStatus;
        public Button unloadButton;

    }
}
