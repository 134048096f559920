/*
 * The callback through which LockInfoSearcher hands over its whole app list, called once before
 * its constructor returns.
 */
package com.lorvarel.lock.mvp.contract.search;

import com.lorvarel.lock.bean.CommLockInfo;

import java.util.List;

/**
 * Told once the installed apps have been loaded.
 */
public interface LockListListener {
    void onLockListLoaded(List<CommLockInfo> list);
}
