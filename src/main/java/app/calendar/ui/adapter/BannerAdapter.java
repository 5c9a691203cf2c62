package app.calendar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vr9.cv62.tvl.bean.FragmentC7Banner;

import com.ms.banner.holder.BannerViewHolder;

/**
 * FragmentC7's banner pages: one image per entry; a tap reports the page's position.
 */
public class BannerAdapter implements BannerViewHolder<FragmentC7Banner> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, final int position, FragmentC7Banner data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(data.getSrc());
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
        return imageView;
    }
}
