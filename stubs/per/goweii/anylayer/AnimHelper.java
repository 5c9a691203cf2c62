// Stand-in for AnyLayer 2.5.0's AnimHelper (per.goweii.anylayer, not served): the animators this
// app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimHelper {
    private AnimHelper() {
    }

    /** Slides the view up from below its own bottom edge into place. */
    public static Animator createBottomInAnim(View target) {
        return slide(target, 1f, 0f);
    }

    /** Slides the view down out of sight. */
    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, 1f);
    }

    private static Animator slide(final View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        // the height is read on every frame, so an animation started before layout still works
        animator.addUpdateListener(a -> target.setTranslationY(target.getHeight() * (float) a.getAnimatedValue()));
        return animator;
    }
}
