package com.melnovio.boost.ai.cleaner.CommonBase;

import android.graphics.drawable.Drawable;

public class AppItem implements Comparable
{
    public String name;
    public int count;
    public int flags;
    public long timestamp;
    public String title;
    public boolean checked;
    public boolean enabled;
    public Drawable icon;

    /**
     * This constructor leaves name null, so the item cannot be compared until name is set.
     */
    public AppItem() {
        this.enabled = true;
    }

    public AppItem(final String name, final int count, final int flags) {
        this.enabled = true;
        this.name = name;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Orders by name ascending, and for equal names the newer timestamp comes first. A null name
     * on either side throws NullPointerException.
     */
    public int compareWith(final AppItem appItem) {
        if (this.name.compareTo(appItem.name) == 0) {
            if (this.timestamp < appItem.timestamp) {
                return 1;
            }
            if (this.timestamp == appItem.timestamp) {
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
        return this.compareWith((AppItem)o);
    }
}
