/*
 * RecyclerView adapter that shows RecordEventData entries as rows of a time label and a title,
 * inflated from item_day_event. Binding compares the shared App instance's currentTimeNum with
 * each event's time number to mark it past, then asks CalendarUtil for the title background and
 * text colour from the importance level and that flag. The time label shows the start time, or a
 * Chinese weekday string from CommonUtils once enableDateMode has been called. Row taps go to the
 * OnEventClickListener, and updateEvents swaps the list and redraws every row.
 */
package app.calendar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.RecordEventData;

import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;

import java.util.List;

/**
 * 日程事件列表适配器
 */
public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Held by reference, not copied, so edits to the caller's list appear only after a notify
	 * call.
	 */
	public List<RecordEventData> events;
	public OnEventClickListener listener;
	//是否显示日期而非开始时间
	public boolean showDate;

	/**
	 * The context argument is not stored.
	 */
	public EventListAdapter(Context context, List<RecordEventData> events, OnEventClickListener listener) {
		this.events = events;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return events.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Probes the event first; if reading it throws, the holder is returned as is, so a
		// recycled row keeps its previous content.
		try {
			events.get(position).getTimeNum();
		} catch (Exception e) {
			return;
		}

		// An event counts as past when App.getInstance().currentTimeNum is at or above its time number; past rows get the
		// 0x99 alpha, about 60 percent.
		boolean isPass = (App.getInstance().currentTimeNum >= events.get(position).getTimeNum());
		if (isPass) {
			((EventViewHolder) holder).timeView.setTextColor(0x99272831);
		} else {
			((EventViewHolder) holder).timeView.setTextColor(0xFF272831);
		}

		if (!showDate) {
			((EventViewHolder) holder).timeView.setText(events.get(position).getStartTime());
		} else {
			((EventViewHolder) holder).timeView.setText(CommonUtils.getChineseWeekday(events.get(position).getYear(), events.get(position).getMonth(), events.get(position).getDay()));
		}

		((EventViewHolder) holder).titleView.setBackgroundResource(CalendarUtil.getImportDrawable(events.get(position).getImportanceLevel(), isPass));

		((EventViewHolder) holder).titleView.setTextColor(CalendarUtil.getTextColor(events.get(position).getImportanceLevel(), isPass));

		((EventViewHolder) holder).titleView.setText(events.get(position).getTitle());

		((EventViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Looks the event up when the tap happens, using the position captured at bind
				// time.
				listener.onEventClick(events.get(position));
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_event, parent, false));
	}

	/**
	 * No call turns date mode off, and rows already bound keep showing start times until they are
	 * rebound.
	 */
	public void enableDateMode() {
		showDate = true;
	}

	public class EventViewHolder extends RecyclerView.ViewHolder {
		public TextView timeView;
		public TextView titleView;
		public ConstraintLayout itemLayout;

		public EventViewHolder(View v) {
			super(v);
			timeView = v.findViewById(R.id.tv_time);
			titleView = v.findViewById(R.id.tv_title);
			itemLayout = v.findViewById(R.id.cl_item);
		}
	}

	public void updateEvents(List<RecordEventData> list) {
		Log.e("hhcw","刷新周统计"+list.size());
		this.events = list;
		this.notifyDataSetChanged();
	}

	public interface OnEventClickListener {
		void onEventClick(RecordEventData event);
	}
}
