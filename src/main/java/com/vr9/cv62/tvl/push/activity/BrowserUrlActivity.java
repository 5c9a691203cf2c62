package com.vr9.cv62.tvl.push.activity;

import com.vr9.cv62.tvl.UrlActivity;

/**
 * A reminder's web target: shows the "url" extra.
 */
public class BrowserUrlActivity extends UrlActivity {

    @Override
    public String getUrl() {
        // Null when the intent carries no "url" extra.
        return getIntent().getStringExtra("url");
    }
}
