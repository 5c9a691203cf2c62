/*
 * Displays one tall drawable whose pixel width, height and resource id arrive as intent extras.
 * setLongImage fixes the image view's aspect ratio to width:height. For very tall images on
 * systems older than Android 8.0, it also decodes and shrinks the bitmap so its height fits the
 * maximum texture size that getMaxBitmapHeight reports.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.calendar.util.CommonUtils;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null) {
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int res = getIntent().getIntExtra("src", 0);
            setLongImage(width, height, res);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The threshold uses integer division. A 1000 by 6000 image gives 6 and is scaled on older
     * systems, while 1000 by 5900 gives 5 and is not.
     */
    public final void setLongImage(int w, int h, int res) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        params.dimensionRatio = w + ":" + h;
        //图片过长且系统版本低于8.0时，按最大高度缩放
        if (h / w > 5 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
            int maxHeight = getMaxBitmapHeight();
            if (bitmap.getHeight() > maxHeight) {
                // Keeps the aspect ratio. With a limit of 4096 and a 1000 by 8000 bitmap, the
                // width becomes 4096 * 1000 / 8000 = 512, truncated toward zero.
                int reduceWidth = maxHeight * bitmap.getWidth() / bitmap.getHeight();
                bitmap = CommonUtils.scaleBitmap(bitmap, reduceWidth, maxHeight);
            }
            iv_src.setImageBitmap(bitmap);
        } else {
            iv_src.setImageResource(res);
        }
        // The new ratio takes effect only once the modified params are set back on the view.
        iv_src.setLayoutParams(params);
    }


    /**
     * Android N and later use queryMaxTextureSize and older versions use getMaxTextureSize. A
     * result of 0 falls back to 4096.
     */
    public final int getMaxBitmapHeight() {
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            height = CommonUtils.queryMaxTextureSize();
        } else {
            height = CommonUtils.getMaxTextureSize();
        }
        if (height == 0) {
            height = 4096;
        }
        return height;
    }
}
