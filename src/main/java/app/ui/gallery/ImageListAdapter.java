/*
 * RecyclerView adapter that shows one image resource per item from item_fragment_a15 and passes
 * the tapped item's position to a ListClickListener. Count and content come straight from the
 * images list given to the constructor. The holder caches iv_ad_home, and each bind sets its image
 * and a fresh click listener.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Integer> images;
    public ListClickListener listener;

    public interface ListClickListener{
        void onImageClick(int position);
    }

    public ImageListAdapter(Context context, ArrayList<Integer> images, ListClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ListImageHolder imageHolder = (ListImageHolder) holder;
        imageHolder.imageView.setImageResource(images.get(position));
        imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was last bound with, because every bind
                // replaces the listener.
                listener.onImageClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false flag leaves attaching to the RecyclerView, while parent still provides the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_a15, parent, false);
        return new ListImageHolder(view);
    }

    public class ListImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ListImageHolder(View view) {
            super(view);
            imageView  = view.findViewById(R.id.iv_ad_home);
        }
    }
}
