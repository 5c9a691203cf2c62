/*
 * Builds banner pages for image resource ids as the library's BannerViewHolder and forwards a tap
 * on a page to the TileClickListener with that page's position. A tap arriving within one second
 * of the previous accepted tap is dropped.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vr9.cv62.tvl.R;

import com.ms.banner.holder.BannerViewHolder;

public class ImageTileFactory implements BannerViewHolder<Integer> {
    public TileClickListener listener;
    /**
     * Shared by every view this factory creates, so the one-second window covers all pages
     * together, not each page separately.
     */
    public long lastClickTime = 0;

    public interface TileClickListener{
        void onTileClick(int position);
    }

    public void setListener(TileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, final int position, Integer id) {
       	View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_b9, null);
        ImageView imageView = view.findViewById(R.id.iv_ad_home);
        imageView.setImageResource(id);

        view.setOnClickListener(v -> {
            // 1秒内的重复点击忽略
            if(System.currentTimeMillis()-lastClickTime<1000){
                return;
            }
            // Only accepted taps reset the timer. For example, taps at 0 ms, 600 ms and 1100 ms
            // fire at 0 and 1100.
            lastClickTime = System.currentTimeMillis();
            // The listener is optional. Taps before setListener still update the timer.
            if(listener != null)
                listener.onTileClick(position);
        });

        return view;
    }

}
