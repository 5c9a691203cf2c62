/*
 * Keeps the date strings plus two settings shared by every row. Each setter stores its value and
 * triggers a full rebind. onBindViewHolder passes the row's date, the clicked date and the today
 * flag to DayView.bind, and rows are built as DayView instances in code rather than inflated.
 */
package shared.app.core.base.util.month;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists DayPickerView's dates as DayView rows.
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> dates;
    /**
     * An empty string here means no row is shaded until setClickBg is called; DayView matches
     * dates by exact string equality.
     */
    public String clickBg = "";
    public boolean isToday;

    public CalendarAdapter(List<String> dates) {
        this.dates = dates;
    }

    public void setClickBg(String clickBg) {
        this.clickBg = clickBg;
        notifyDataSetChanged();
    }

    public void setIsToday(boolean isToday) {
        this.isToday = isToday;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayView view = new DayView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DayView) holder.itemView).bind(dates.get(position), clickBg, isToday);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
