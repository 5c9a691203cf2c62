/*
 * Adapter listing RecordEventData titles in item_total_event rows, each title's background picked
 * by getBackgroundRes from its importance level, with taps on the title passed to
 * OnTotalEventClickListener. setEvents replaces the list reference and redraws all rows; the
 * constructor ignores its context argument.
 */
package app.calendar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.bean.RecordEventData;

import java.util.List;

public class TotalEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public List<RecordEventData> events;
	public OnTotalEventClickListener listener;

	public TotalEventAdapter(Context context, List<RecordEventData> events, OnTotalEventClickListener listener) {
		this.events = events;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return events.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Logs each bound position at error level under a fixed tag.
		Log.e("sasfasas","i="+position);
		((TotalViewHolder) holder).titleView.setText(events.get(position).getTitle());
		((TotalViewHolder) holder).titleView.setBackgroundResource(getBackgroundRes(events.get(position).getImportanceLevel()));
		((TotalViewHolder) holder).titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reads the event at tap time from the current list, at the position captured when
				// the row was bound.
				listener.onEventClick(events.get(position));
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new TotalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_event, parent, false));
	}

	public void setEvents(List<RecordEventData> events) {
		this.events= events;
		notifyDataSetChanged();
	}

	public class TotalViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;

		public TotalViewHolder(View v) {
			super(v);
			titleView = v.findViewById(R.id.tv_title);
		}
	}


	/**
	 * Levels 1, 2 and 3 each get their own drawable; any other level, such as 0, 4 or a negative,
	 * falls back to bg_home_week_bg_0. For example, level 2 gives bg_home_week_bg_2.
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


	public interface OnTotalEventClickListener {
		void onEventClick(RecordEventData event);
	}
}
