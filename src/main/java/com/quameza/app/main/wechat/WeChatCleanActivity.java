/*
 * A PageActivity page that supplies its title resource. start opens it from another activity and
 * passes the caller's string as the "from" extra.
 */
package com.quameza.app.main.wechat;

import android.app.Activity;
import android.content.Intent;

import com.leaf.wind.phone.clean.R;
import com.quameza.app.main.PageActivity;

public class WeChatCleanActivity extends PageActivity {
    public static void start(Activity activity, String from) {
        Intent intent = new Intent(activity, WeChatCleanActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return R.string.home_wechat_clean;
    }
}
