/*
 * onCreate installs a SlidingMenu; layouts given by id inflate into its above or behind layer.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's fragment activity (see SlidingMenu): the activity's
 * content lies above a sliding menu whose view setBehindContentView gives.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        super.setContentView(slidingMenu);
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, slidingMenu.getAbove(), true);
    }

    public void setBehindContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, slidingMenu.getBehind(), true);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Toggles the menu: shows it when hidden, hides it when shown. */
    public void toggle() {
        slidingMenu.toggle();
    }
}
