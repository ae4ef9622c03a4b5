/*
 * Debounces SearchView text changes with a main-thread Handler. Each change cancels what is
 * pending and reposts the query after DELAY_MS, so subclasses get one onQueryDebounce call per
 * pause in typing, always on the main thread.
 */
package com.bralalor.fti.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.SearchView;

/**
 * Hands the query to onQueryDebounce once typing has paused for DELAY_MS; text still pending
 * when a newer one arrives is dropped. Submitting is left to the subclass.
 */
public abstract class DebouncedQueryTextListener implements SearchView.OnQueryTextListener {

    public static final long DELAY_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onQueryDebounce(String s);

    @Override
    public boolean onQueryTextChange(String s) {
        // Clearing everything pending on this handler cancels the earlier query. For example,
        // typing s, e and r 100 ms apart gives a single call with "ser", 300 ms after the r.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> onQueryDebounce(s), DELAY_MS);
        // Returning true reports the change as handled.
        return true;
    }
}
