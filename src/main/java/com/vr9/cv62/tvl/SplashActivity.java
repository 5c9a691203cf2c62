package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Launcher. A reminder tap arrives with its "url" extra: MainActivity then opens that url.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            PreferenceUtil.put("notifyUrl", url);
            App.launchMode = 1;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
