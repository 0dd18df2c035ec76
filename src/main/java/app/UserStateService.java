package app;

import cm.lib.utils.UtilsSp;

/**
 * A user is new until the storage they had used at first start has been recorded.
 */
public class UserStateService {
    private static final String KEY_INITIAL_USED_SIZE = "user_initial_used_size";

    public boolean isNewUser() {
        return UtilsSp.getLong(KEY_INITIAL_USED_SIZE, -1) < 0;
    }

    public void setInitialUsedSize(long size) {
        UtilsSp.putLong(KEY_INITIAL_USED_SIZE, size);
    }
}
