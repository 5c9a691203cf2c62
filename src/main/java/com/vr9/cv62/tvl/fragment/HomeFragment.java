/*
 * Shows today's events split into those already past and those still ahead of the current time,
 * and each list can be swiped to reveal a delete button. finishCreateView sets up the header and
 * date, builds both swipe menus, attaches them with their adapters, then fills the lists from the
 * App's cached day list. initMenus has to run before initAdapters, which hands the menu objects to
 * the views. Deletions run inside Realm transactions and then post event-bus code 4. onResume also
 * toggles the settings badge by comparing a remote value with a stored one.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.EventInfoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.DayEventData;
import com.vr9.cv62.tvl.bean.RecordEventData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.calendar.DependencyList;
import app.calendar.adapter.EventListAdapter;
import app.calendar.util.CommonUtils;
import app.calendar.util.DialogHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;           //顶部标题栏
    @BindView(R.id.tv_today_time)
    public TextView tv_today_time;        //今日日期
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;      //新提示
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;         //设置
    @BindView(R.id.tv_today_null)
    public TextView tv_today_null;     //今日没有事件

    @BindView(R.id.nsv_today)
    public NestedScrollView nsv_today;
    @BindView(R.id.tv_hour_min)
    public TextView tv_hour_min;    //当前小时分钟
    @BindView(R.id.rv_today_before)
    public SwipeRecyclerView rv_today_before;  //刚刚事件
    @BindView(R.id.rv_today_after)
    public SwipeRecyclerView rv_today_after;   //之后事件

    /**
     * Today's date with dashes, which loadTodayEvents matches against DayEventData.getDate.
     */
    public String todayDate; //格式化yyyy-MM-dd

    /**
     * Replaced by new lists on each load. The menu listeners index these fields by adapter
     * position, which lines up because updateEvents last received these same lists.
     */
    public List<RecordEventData> beforeEvents = new ArrayList<>();
    public List<RecordEventData> afterEvents = new ArrayList<>();

    public EventListAdapter beforeAdapter;  //刚刚事件
    public EventListAdapter afterAdapter;   //之后事件

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch(iv_setting);
        // When a newer version is flagged, the update icon replaces the badge, and onResume then
        // leaves the badge alone.
        if (App.hasNewVersion) {
            showNewUpdate();
        }
        setTodayDate();
        initMenus();
        initAdapters();
        loadTodayEvents();
    }


    public SwipeMenuCreator beforeMenuCreator;
    public OnItemMenuClickListener beforeMenuClickListener;
    public SwipeMenuCreator afterMenuCreator;
    public OnItemMenuClickListener afterMenuClickListener;

    public final void initMenus() {
        //刚刚事件菜单
        beforeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem space = new SwipeMenuItem(requireContext());
                space.setBackground(R.color.colorNone);
                space.setText("");
                space.setWidth(SizeUtils.dp2px(4.0F));
                space.setHeight(SizeUtils.dp2px(48.0F));
                rightMenu.addMenuItem(space);

                SwipeMenuItem deleteItem = new SwipeMenuItem(requireContext());
                deleteItem.setText("删除");
                deleteItem.setBackground(R.drawable.bg_card_red);
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setTextSize(16);
                deleteItem.setWidth(SizeUtils.dp2px(76.0F));
                deleteItem.setHeight(SizeUtils.dp2px(48.0F));
                rightMenu.addMenuItem(deleteItem);
            }
        };
        beforeMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Only the delete button reacts; a tap on the spacer does nothing.
                if (menuBridge.getPosition() == 1) {
                    menuBridge.closeMenu();
                    // Past events are deleted one at a time, with no repeat prompt.
                    deleteEvent(beforeEvents.get(adapterPosition));
                }

            }
        };

        //之后事件菜单
        afterMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem space = new SwipeMenuItem(requireContext());
                space.setBackground(R.color.colorNone);
                space.setText("");
                space.setWidth(SizeUtils.dp2px(4.0F));
                space.setHeight(SizeUtils.dp2px(48.0F));
                rightMenu.addMenuItem(space);

                SwipeMenuItem deleteItem = new SwipeMenuItem(requireContext());
                deleteItem.setText("删除");
                deleteItem.setBackground(R.drawable.bg_card_red);
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setTextSize(16);
                deleteItem.setWidth(SizeUtils.dp2px(76.0F));
                deleteItem.setHeight(SizeUtils.dp2px(48.0F));
                rightMenu.addMenuItem(deleteItem);
            }
        };
        afterMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                if (menuBridge.getPosition() == 1) {
                    // Events with a repeat level above 0 ask which delete mode to use. Either
                    // choice, or cancel, also runs menuBridge.closeMenu().
                    if (afterEvents.get(adapterPosition).getRepeatLevel() > 0) {
                        DialogHelper.showDeleteModeDialog(requireContext(), new DialogHelper.DeleteModeListener() {
                            @Override
                            public void onConfirm(boolean deleteAfter) {
                                menuBridge.closeMenu();
                                // When deleteAfter is false, the single event is deleted. When it
                                // is true, deleteRepeatEvents runs instead.
                                if (!deleteAfter) {
                                    deleteEvent(afterEvents.get(adapterPosition));
                                } else {
                                    deleteRepeatEvents(afterEvents.get(adapterPosition));
                                }
                            }

                            @Override
                            public void cancel() {
                                menuBridge.closeMenu();
                            }
                        });
                    } else {
                        // Events that don't repeat are deleted at once.
                        menuBridge.closeMenu();
                        deleteEvent(afterEvents.get(adapterPosition));
                    }
                }

            }
        };

    }


    @Override
    public void onResume() {
        super.onResume();
        if (!App.hasNewVersion) {
            // The badge is hidden when the remote PrivacyPolicy parameter equals the stored
            // preference and shown otherwise.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", ""))?View.GONE:View.VISIBLE);
        }
    }

    /**
     * 显示新标签
     */
    public final void showNewUpdate() {
        // INVISIBLE keeps the badge's space in the layout while the update icon is shown.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    /**
     * 加载今日事件
     */
    public void loadTodayEvents() {
        if (!isAdded()) {
            return;
        }
        //获取今日事件列表
        List<RecordEventData> recordEventDataList = new ArrayList<>();
        // Scans the whole cached list. If several entries share today's date, the last one wins;
        // if none match, the empty list stays.
        for (DayEventData dayEventData : App.getInstance().dayEventDataList) {
            if (dayEventData.getDate().equals(todayDate)) {
                recordEventDataList = dayEventData.getRecordEventDataList();
            }
        }
        beforeEvents = new ArrayList<>();
        afterEvents = new ArrayList<>();
        if (recordEventDataList.size() == 0) {
            tv_today_null.setVisibility(View.VISIBLE);
            nsv_today.setVisibility(View.INVISIBLE);
            // Both adapters still get empty lists, so rows from an earlier load disappear.
            beforeAdapter.updateEvents(beforeEvents);
            afterAdapter.updateEvents(afterEvents);
            return;
        }
        tv_today_null.setVisibility(View.INVISIBLE);
        nsv_today.setVisibility(View.VISIBLE);

        //设置当前时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        String nowHour;
        // Pads to two digits, so 9:05 shows as "09:05".
        if (hour < 10) {
            nowHour = "0" + hour;
        } else {
            nowHour = String.valueOf(hour);
        }
        String nowMin;
        if (min < 10) {
            nowMin = "0" + min;
        } else {
            nowMin = String.valueOf(min);
        }
        Log.e("asfsa", "111");
        tv_hour_min.setText(nowHour + ":" + nowMin);

        for (RecordEventData recordEventData : recordEventDataList) {
            // Splits by App.currentTimeNum: strictly earlier events go to beforeEvents, and equal
            // or later ones go to afterEvents. Order within each list follows the cached list.
            if (recordEventData.getTimeNum() < App.getInstance().currentTimeNum) {
                beforeEvents.add(recordEventData);
            } else {
                afterEvents.add(recordEventData);
            }
        }
        beforeAdapter.updateEvents(beforeEvents);
        afterAdapter.updateEvents(afterEvents);
    }

    @OnClick({R.id.iv_setting})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_setting:
                SettingActivity.startActivity(requireActivity(), "YOUR_APP_KEY", R.mipmap.ic_launcher_round, R.color.color_74ABFE_100, "", DependencyList.dependencies);
                break;
        }
    }

    /**
     * 设置日期
     */
    public final void setTodayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        tv_today_time.setText(dateFormat.format(new Date()));
        // Displayed with dots but stored with dashes to match the cached dates.
        todayDate = dateFormat.format(new Date()).replace(".", "-");
    }

    /**
     * 设置刚刚事件以及今日事件列表
     */
    public final void initAdapters() {
        // Both adapters open the same detail handler.
        beforeAdapter = new EventListAdapter(requireContext(), beforeEvents, this::openEventInfo);
        afterAdapter = new EventListAdapter(requireContext(), afterEvents, this::openEventInfo);

        // initMenus must already have run, or null creators and listeners would be passed here.
        rv_today_before.setSwipeMenuCreator(beforeMenuCreator);
        rv_today_before.setOnItemMenuClickListener(beforeMenuClickListener);
        rv_today_before.setAdapter(beforeAdapter);

        rv_today_after.setSwipeMenuCreator(afterMenuCreator);
        rv_today_after.setOnItemMenuClickListener(afterMenuClickListener);
        rv_today_after.setAdapter(afterAdapter);
    }

    /**
     * Opens the detail page. Delete is always allowed there, but editing is allowed only for
     * events later than currentTimeNum.
     */
    public final void openEventInfo(RecordEventData recordEventData) {
        if (!isFastClick() && recordEventData != null) {
            Intent intent = new Intent(requireContext(), EventInfoActivity.class);
            intent.putExtra("delete", true);
            intent.putExtra("edit", recordEventData.getTimeNum() > App.getInstance().currentTimeNum);
            intent.putExtra("eventId", recordEventData.getEventId());
            startActivity(intent);
        }
    }

    /**
     * 删除重复事件
     */
    public final void deleteRepeatEvents(RecordEventData event) {
        // Matches every record with the same repeatType from this dateNum on, and deletes them
        // all together.
        RealmQuery<RecordEventData> recordQuery = realm.where(RecordEventData.class);
        recordQuery.equalTo("repeatType", event.getRepeatType());
        recordQuery.greaterThanOrEqualTo("dateNum", event.getDateNum());
        RealmResults<RecordEventData> data = recordQuery.findAll();
        // Realm changes must sit inside a transaction, and all matched records are removed in that
        // single commit.
        realm.beginTransaction();
        data.deleteAllFromRealm();
        realm.commitTransaction();
        // The event-bus post comes after the commit, so anything that reads Realm in response sees
        // the deletion.
        postEventBus(4, null);
        CommonUtils.showToast(requireContext(), "删除成功");
    }

    public final void deleteEvent(RecordEventData deleteEvent) {
        realm.beginTransaction();
        // After this call the object is invalid, though the lists keep holding it until they are
        // next rebuilt.
        deleteEvent.deleteFromRealm();
        realm.commitTransaction();
        postEventBus(4, null);
        CommonUtils.showToast(requireContext(), "删除成功");
    }
}
