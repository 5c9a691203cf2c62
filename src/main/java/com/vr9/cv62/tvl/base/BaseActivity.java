package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.calendar.core.common.util.event.EventMessage;
import butterknife.ButterKnife;
import io.realm.Realm;

/**
 * Base screen: lays out getLayout(), binds views, opens the realm, then initView; bus listeners
 * made with createEventBus live until the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static long lastClickTime;
    public Realm realm;
    public List<BusSubscriber> subscribers = new ArrayList<>();

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        setBarForWhite();
        setContentView(getLayout());
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    // Runs once, after the first layout pass.
    public void initAnylayerShow() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BusSubscriber subscriber : subscribers) {
            EventBus.getDefault().unregister(subscriber);
        }
        realm.close();
    }

    // True when called again within 500 ms of the last accepted click.
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // Status bar placeholder: the view gets the status bar's height.
    public static void setStatusHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        view.setLayoutParams(params);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void scaleOnTouch(View view, float scale) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            return false;
        });
    }

    public void addScaleTouch(View view) {
        scaleOnTouch(view, 0.9f);
    }

    // For wide views: a smaller press scale.
    public void addScaleTouch2(View view) {
        scaleOnTouch(view, 0.96f);
    }

    // Dark status bar icons, for white pages.
    public void setBarForWhite() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    // Light status bar icons, for dark pages.
    public void setBarForBlack() {
        BarUtils.setStatusBarLightMode(this, false);
    }

    public void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void createEventBus(OnEventBusListener listener) {
        BusSubscriber subscriber = new BusSubscriber(listener);
        EventBus.getDefault().register(subscriber);
        subscribers.add(subscriber);
    }

    public static void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new EventMessage(code, data));
    }

    public interface OnEventBusListener {
        void onMessageEvent(EventMessage event);
    }

    public static class BusSubscriber {
        public OnEventBusListener listener;

        public BusSubscriber(OnEventBusListener listener) {
            this.listener = listener;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(EventMessage event) {
            listener.onMessageEvent(event);
        }
    }
}
