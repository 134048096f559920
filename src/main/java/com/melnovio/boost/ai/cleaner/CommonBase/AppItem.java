/*
 * Holds one app or process entry for lists: name, process and user ids, a byte size, a display
 * title, a checked flag, an enabled flag that both constructors set true, and an icon. Sorting
 * goes through compareTo, which hands off to compareWith.
 */
package com.melnovio.boost.ai.cleaner.CommonBase;

import android.graphics.drawable.Drawable;

public class AppItem implements Comparable
{
    public String name;
    public int pid;
    public int uid;
    public long size;
    public String title;
    public boolean checked;
    public boolean enabled;
    public Drawable icon;

    public AppItem() {
        this.enabled = true;
    }

    public AppItem(final String name, final int pid, final int uid) {
        this.enabled = true;
        this.name = name;
        this.pid = pid;
        this.uid = uid;
    }

    /**
     * Orders by name ascending, and for equal names the larger size comes first. A null name
     * on either side throws NullPointerException.
     */
    public int compareWith(final AppItem appItem) {
        // Worked case: both named the same, this size 10 and the other 20, gives 1, so the larger
        // entry sorts first.
        if (this.name.compareTo(appItem.name) == 0) {
            if (this.size < appItem.size) {
                return 1;
            }
            if (this.size == appItem.size) {
                return 0;
            }
            return -1;
        }
        else {
            return this.name.compareTo(appItem.name);
        }
    }

    @Override
    public int compareTo(final Object o) {
        // Any argument that is not an AppItem throws ClassCastException here.
        return this.compareWith((AppItem)o);
    }
}
