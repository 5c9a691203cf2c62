/*
 * Adapter showing RecordEventData titles in item_home_week_event rows, with backgrounds chosen
 * from the importance level and no click handling. The number of rows is capped by the
 * weekItemMaxNum preference read through PreferenceUtil, so the list may hold more events than are
 * shown; setEvents swaps the list and redraws.
 */
package app.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.RecordEventData;

import java.util.List;

public class WeekEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RecordEventData> events;

    public WeekEventAdapter(Context context, List<RecordEventData> events) {
        this.events = events;
    }

    public void setEvents(List<RecordEventData> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the cap on each call and shows at most that many events, taken from the front of
        // the list. With 5 events and a cap of 3 the count is 3; if the preference is unset, its
        // default of 0 makes the count 0 for any non-empty list.
        if (events.size() > PreferenceUtil.getInt("weekItemMaxNum", 0)) {
            return PreferenceUtil.getInt("weekItemMaxNum", 0);
        }
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WeekViewHolder) holder).titleView.setText(events.get(position).getTitle());
        ((WeekViewHolder) holder).titleView.setBackgroundResource(getBackgroundRes(events.get(position).getImportanceLevel()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_week_event, parent, false));
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public WeekViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_title);
        }
    }

    /**
     * Same level-to-drawable mapping as TotalEventAdapter.
     */
    public final int getBackgroundRes(int level) {
        switch (level) {
            case 1:
                return R.drawable.bg_home_week_bg_1;
            case 2:
                return R.drawable.bg_home_week_bg_2;
            case 3:
                return R.drawable.bg_home_week_bg_3;
            default:
                return R.drawable.bg_home_week_bg_0;
        }
    }
}
