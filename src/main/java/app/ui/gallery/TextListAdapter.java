/*
 * List adapter that shows a title, an image and content text for each ImageItem, reusing inflated
 * rows through a holder kept in the view's tag. It also keeps a views list plus a rotation and x/y
 * translation. When that list holds exactly four views, notifyDataSetChanged first moves the first
 * view back to those coordinates, sets its rotation and drops its animation listener, then runs
 * the normal refresh.
 */
package app.ui.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

import app.ui.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {
    /**
     * Nothing in this class adds to this list. Only its size and first entry are read, in
     * notifyDataSetChanged.
     */
    public List<View> views = new ArrayList<>();
    /**
     * These are the values the first tracked view is reset to. All three start at zero.
     */
    public float rotation;
    public float translationX = 0;
    public float translationY = 0;

    public class TextItemHolder{
        public TextView titleView;
        public ImageView imageView;
        public TextView contentView;
    }

    public Context context;
    public List<ImageItem> items;

    public TextListAdapter(Context context, List<ImageItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, and hasStableIds reports true on that basis.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("zzz", position + ":" + System.currentTimeMillis());
        // Inflation and the view lookups happen only for a new row. A recycled convertView already
        // carries its holder in the tag.
        if(convertView == null){
            Log.i("zzz", position + ":" + System.currentTimeMillis());
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_c11, parent, false);
            TextItemHolder holder = new TextItemHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.imageView = convertView.findViewById(R.id.iv_src);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }

        // Every row, new or reused, is rebound here, so a recycled row never keeps an earlier
        // item's image or text.
        TextItemHolder holder = (TextItemHolder) convertView.getTag();
        holder.imageView.setImageResource(items.get(position).getImageRes());
        holder.titleView.setText(items.get(position).getTitle());
        holder.contentView.setText(items.get(position).getContent());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {

        // 四个视图都在时，先把第一个复位
        if(views.size() == 4){
            views.get(0).setX(translationX);
            views.get(0).setY(translationY);
            views.get(0).setRotation(rotation);
            // Clearing the animator listener means an earlier animation's callback is not invoked
            // on the view after this reset.
            views.get(0).animate().setListener(null);
        }

        // The base call runs after the reset, so observers are notified once the first view is
        // already restored.
        super.notifyDataSetChanged();
    }

}
