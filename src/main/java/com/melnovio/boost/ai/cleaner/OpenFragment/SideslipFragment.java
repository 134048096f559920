/*
 * A menu fragment that inflates its layout, binds click handling through ButterKnife and sends
 * each of its three entries to the host MainActivity's openActivity, with a target class and a
 * null second argument. The Unbinder made in onCreateView is released in onDestroyView, so the
 * binding lasts exactly as long as the view.
 */
package com.melnovio.boost.ai.cleaner.OpenFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melnovio.boost.ai.cleaner.MainActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.AboutActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.AllocationActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.SecretActivity;
import com.melnovio.boost.ai.cleaner.R;

/**
 * The left sliding menu: entries that open About, Privacy Policy and Device information.
 */
public class SideslipFragment extends Fragment {

    /**
     * Set on each onCreateView; onDestroyView depends on it having been set first.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sideslip_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, which matches exactly one bind per onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.about, R.id.privacy, R.id.device})
    public void onViewClicked(View view) {
        // The cast means only MainActivity may host this fragment; any other host throws
        // ClassCastException on the first click.
        MainActivity activity = (MainActivity) getActivity();
        // Any id other than these three is ignored.
        switch (view.getId()) {
            case R.id.about:
                activity.openActivity(AboutActivity.class, null);
                break;
            case R.id.privacy:
                activity.openActivity(SecretActivity.class, null);
                break;
            case R.id.device:
                activity.openActivity(AllocationActivity.class, null);
                break;
        }
    }
}
