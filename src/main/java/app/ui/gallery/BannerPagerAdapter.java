/*
 * Pager adapter that shows one inflated page per image resource id and reports taps on a page's
 * image to a BannerClickListener by position. Alongside the pages it keeps a views list with one
 * slot per item, holding each page's cl_scare background while that page is attached.
 * instantiateItem fills a slot and destroyItem clears it, so getView returns null for pages not
 * currently instantiated.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements ViewPagerSource {
    public List<Integer> items;
    public List<View> views;
    public BannerClickListener listener;

    public interface BannerClickListener{
        void onItemClick(int position);
    }

    public BannerPagerAdapter(Context context, List<Integer> items, BannerClickListener listener){
        this.items = items;
        this.listener = listener;
        views = new ArrayList<>();

        // 每页先占位，实例化时再填入
        for(int i = 0; i < items.size(); i++){
            views.add(null);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the inflated page itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_fragment_b2, container,false);
        container.addView(view);
        bindImage(items.get(position), view, position);
        ConstraintLayout background = view.findViewById(R.id.cl_scare);
        // Stores the background layout rather than the whole page, so getView callers receive
        // cl_scare.
        views.set(position, background);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops views from holding a page that is no longer in the container.
        views.set(position, null);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position) {
        return views.get(position);
    }

    public final void bindImage(int icon, View view, final int position){
        ImageView imageView = view.findViewById(R.id.iv_src);

        imageView.setImageResource(icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the page is built, so the listener receives the
                // page index, not the resource id.
                listener.onItemClick(position);
            }
        });
    }
}
