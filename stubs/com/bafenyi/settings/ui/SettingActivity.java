// Stand-in for the maker's settings screen (Bafenyi settings SDK, not served): only the member this
// app calls. A plain screen built in code: the app icon on the given colour, the given text, one
// line per dependency; opening it marks the configured privacy policy as seen.
package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class SettingActivity extends Activity {

    public static void startActivity(Activity activity, String appKey, int icon, int color, String text, String[] dependencies) {
        activity.startActivity(new Intent(activity, SettingActivity.class).putExtra("icon", icon)
                .putExtra("color", color).putExtra("text", text).putExtra("dependencies", dependencies));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(this);
        icon.setImageResource(getIntent().getIntExtra("icon", 0));
        icon.setBackgroundColor(getResources().getColor(getIntent().getIntExtra("color", 0)));
        list.addView(icon);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("text"));
        list.addView(title);
        for (String line : getIntent().getStringArrayExtra("dependencies")) {
            TextView item = new TextView(this);
            item.setText(line);
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
    }
}
