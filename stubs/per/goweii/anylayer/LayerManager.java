// Stand-in for AnyLayer 2.5.0's LayerManager (per.goweii.anylayer, not served): the callback types
// this app hands to AnyLayer.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public final class LayerManager {
    private LayerManager() {
    }

    /** Fills the layer's views; runs on show. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }

    public interface OnLayerDismissListener {
        void onDismissing(AnyLayer anyLayer);

        void onDismissed(AnyLayer anyLayer);
    }

    /** Animators for the content on show and on dismiss (null for none). */
    public interface IAnim {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }
}
