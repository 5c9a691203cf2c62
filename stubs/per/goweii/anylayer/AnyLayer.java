// Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer, not served): only the members this app calls.
// The layer is a full-size frame added to the activity's content view, holding the inflated layout.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builder-style setters only record settings, which show() then applies in one pass: it inflates
 * the layout, wires the recorded click listeners to views found in it, calls the binder and starts
 * the in-animation; dismiss() notifies the listener and, after any out-animation ends, removes the
 * frame.
 */
public class AnyLayer {
    private final Activity activity;
    private int layoutId, gravity = -1, backgroundColor;
    private boolean cancelableOnTouchOutside = true, cancelableOnClickKeyBack = true, showing;
    private LayerManager.IDataBinder binder;
    private LayerManager.IAnim anim;
    private LayerManager.OnLayerDismissListener dismissListener;
    private final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    private ViewGroup parent;
    private FrameLayout root;
    private View content;
    private Animator inAnimator;

    private AnyLayer(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) throw new IllegalArgumentException("AnyLayer needs an Activity context");
        activity = (Activity) context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.anim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.binder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    /** A click on the view dismisses the layer, after the listener (if any) has run. */
    public AnyLayer onClickToDismiss(int viewId, final LayerManager.OnLayerClickListener listener) {
        return onClick(viewId, (layer, v) -> {
            if (listener != null) listener.onClick(layer, v);
            layer.dismiss();
        });
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public void show() {
        if (showing) return;
        showing = true;
        parent = activity.findViewById(android.R.id.content);
        root = new FrameLayout(activity);
        root.setBackgroundColor(backgroundColor);
        // the frame takes every touch around the content, so nothing below it is reached
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) dismiss();
            return true;
        });
        content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != -1 || params.gravity == -1) params.gravity = gravity != -1 ? gravity : Gravity.CENTER;
        root.addView(content, params);
        parent.addView(root, new FrameLayout.LayoutParams(-1, -1));
        root.requestFocus();
        for (int n = 0; n < clicks.size(); n++) {
            final LayerManager.OnLayerClickListener listener = clicks.valueAt(n);
            View view = content.findViewById(clicks.keyAt(n));
            if (view != null) view.setOnClickListener(v -> listener.onClick(this, v));
        }
        if (binder != null) binder.bind(this);
        inAnimator = anim == null ? null : anim.inAnim(content);
        if (inAnimator != null) inAnimator.start();
    }

    public boolean isShow() {
        return showing;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) root.findViewById(viewId);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dismissListener != null) dismissListener.onDismissing(this);
        if (inAnimator != null) inAnimator.cancel();
        Animator out = anim == null ? null : anim.outAnim(content);
        if (out == null) {
            remove();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove();
            }
        });
        out.start();
    }

    private void remove() {
        parent.removeView(root);
        if (dismissListener != null) dismissListener.onDismissed(this);
    }
}
