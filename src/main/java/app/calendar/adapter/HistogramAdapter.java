/*
 * Draws one stacked bar per TotalData entry in a RecyclerView. Each item shows the entry's tag
 * under up to four segments, and each segment's height is one of the entry's four event-level
 * counts scaled against a shared max. setData swaps the list and the max together and redraws
 * everything, so all bars share one scale. Bar spacing and label size depend on how many entries
 * the list holds, which is checked on every bind.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.TotalData;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class HistogramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<TotalData> list;
    /**
     * The count that maps to the full 204dp bar height. Every segment height is divided by it, so
     * it must not be zero. It stays 5 until setData supplies another value.
     */
    public int max = 5;

    public HistogramAdapter(Context context, List<TotalData> list) {
        this.list = list;
    }

    /**
     * The list and max are both set before notifyDataSetChanged, so the rebind that follows scales
     * every bar with the new max.
     */
    public void setData(List<TotalData> list, int max) {
        this.list = list;
        this.max = max;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new HistogramViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_total_histogram, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistogramViewHolder holder1 = (HistogramViewHolder) holder;
        holder1.tagView.setText(list.get(position).getTag());
        // 7项(周)保持默认边距；12项(月)与其他数量分别调整边距
        if(list.size() != 7){
            if(list.size() == 12) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder1.levelContainer.getLayoutParams();
                // Half the gap goes on each side, so neighbouring bars end up the full spacing
                // apart. For example, at density 2, dp2px(9) is 18 px, which gives 9 px per side
                // and 18 px between bars.
                params.leftMargin = SizeUtils.dp2px(9)/2;
                params.rightMargin = SizeUtils.dp2px(9)/2;
                holder1.levelContainer.setLayoutParams(params);
            }else{
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder1.levelContainer.getLayoutParams();
                // With neither 7 nor 12 entries, bars get a narrower 3dp gap and the tag text
                // drops to 8sp.
                params.leftMargin = SizeUtils.dp2px(3)/2;
                params.rightMargin = SizeUtils.dp2px(3)/2;
                holder1.levelContainer.setLayoutParams(params);
                holder1.tagView.setTextSize(8);
            }
        }
        // Reads indexes 3 down to 0 of the level list, so every entry needs at least four levels
        // or get throws IndexOutOfBoundsException.
        int eventLevel3 = list.get(position).getEventLevelList().get(3).getNum();
        int eventLevel2 = list.get(position).getEventLevelList().get(2).getNum();
        int eventLevel1 = list.get(position).getEventLevelList().get(1).getNum();
        int eventLevel0 = list.get(position).getEventLevelList().get(0).getNum();
        // A zero count hides its segment with GONE so it takes no space. The explicit VISIBLE in
        // the else branch is needed because a recycled holder may still have this segment hidden
        // from an earlier entry.
        if(eventLevel3 == 0){
            holder1.level3.setVisibility(View.GONE);
        } else {
            holder1.level3.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.level3.getLayoutParams();
            // Multiplying before dividing keeps integer precision. With max 5, count 2 and
            // dp2px(204) = 408 px, the height is 816 / 5 = 163 px. A count equal to max fills the
            // full 204dp.
            params.height = (eventLevel3*SizeUtils.dp2px(204))/max;
            holder1.level3.setLayoutParams(params);
        }
        // Levels 2, 1 and 0 follow the same hide-or-scale rule against the same max.
        if(eventLevel2 == 0){
            holder1.level2.setVisibility(View.GONE);
        } else {
            holder1.level2.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.level2.getLayoutParams();
            params.height = (eventLevel2*SizeUtils.dp2px(204))/max;
            holder1.level2.setLayoutParams(params);
        }
        if(eventLevel1 == 0){
            holder1.level1.setVisibility(View.GONE);
        } else {
            holder1.level1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.level1.getLayoutParams();
            params.height = (eventLevel1*SizeUtils.dp2px(204))/max;
            holder1.level1.setLayoutParams(params);
        }
        if(eventLevel0 == 0){
            holder1.level0.setVisibility(View.GONE);
        } else {
            holder1.level0.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder1.level0.getLayoutParams();
            params.height = (eventLevel0*SizeUtils.dp2px(204))/max;
            holder1.level0.setLayoutParams(params);
        }



    }

    /**
     * Looks up the tag label, the container whose margins set bar spacing, and the four segment
     * views once per inflated item.
     */
    public class HistogramViewHolder extends RecyclerView.ViewHolder{
        public TextView tagView;
        public LinearLayout levelContainer;
        public View level3;
        public View level2;
        public View level1;
        public View level0;

        public HistogramViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
            levelContainer = itemView.findViewById(R.id.ll_z);
            level3 = itemView.findViewById(R.id.v_level_3);
            level2 = itemView.findViewById(R.id.v_level_2);
            level1 = itemView.findViewById(R.id.v_level_1);
            level0 = itemView.findViewById(R.id.v_level_0);
        }
    }
}
