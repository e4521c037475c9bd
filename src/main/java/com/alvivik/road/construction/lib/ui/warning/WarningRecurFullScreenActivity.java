/*
 * Shows a landscape, full-screen table of incident rows for one warning. init locks the
 * orientation, registers a WarningLogic, and then reads the checked module text and a
 * WarningInfoBean from the intent bundle. The module text picks the header columns, which are
 * built by hand into addLayout. An AccidentRecurAdapter is bound to warnIncidentBeans and the
 * detail request is sent. onSuccessResponse refills that same list from the returned
 * WarnDetailBean and shows either the table or the no-data text.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.alvivik.road.construction.lib.ui.warning.adapter.AccidentRecurAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDetailBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnIncidentBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警的全屏
 */
public class WarningRecurFullScreenActivity extends BaseRoadConstructionActivity {

    LinearLayout layout_2;
    SuperRecyclerView recyclerView;
    NestedScrollView netscrollView;
    LinearLayout addLayout;
    TextView textNodata;
    SyncHorizontalScrollView sTitle;
    SyncHorizontalScrollView sContent;

    private WarnDetailBean warnDetailBean;
    /**
     * Module label from the intent; it selects the header columns and is passed to the adapter as
     * its text type.
     */
    private String checkedText;
    private AccidentRecurAdapter adapter;
    /**
     * Shared with the adapter, which is built on this exact list, so responses must refill it in
     * place rather than replace it.
     */
    private List<WarnIncidentBean> warnIncidentBeans = new ArrayList<>();
    private WarningInfoBean bean;
    /**
     * Must be registered in init before initData runs, because initData sends its request through
     * it.
     */
    private WarningLogic warningLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_fullscreen_warn;
    }

    @Override
    public void init() {
        // Locks the screen to landscape and hides the status bar for the whole activity.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // registLogic's return value is cast back to WarningLogic; initData uses this field, so it
        // must be set first.
        warningLogic= (WarningLogic) registLogic(new WarningLogic( this ,mContext));
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager( mContext );
        linearLayoutManager1.setOrientation( LinearLayoutManager.VERTICAL );
        recyclerView.setLayoutManager( linearLayoutManager1 );

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra( "bundle" );
            checkedText = bundle.getString( "checkedText" );
            bean = (WarningInfoBean) bundle.getSerializable( "WarnInfoBean" );
            // An empty module text skips everything below: no header, no adapter, no request, so
            // the screen stays as laid out.
            if (!TextUtils.isEmpty( checkedText )) {
                Map<String, Object> map = new HashMap<>();
                String[] strings = null;
                int[] layoutWidth = null;
                // Only the first two cases set header labels and widths. The third case, or any
                // unmatched text, leaves strings null, so no header row is built, though the
                // shared keys below are still added.
                switch (checkedText) {

                    case "混合料拌和":
                        map.put( "moduleType", "沥青砼拌合" );
                        map.put( "tenderName", bean.getTenderName() );
                        map.put( "bid", bean.getBid() );
                        map.put( "type", bean.getType() );
                        map.put( "cailiaoleixing", bean.getCailiaoleixing() );
                        map.put( "hunheliaoleixing", "" );
                        strings = new String[]{"时间", "油石比", "粉料1", "粉料2", "石料1", "石料2", "沥青温度", "骨料温度", "出料温度"};
                        // Widths are converted from dp to pixels: the first column gets 130dp and
                        // the other eight get 100dp. The array must match strings in length
                        // because the loop indexes both by i.
                        layoutWidth = new int[]{DisplayUtil.dpTopx( 130 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 ), DisplayUtil.dpTopx( 100 )};
                        break;
                    case "混合料摊铺":
                        map.put( "moduleType", "沥青砼摊铺" );
                        map.put( "tanpujinumber", bean.getTanpujinumber() );
                        map.put( "tenderName", bean.getTenderName() );
                        map.put( "bid", bean.getBid() );
                        map.put( "type", bean.getType() );
                        map.put( "cailiaoleixing", bean.getCailiaoleixing() );
                        map.put( "hunheliaoleixing", "" );
                        strings = new String[]{"时间", "桩号", "左右幅", "摊铺温度", "摊铺速度"};
                        // Five columns: the first is 130dp and the rest are 120dp.
                        layoutWidth = new int[]{DisplayUtil.dpTopx( 130 ), DisplayUtil.dpTopx( 120 ), DisplayUtil.dpTopx( 120 ), DisplayUtil.dpTopx( 120 ), DisplayUtil.dpTopx( 120 )};
                        break;
                    case "混合料压实":
                        map.put( "moduleType", "沥青砼压实" );
                        // Empty or null getter values are replaced with an empty string here,
                        // while tenderName and bid are put exactly as returned.
                        map.put( "yalujinumber", TextUtils.isEmpty( bean.getYalujinumber() ) ? "" : bean.getYalujinumber() );
                        map.put( "tenderName", bean.getTenderName() );
                        map.put( "bid", bean.getBid() );
                        map.put( "type", TextUtils.isEmpty( bean.getType() ) ? "" : bean.getType() );
                        map.put( "cailiaoleixing", TextUtils.isEmpty( bean.getCailiaoleixing() ) ? "" : bean.getCailiaoleixing() );
                        map.put( "hunheliaoleixing", "" );
                        break;
                }

                // These keys are added whatever case matched; alerttime is put as returned, and
                // the others fall back to empty strings.
                map.put( "alerttime", bean.getAlerttime() );
                map.put( "content", TextUtils.isEmpty( bean.getContent() ) ? "" : bean.getContent() );
                map.put( "homologousId", TextUtils.isEmpty( bean.getHomologousId() ) ? "" : bean.getHomologousId() );
                map.put( "specialistId", TextUtils.isEmpty( bean.getSpecialistId() ) ? "" : bean.getSpecialistId() );
                map.put( "leader", TextUtils.isEmpty( bean.getLeader() ) ? "" : bean.getLeader() );


                // The two scroll views are linked in both directions, each being handed the other.
                sTitle.setScrollView( sContent );
                sContent.setScrollView( sTitle );
                //需要滑动的内容数组
                View view;
                if (strings != null) {
                    // For n labels this adds a 2px divider before each label and one closing
                    // divider after the last, so addLayout gains 2n+1 children. In the five-column
                    // case that is 6 dividers and 5 labels, 11 views.
                    for (int i = 0; i < strings.length; i++) {
                        final String str = strings[i];
                        TextView textView = new TextView( mContext );
                        textView.setText( str );
                        textView.setWidth( layoutWidth[i] );
                        textView.setHeight( DisplayUtil.dpTopx( 26 ) );
                        // Text size is given in sp, while the width and height were converted from
                        // dp.
                        textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 10 );
                        textView.setGravity( Gravity.CENTER );
                        view = new View( mContext );
                        view.setBackgroundColor( getResources().getColor( R.color.underline_color ) );
                        // Width 2 is in raw pixels, not dp, and the divider's height fills the
                        // row.
                        view.setLayoutParams( new LinearLayout.LayoutParams( 2, ViewGroup.LayoutParams.MATCH_PARENT ) );
                        addLayout.addView( view );
                        addLayout.addView( textView );
                        if (i == strings.length - 1) {
                            view = new View( mContext );
                            view.setBackgroundColor( getResources().getColor( R.color.underline_color ) );
                            view.setLayoutParams( new LinearLayout.LayoutParams( 2, ViewGroup.LayoutParams.MATCH_PARENT ) );
                            addLayout.addView( view );
                        }
                    }
                }
                // Created over the still-empty shared list, so rows appear only after the response
                // refills it.
                adapter = new AccidentRecurAdapter( mContext, warnIncidentBeans );
                adapter.setTextType( checkedText );
                recyclerView.setAdapter( adapter );
                recyclerView.setNestedScrollingEnabled( false );

                adapter.notifyDataSetChanged();
                showProgress();
                // The progress indicator is shown before the request, and the reply arrives in
                // onSuccessResponse with what set to get_warn_detail.
                warningLogic.getParticulars( bean, R.id.get_warn_detail );
            }
        }

    }

    @Override
    public void onSuccessResponse(Message msg) {
        // The superclass handles the message first. Success is then checked by comparing the
        // result's flag to the string "true", so any other value, including null, is ignored.
        super.onSuccessResponse( msg );
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals( result.getSuccess() )) {
            // Only the detail request is handled; other message ids fall through without effect.
            if (msg.what == R.id.get_warn_detail) {
                warnDetailBean = (WarnDetailBean) result.getData();
                // A null or empty incident list hides the header, column strip and scroll area and
                // shows the no-data text; a non-empty one does the reverse.
                if (warnDetailBean.getWarnIncident() != null && warnDetailBean.getWarnIncident().size() > 0) {
                    sTitle.setVisibility( View.VISIBLE );
                    addLayout.setVisibility( View.VISIBLE );
                    netscrollView.setVisibility( View.VISIBLE );
                    textNodata.setVisibility( View.GONE );
                    // Cleared before adding, so a repeated response replaces the rows instead of
                    // appending to them.
                    warnIncidentBeans.clear();
                    warnIncidentBeans.addAll( warnDetailBean.getWarnIncident() );
                    // The list is refilled in place, so the adapter is told of the new rows.
                    adapter.setTextType( checkedText );
                    adapter.notifyDataSetChanged();
                } else {
                    // Rows loaded earlier stay in warnIncidentBeans; only their containers are
                    // hidden.
                    sTitle.setVisibility( View.GONE );
                    addLayout.setVisibility( View.GONE );
                    netscrollView.setVisibility( View.GONE );
                    textNodata.setVisibility( View.VISIBLE );
                }
            }
        }
    }
    /**
     * Left empty, so this screen sets up no toolbar.
     */
    @Override
    protected void initToolbar() {

    }

    /**
     * Left empty, so no action follows a re-login for the given task ids.
     */
    @Override
    protected void afterReloginAction(List<Integer> taskIdList) {

    }

}
