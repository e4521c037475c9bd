/*
 * Shows a paged message list with filter popups for read state, message type, tender, and start
 * and end dates. One QueryMsgListParamBean holds the active filters and page number. Each filter
 * change resets the page to 1 and calls getMessageList, which sends the query through
 * MessageLogic. Responses come back in onResponse, told apart by the request id in msg.what: page
 * 1 replaces the list, later pages append, and a failed later page steps the number back. Tapping
 * a message marks it read and opens a screen chosen by its type. EventBus events reload after a
 * project change, a new message or mark-all-read.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.ClockDetailActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.FontConstrClockActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanDetailActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.message.adapter.MsgListAdapter;
import com.alvivik.road.construction.lib.ui.message.bean.MessageItemBean;
import com.alvivik.road.construction.lib.ui.message.bean.MsgTypePopupItemBean;
import com.alvivik.road.construction.lib.ui.message.bean.QueryMsgListParamBean;
import com.alvivik.road.construction.lib.ui.query.quality.event.ExtraBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener {


    SuperRecyclerView recyclerView;


    PopupViewFilterLayout popAll;
    PopupViewFilterLayout filterLayoutEndDate;

    PopupViewFilterLayout filterLayoutStartDate;

    PopupViewFilterLayout popLayoutMsgType;

    PopupViewFilterLayout popLayoutTender;

    /**
     * Index 0 is the "全部" placeholder added in onResponse, so a popup position maps straight to an
     * index here.
     */
    List<MsgTypePopupItemBean> msgTypeList = new ArrayList<>();

    /**
     * As with msgTypeList, index 0 is a "全部" placeholder BidsBean whose id is never set here.
     */
    private List<BidsBean> tenderList = new ArrayList<>();


    /**
     * Read-state options; their ids "", "0" and "1" are copied into isRead, and list order must
     * match popup position.
     */
    private List<FixedPopupItemBean> fixedPopupItemBeanList = new ArrayList<>();


    LinearLayout layoutFilter;


    private MessageLogic messageLogic;

    private MsgListAdapter msgItemAdapter;

    private List<MessageItemBean> messageItemBeanList = new ArrayList<>();

    /**
     * Stays null until init creates it; getMessageList checks for null so early calls send
     * nothing.
     */
    private QueryMsgListParamBean queryMsgListParamBean = null;

    /**
     * Index into messageItemBeanList of the last tapped message, one less than the adapter
     * position.
     */
    private int selectedPos = -1;

    /**
     * When true, the filter bar is hidden and every request is forced to isRead "0".
     */
    private boolean isFromHome = false;

    /**
     * Set to the current time in init and used as the latest date either date picker allows.
     */
    private Calendar endCalendar;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_msg;
    }

    @Override
    public void init() {
        // getBoolean gives false when the key is absent.
        if (getArguments() != null) {
            isFromHome = getArguments().getBoolean("tag_from_home");
        }

        layoutFilter.setVisibility(isFromHome ? View.GONE : View.VISIBLE);

        messageLogic = (MessageLogic) registLogic(new MessageLogic(this, getActivity()));

        // The listener bodies use queryMsgListParamBean, which is only assigned further down. This
        // is safe in practice because they run only on a user tap, after init has finished.
        popLayoutMsgType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MsgTypePopupItemBean itemBean = msgTypeList.get(position);
                // Picking the "全部" entry sets typeDict to "", the value of the placeholder.
                queryMsgListParamBean.typeDict = itemBean.getValue();
                queryMsgListParamBean.current = 1;
                getMessageList();
            }
        });

        popLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BidsBean bidsBean = tenderList.get(position);
                queryMsgListParamBean.bid = bidsBean.getId();
                queryMsgListParamBean.current = 1;
                getMessageList();
            }
        });

        // Pages hold 10 items and numbering starts at 1.
        queryMsgListParamBean = new QueryMsgListParamBean();
        queryMsgListParamBean.current = 1;
        queryMsgListParamBean.size = 10;


        endCalendar = Calendar.getInstance();
        // Both pickers are capped at today with no lower bound, until a start date narrows the end
        // picker.
        filterLayoutStartDate.setRangeDate(null, endCalendar);
        filterLayoutEndDate.setRangeDate(null, endCalendar);

        filterLayoutEndDate.setShowText("结束日期");
        filterLayoutStartDate.setShowText("开始日期");

        filterLayoutStartDate.setDefaultDate(endCalendar);
        filterLayoutEndDate.setDefaultDate(endCalendar);


        filterLayoutStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {

                // The text shown in the picker is stored, not the Date argument; formateDateString
                // later reads this text with the pattern yyyy-MM-dd.
                queryMsgListParamBean.startDate = filterLayoutStartDate.getShowText();

                Calendar nextDayCalendar = Calendar.getInstance();
                nextDayCalendar.setTime(date);

                // The end picker's earliest date becomes the picked start date itself; the latest
                // stays today.
                filterLayoutEndDate.setRangeDate(nextDayCalendar, endCalendar);

                // While the end picker still shows its placeholder, only the start date is
                // recorded and nothing is loaded. Once an end date exists, a true result from
                // compareData reloads from page 1. Otherwise the end picker is opened again so a
                // new end date has to be chosen.
                if (!filterLayoutEndDate.getShowText().equals("结束日期")) {
                    if (DateUtil.compareData(date, formateDateString(filterLayoutEndDate.getShowText()))) {
                        queryMsgListParamBean.current = 1;
                        getMessageList();
                    } else {
                        filterLayoutEndDate.initiativeShowPopupView();
                    }
                }
            }
        });

        filterLayoutEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Reloads at once without comparing with the start; the range set when the start
                // was picked limits which end dates can be chosen.
                queryMsgListParamBean.endDate = filterLayoutEndDate.getShowText();
                queryMsgListParamBean.current = 1;
                getMessageList();
            }
        });

        FixedPopupItemBean itemBean = new FixedPopupItemBean();
        itemBean.setFixedName("全部");
        itemBean.setId("");
        fixedPopupItemBeanList.add(itemBean);


        FixedPopupItemBean itemBean2 = new FixedPopupItemBean();
        itemBean2.setFixedName("未读");
        itemBean2.setId("0");
        fixedPopupItemBeanList.add(itemBean2);

        FixedPopupItemBean itemBean3 = new FixedPopupItemBean();
        itemBean3.setFixedName("已读");
        itemBean3.setId("1");
        fixedPopupItemBeanList.add(itemBean3);

        popAll.singleAdapterNotifyDataSetChanged(fixedPopupItemBeanList);


        popAll.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                FixedPopupItemBean itemBean1 = fixedPopupItemBeanList.get(position);

                // "全部" stores "", "未读" "0" and "已读" "1"; isFromHome overrides this with "0" in
                // getMessageList.
                queryMsgListParamBean.isRead = itemBean1.getId();
                queryMsgListParamBean.current = 1;

                getMessageList();

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh and load-more call back into onRefresh and onLoadMore through the
        // listener set on the next line.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshEnabled(true);

        recyclerView.setLoadingListener(this);
        msgItemAdapter = new MsgListAdapter(getActivity(), messageItemBeanList);

        recyclerView.setAdapter(msgItemAdapter);

        msgItemAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Adapter positions are one ahead of the data list, so tapping position 1 opens
                // messageItemBeanList[0].
                selectedPos = position - 1;
                MessageItemBean itemBean1 = messageItemBeanList.get(selectedPos);
                // Sent before opening any screen. A success reply, code 1000 in onResponse, posts
                // the new-message event that reloads page 1.
                messageLogic.setMegReaded(itemBean1.getId(), R.id.set_msg_readed);


                Gson gson  = new Gson();


                // Type 1 parses params as a DailyPlanBean and passes its id. Type 4 opens the
                // clock-in screen with a fixed menu. Type 2 parses params as an ExtraBean and
                // chooses a menu from the title. Type 3 passes the whole message. Any other type
                // only marks the message read.
                switch (itemBean1.getTypeDict()) {
                    case 1:

                        // params holds a JSON string; Gson maps it onto the bean, and the code
                        // then uses the bean's id.
                        DailyPlanBean dailyPlanBean = gson.fromJson(itemBean1.getParams(), new TypeToken<DailyPlanBean>() {
                        }.getType());

                        Intent intentDaily = new Intent(getActivity(), DailyPlanDetailActivity.class);
                        intentDaily.putExtra("tag_id", dailyPlanBean.getId());
                        intentDaily.putExtra("is_from_msg", true);

                        startActivity(intentDaily);

                        break;

                    case 4:
                        Intent intentPdk = new Intent(getActivity(), FontConstrClockActivity.class);
                        MenuBean menuBean = new MenuBean();
                        menuBean.setMenuName("拌和生产打卡");
                        menuBean.setMenuIcon("icon_home_bhdk");
                        intentPdk.putExtra("home_menu_data", menuBean);
                        startActivity(intentPdk);
                        break;
                    case 2:

                        ExtraBean extraBean = gson.fromJson(itemBean1.getParams(), new TypeToken<ExtraBean>() {
                        }.getType());

                        // A title containing "拌和" opens the detail with the mixing clock-in menu,
                        // any other title with the front-construction menu; the two branches
                        // differ only in menu name and icon.
                        if (itemBean1.getTitle().contains("拌和")) {

                            Intent intenthhsc = new Intent(getActivity(), ClockDetailActivity.class);

                            MenuBean menuBean1 = new MenuBean();
                            menuBean1.setMenuName("拌和生产打卡");
                            menuBean1.setMenuIcon("icon_home_bhdk");
                            intenthhsc.putExtra("home_menu_data", menuBean1);
                            intenthhsc.putExtra("title", itemBean1.getTitle());
                            intenthhsc.putExtra("tag_msg_id", extraBean.getId());
                            startActivity(intenthhsc);
                        } else {

                            Intent intenthhsc = new Intent(getActivity(), ClockDetailActivity.class);

                            MenuBean menuBean1 = new MenuBean();
                            menuBean1.setMenuName("前场施工打卡");
                            menuBean1.setMenuIcon("icon_home_qcdk");
                            intenthhsc.putExtra("home_menu_data", menuBean1);
                            intenthhsc.putExtra("title", itemBean1.getTitle());
                            intenthhsc.putExtra("tag_msg_id", extraBean.getId());
                            startActivity(intenthhsc);
                        }

                        break;
                    case 3:
                        Intent intent7 = new Intent(getActivity(), MsgDeviceDetailActivity.class);
                        intent7.putExtra("tag_msg_bean", itemBean1);
                        startActivity(intent7);
                        break;

                }
            }
        });

        // Three independent requests; their replies may reach onResponse in any order and are
        // routed by request id.
        messageLogic.getMessageType(R.id.get_message_type);
        messageLogic.getTenderList(R.id.get_tender_list);

        getMessageList();

    }


    /**
     * Forces isRead to "0" when opened from home, overriding any read-state choice, before each
     * request.
     */
    public void getMessageList() {
        if (queryMsgListParamBean != null) {

            if (isFromHome) {
                queryMsgListParamBean.isRead = "0";
            }
            messageLogic.getMessageList(queryMsgListParamBean, R.id.get_message_list);
        }
    }

    /**
     * Returns null if the text is not in yyyy-MM-dd form, for example the "结束日期" placeholder; the
     * start-date listener checks for that placeholder before calling this.
     */
    private Date formateDateString(String timeStr) {

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;

        try {
            parse = sdf1.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parse;
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);

        // Both spinners are stopped on every reply, whichever request it answers.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();

        // Every reply is expected to carry a BaseResult in msg.obj.
        BaseResult baseResult = (BaseResult) msg.obj;

        if (msg.what == R.id.get_message_type) {

            // Rebuilt from scratch each time so a repeated reply, such as after a project change,
            // does not duplicate entries; the placeholder stays at index 0.
            msgTypeList.clear();
            MsgTypePopupItemBean itemBean = new MsgTypePopupItemBean();
            itemBean.setValue("");
            itemBean.setLabel("全部");
            msgTypeList.add(itemBean);

            // Unchecked cast: getData must hold MsgTypePopupItemBean items for this request id.
            msgTypeList.addAll((Collection<? extends MsgTypePopupItemBean>) baseResult.getData());

            popLayoutMsgType.singleAdapterNotifyDataSetChanged(msgTypeList);
        } else if (msg.what == R.id.get_tender_list) {

            tenderList.clear();

            BidsBean bidsBean = new BidsBean();
            bidsBean.setProjectName("全部");
            tenderList.add(bidsBean);

            tenderList.addAll((Collection<? extends BidsBean>) baseResult.getData());

            popLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
        } else if (msg.what == R.id.get_message_list) {

            BasePageBean basePageBean = (BasePageBean) baseResult.getData();

            List<MessageItemBean> messageList = basePageBean.getRecords();

            // Page 1 replaces the list and later pages append. For example, with 10 items shown, a
            // reply for current 2 with 10 records grows the list to 20.
            if (queryMsgListParamBean.current == 1) {
                messageItemBeanList.clear();
            }

            messageItemBeanList.addAll(messageList);

            msgItemAdapter.notifyDataSetChangedRefresh();

        } else if (msg.what == R.id.set_msg_readed) {
            // Only code 1000 counts as success; the event posted goes to onReceiveNewmsg, which
            // reloads page 1 with the current filters.
            if (baseResult.getCode() == 1000) {
                EventBus.getDefault().post(new SimpleHandleEvent("tag_receive_new_msg"));
            }
        } else if (msg.what == R.id.update_msg_yijian_readed) {
            // Re-fetches from page 1 so the list is replaced.
            queryMsgListParamBean.current = 1;
            messageLogic.getMessageList(queryMsgListParamBean, R.id.get_message_list);
        }

    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // refresh requests (page 1) are left alone.
        if (msg.what == R.id.get_message_list && queryMsgListParamBean.current > 1) {
            queryMsgListParamBean.current--;
        }
    }

    @Override
    public void onRefresh() {
        queryMsgListParamBean.current = 1;
        getMessageList();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request. If the request fails, the number is stepped back.
        queryMsgListParamBean.current++;
        getMessageList();
    }


    /**
     * Sticky, so an event posted before this subscriber registered is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPost(Message msg) {
        if (msg.what == R.id.update_project) {
            if (msg.obj != null) {
                // A project change drops all filters, keeps 10 per page and reloads types, tenders
                // and the list.
                queryMsgListParamBean = new QueryMsgListParamBean();
                queryMsgListParamBean.current = 1;
                queryMsgListParamBean.size = 10;
                messageLogic.getMessageType(R.id.get_message_type);
                messageLogic.getTenderList(R.id.get_tender_list);
                getMessageList();
            }
        } else if (msg.what == R.id.set_msg_yijian_readed) {
            // Marks all messages of the current project read; the reply under
            // update_msg_yijian_readed reloads page 1.
            messageLogic.setMegAllReaded(messageLogic.getSProject().getId(), R.id.update_msg_yijian_readed);
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveNewmsg(SimpleHandleEvent simpleHandleEvent) {

        if (simpleHandleEvent == null)
            return;

        // Resets page and size but keeps the filters, then reloads from the first page.
        if ("tag_receive_new_msg".equals(simpleHandleEvent.getObj())) {
            queryMsgListParamBean.current = 1;
            queryMsgListParamBean.size = 10;

            getMessageList();
        }
    }


    @Override
    protected void afterReloginAction(List<Integer> resultIDList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }
}
