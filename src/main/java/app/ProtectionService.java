package app;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Once a page of a type is opened, the type stays protected for PROTECTION_MS: the next tap on
 * its entry shows the course animation instead of running the page again.
 */
public class ProtectionService {
    public static final long PROTECTION_MS = 3 * 60 * 1000L;

    private final SparseLongArray mOpenedAt = new SparseLongArray();

    public synchronized void protect(int type) {
        mOpenedAt.put(type, SystemClock.elapsedRealtime());
    }

    public synchronized boolean isProtected(int type) {
        int index = mOpenedAt.indexOfKey(type);
        return index >= 0 && SystemClock.elapsedRealtime() - mOpenedAt.valueAt(index) < PROTECTION_MS;
    }
}
