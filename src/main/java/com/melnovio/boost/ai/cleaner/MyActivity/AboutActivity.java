/*
 * Shows an about screen with a fixed title and the app's version name after a V prefix; tapping
 * the back bar closes it.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

public class AboutActivity extends BaseActivity
{
    @BindView(R.id.bar_back_layout)
    FrameLayout barBackLayout;
    @BindView(R.id.bar_title_c_h)
    TextView barTitleCH;

    /**
     * Reads versionName from this app's own package. If the lookup throws NameNotFoundException,
     * it logs the message and returns the empty starting value, so the label then shows only the
     * V.
     */
    public static String getVersionName(final Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.e("msg", ex.getMessage());
        }
        return versionName;
    }

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.about_main);
        // Binding must come after setContentView because it looks up views in the inflated layout;
        // without it, barTitleCH would be null on the next line.
        ButterKnife.bind(this);
        this.barTitleCH.setText("About US");
        ((TextView)this.findViewById(R.id.banben)).setText("V" + getVersionName(this));
    }

    @OnClick({ R.id.bar_back_layout })
    public void onViewClicked() {
        this.finish();
    }
}
