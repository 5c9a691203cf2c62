/*
 * Subclasses give only a layout id and a setup hook. Because inflation, view binding and opening
 * the Realm all happen before finishCreateView, the subclass can use its bound fields and the
 * realm field inside that hook. onDestroyView then releases both the binding and the Realm.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;

/**
 * Base tab/page: inflates getLayoutId(), binds views, opens the realm, then finishCreateView;
 * the helpers are those of BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Holds a Realm opened once per created view and closed in onDestroyView, so it is usable only
     * between those two callbacks and is null before the first view exists.
     */
    public Realm realm;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields this call
        // sets.
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        finishCreateView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both unbinder and realm are assigned only in onCreateView, so this relies on that method
        // having run for the current view.
        unbinder.unbind();
        realm.close();
    }

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    public void setStatusHeight(View view) {
        BaseActivity.setStatusHeight(view);
    }

    public void addScaleTouch(View view) {
        BaseActivity.scaleOnTouch(view, 0.9f);
    }

    public void addScaleTouch2(View view) {
        BaseActivity.scaleOnTouch(view, 0.96f);
    }

    public void postEventBus(int code, Object data) {
        BaseActivity.postEventBus(code, data);
    }
}
