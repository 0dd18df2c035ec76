package cm.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes in bytes of the device's storage (the data partition, which also holds the emulated
 * shared storage).
 */
public class UtilsStorage {
    public static long getAllStorageTotalSize(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAllStorageAvailableSize(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
