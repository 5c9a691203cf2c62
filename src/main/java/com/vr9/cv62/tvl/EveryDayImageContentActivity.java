/*
 * Shows a full-screen article made of one drawable, a title and a body text. All three are passed
 * in the starting intent under src, title and text, and the back button closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_text)
    public TextView tv_text;


    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null) {
            // Missing extras give resource 0 and null strings, which are passed straight to the
            // views.
            int src = getIntent().getIntExtra("src", 0);
            String content = getIntent().getStringExtra("text");
            String title = getIntent().getStringExtra("title");
            iv_src.setImageResource(src);
            tv_title.setText(title);
            tv_text.setText(content);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports as too quick is ignored.
        if (isFastClick()) return;
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
