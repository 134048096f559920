/*
 * A screen that binds its views, attaches the list adapter and fills it with the scanner's result
 * for the installed packages, all within onCreate. The back button only finishes the activity.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.CommonBase.PackageUtils;
import com.melnovio.boost.ai.cleaner.R;
import com.melnovio.boost.ai.cleaner.adapter.PackageListAdapter;
import com.trustlook.sdk.LocalScanner;

/**
 * Virus scan screen. It scans the installed packages and lists the threats, each row with an
 * uninstall button.
 */
public class VirusActivity extends BaseActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.viruslistview)
    ListView viruslistview;
    private PackageListAdapter packageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virus_main);
        // Must follow setContentView because the ids are looked up in the inflated layout; before
        // it, back and viruslistview are null.
        ButterKnife.bind(this);
        packageListAdapter = new PackageListAdapter(this);
        viruslistview.setAdapter(packageListAdapter);
        // The scan's result is passed straight on, so onCreate does not return until the scan call
        // has.
        packageListAdapter.setThreatList(LocalScanner.scan(PackageUtils.getInstalledPackages(this)));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
