/*
 * Shows one stored calendar event, looked up by its eventId, and lets the user edit or delete it.
 * initView reads the caller's delete and edit flags and the id from the intent. updateViews then
 * queries Realm for the matching record and fills the views. The loaded record is kept in a field
 * that the delete paths, the event-bus listener and the colour choice all read. The deletes
 * started from the buttons run in a Realm transaction, post code 4 on the event bus, show a toast
 * and close the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RecordEventData;

import app.calendar.util.CalendarUtil;
import app.calendar.util.CommonUtils;
import app.calendar.util.DialogHelper;
import app.calendar.core.common.util.event.EventMessage;

import io.realm.RealmResults;

import io.realm.RealmQuery;

@SuppressLint("NonConstantResourceId")
public class EventInfoActivity extends BaseActivity {
    /**
     * Set from the intent extras, both defaulting to false. A false flag hides the matching button
     * in updateViews.
     */
    public boolean canDelete;
    public boolean canEdit;
    public String eventId = "";
    /**
     * The last record loaded by updateViews. It is null before any match is found and after
     * deleteRecords, and every delete path reads it.
     */
    public RecordEventData record;

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_bg)
    public ConstraintLayout cl_bg;

    @BindView(R.id.iv_delete)
    public ImageView iv_delete;

    @BindView(R.id.iv_edit)
    public ImageView iv_edit;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_event_date)
    public TextView tv_event_date;

    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_importance_level)
    public TextView tv_importance_level;
    @BindView(R.id.tv_repeat)
    public TextView tv_repeat;

    @Override
    public int getLayout() {
        return R.layout.activity_event_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an intent there is no event id to show, so the screen closes before any view is
        // touched.
        if (getIntent() == null) {
            finish();
            return;
        }
        setStatusHeight(iv_screen);
        addScaleTouch(iv_delete);
        addScaleTouch(iv_edit);

        canDelete = getIntent().getBooleanExtra("delete", false);
        canEdit = getIntent().getBooleanExtra("edit", false);
        eventId = getIntent().getStringExtra("eventId");
        updateViews();
        // Code 6 deletes the shown record without closing the screen, and takes the whole repeat
        // series when the event repeats. Code 5 carries a new event id as its data and redraws
        // with it.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(EventMessage event) {
                if (event.getCode() == 6) {
                    if (record != null) {
                        deleteRecords(record.getRepeatLevel() > 0);
                    }
                } else if (event.getCode() == 5) {
                    eventId = (String) event.getData();
                    updateViews();
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_edit})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports as too quick is ignored.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Opens the editor with the same id. An empty id means nothing was loaded, so the
                // tap does nothing.
                if (TextUtils.isEmpty(eventId)) return;
                Intent intent = new Intent(this, CreateEventActivity.class);
                intent.putExtra("eventId", eventId);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                if (record == null) return;
                // timeNum is compared with App's currentTimeNum, which MainActivity.refreshData
                // keeps in minutes. A single delete is used when that moment is at or before now,
                // or when the event does not repeat. Only a future repeating event asks whether to
                // remove just this one or all later repeats.
                if (record.getTimeNum() <= App.getInstance().currentTimeNum || record.getRepeatLevel() == 0) {
                    deleteEvent();
                } else {
                    //弹出删除选择框
                    DialogHelper.showDeleteModeDialog(this, new DialogHelper.DeleteModeListener() {
                        @Override
                        public void onConfirm(boolean deleteAll) {
                            if (!deleteAll) {
                                deleteEvent();
                            } else {
                                deleteAllRepeats();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Removes only the shown record, asks listeners to reload with code 4, confirms with a toast
     * and closes.
     */
    public final void deleteEvent() {
        deleteRecords(false);
        postEventBus(4, "pushWeekDialog");
        CommonUtils.showToast(this, "删除成功");
        finish();
    }

    /**
     * With an empty id the query is skipped and the previous record is kept. A null record leaves
     * every view as it was. The date is written as year.month.day without zero padding.
     */
    public final void updateViews() {
        if (!TextUtils.isEmpty(eventId)) {
            RealmQuery<RecordEventData> where = realm.where(RecordEventData.class);
            where.equalTo("eventId", eventId);
            record = where.findFirst();
        }
        if (isFinishing() || record == null) return;
        iv_delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        iv_edit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // The background follows the importance level through getImportanceColor, while the label
        // text and its colour come from CalendarUtil.
        cl_bg.setBackgroundColor(getImportanceColor(record.getImportanceLevel()));
        tv_title.setText(record.getTitle());
        tv_content.setText(record.getContent());
        tv_event_date.setText(record.getYear() + "." + record.getMonth() + "." + record.getDay());
        tv_start_time.setText(record.getStartTime());
        tv_end_time.setText(record.getEndTime());
        tv_importance_level.setText(CalendarUtil.getImportanceName(record.getImportanceLevel()));
        tv_importance_level.setTextColor(CalendarUtil.getTextColor(record.getImportanceLevel(), true));
        tv_repeat.setText(CalendarUtil.getRepeatTypeName(record.getRepeatLevel()));
    }

    /**
     * Callers must ensure record is non-null. Deleting all removes every record sharing this
     * record's repeatType from its dateNum on, the shown one included. The deleted record is let
     * go, so a later delete tap or empty-id redraw does nothing.
     */
    public final void deleteRecords(boolean deleteAll) {
        // A finishing activity skips the delete and leaves record unchanged.
        if (isFinishing()) return;
        if (deleteAll) {
            // The range query runs before beginTransaction and its results are deleted inside the
            // transaction. Both branches end at the shared commitTransaction below.
            RealmQuery<RecordEventData> realmQuery = realm.where(RecordEventData.class);
            realmQuery.equalTo("repeatType", record.getRepeatType());
            realmQuery.greaterThanOrEqualTo("dateNum", record.getDateNum());
            RealmResults<RecordEventData> result = realmQuery.findAll();
            realm.beginTransaction();
            result.deleteAllFromRealm();
        } else {
            realm.beginTransaction();
            record.deleteFromRealm();
        }
        realm.commitTransaction();
        record = null;
    }

    /**
     * Follows the same steps as deleteEvent, but removes the matching series from this record's
     * day onward.
     */
    public final void deleteAllRepeats() {
        deleteRecords(true);
        postEventBus(4, "pushWeekDialog");
        CommonUtils.showToast(this, "删除成功");
        finish();
    }

    /**
     * Levels 1, 2 and 3 each get their own ARGB colour. Any other value, such as 0 or a level
     * above 3, falls through to the default returned at the end.
     */
    public final int getImportanceColor(int importanceLevel) {
        switch (importanceLevel) {
            case 1:
                return Color.parseColor("#FF7966FF");
            case 2:
                return Color.parseColor("#FFFFB833");
            case 3:
                return 0xFFFF5E4D;
        }
        return Color.parseColor("#FF33B6FF");
    }

}
