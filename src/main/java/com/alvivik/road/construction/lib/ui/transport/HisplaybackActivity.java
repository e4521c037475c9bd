/*
 * Shows one section's past construction records in two ways: a web page whose address the server
 * returns for the material and layer passed in, and a pair of images for any day picked on a month
 * calendar. init reads the intent, builds the calendar pager and, if a CompactionDataBean or
 * TanpuBean arrived, asks TodayLogic for that page's URL. A day tap in clickDate sends an image
 * request through HomeLogic. Both replies come back in onSuccessResponse, keyed by the request id,
 * and go to loadWebView or getPicAddr. The view fields must already be bound before init runs.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.TodayLogic;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.transport.bean.XiangqingBean;
import com.alvivik.road.construction.lib.ui.util.Base64BitmapUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.view.calendar.CalendarView;
import com.alvivik.road.construction.lib.view.calendar.CalendarViewPagerAdapter;
import com.alvivik.road.construction.lib.view.calendar.CalendarViewPagerListener;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.OnCalenderListener;
import com.alvivik.road.construction.lib.view.calendar.RecordState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class HisplaybackActivity extends BaseRoadConstructionActivity implements OnCalenderListener
{
    /**
     * Intent extra key whose value init copies into type.
     */
    public static final String TAG_TYPE = "type";
    PhotoView photoView;
    ImageView playBackImg;
    ImageView imageViewBst;

    RelativeLayout relLayoutDate;

    RadioGroup radioGroup;
    TextView textToday;

    RelativeLayout layout;
    ViewPager monthViewPager;                   // 滑动的日历
    private CalendarViewPagerListener monthPagerListener;
    private int cellHeight;
    private String[] radioBtns;
    private String checkedText;

    private CustomDate mShowDate;


    ProgressBar progressBar;
    WebView webViewHis;

    private Bitmap bp,bistBp;
    private HomeLogic homeLogic;
    /**
     * Day last tapped, built in clickDate as year-month-day with no zero padding and sent as the
     * workDate request parameter.
     */
    private String workDate = "";

    private String biaoduanid;

    /**
     * Day of the last image request; clickDate compares against it so tapping the same day again
     * sends nothing.
     */
    private String lastDate = "";
    /**
     * Raw image strings from the last reply; addr is also what the play-back tap hands to
     * PhotoViewActivity, so it must stay the undecoded string.
     */
    private String addr,addrtuli;
    private XiangqingBean bean;
    private String type = "";


    @Override
    public int getLayoutID()
    {
        return R.layout.road_activity_his_playback;
    }

    @Override
    public void init()
    {
        // The id passed as the last argument of each logic call is the msg.what that
        // onSuccessResponse later switches on.
        homeLogic = (HomeLogic)registLogic(new HomeLogic(mContext, mContext));
        todayLogic = (TodayLogic) registLogic(new TodayLogic(this,mContext));
        // Section id taken from the intent and sent with every image request; it is null if the
        // extra is absent.
        biaoduanid = getIntent().getStringExtra("biaoduanid");
        type = getIntent().getStringExtra(TAG_TYPE);
        // The month calendar whose day taps (clickDate) load that day's images.
        monthViews = new CalendarView[3];
        for (int i = 0; i < monthViews.length; i++)
        {
            monthViews[i] = new CalendarView(mContext, this);
        }
        // Must follow the loop above, because the adapter is built from monthViews, and it needs
        // monthViewPager already bound.
        setViewPager();
        // Only these two bean types start the URL request; any other or no BEAN leaves the web
        // view empty.
        if (getIntent() != null && getIntent().getSerializableExtra("BEAN") != null)
        {
            if(getIntent().getSerializableExtra("BEAN") instanceof CompactionDataBean)
            {
                CompactionDataBean bean = (CompactionDataBean) getIntent().getSerializableExtra("BEAN");
                // With no last working time the request date is today from TimeUtils.getTime,
                // otherwise the year-month-day part of lasttime.
                todayLogic.getHistoyWorkURL(bean.getBid(),bean.getCailiaoleixing(),TextUtils.isEmpty(bean.getLasttime())
                        ? TimeUtils.getTime(new Date()):TimeUtils.getYMD(bean.getLasttime()),bean.getJiegouceng(),R.id.get_his_url);
            }
            else if(getIntent().getSerializableExtra("BEAN") instanceof TanpuBean)
            {
                TanpuBean bean = (TanpuBean) getIntent().getSerializableExtra("BEAN");
                todayLogic.getHistoyWorkURL(bean.getBiaoduanid(),bean.getCailiaoleixing(),TextUtils.isEmpty(bean.getLasttime())
                        ? TimeUtils.getTime(new Date()):TimeUtils.getYMD(bean.getLasttime()),bean.getJiegouceng(),R.id.get_his_url);
            }
        }
    }

    /**
     * Builds the image query from the current project, section and workDate, shows progress, and
     * lets onSuccessResponse handle the get_pic_bybid reply.
     */
    private void getPicData()
    {
        Map<String,String> map = new HashMap<>();
        map.put("projectId",homeLogic.getSProject().getId());
        map.put("biaoduanId",biaoduanid);
        // vehicleType and qualityType stay empty strings, since nothing in this class assigns
        // them.
        map.put("vehicleType",vehicleType);
        map.put("workDate",workDate);
        map.put("qualityType",qualityType);
        showProgress();
        homeLogic.getPic(map,R.id.get_pic_bybid);
    }

    private void setViewPager()
    {
        CalendarViewPagerAdapter monthPagerAdapter = new CalendarViewPagerAdapter(monthViews);
        monthViewPager.setAdapter(monthPagerAdapter);
        // The pager starts on item 498; the arrow buttons in onClick step one item either way from
        // there.
        monthViewPager.setCurrentItem(498);

        // The listener gets both the pager and its adapter so page changes can be passed to the
        // month views.
        monthPagerListener = new CalendarViewPagerListener(monthViewPager,monthPagerAdapter);
        monthViewPager.addOnPageChangeListener(monthPagerListener);   /* 注册ViewPager事件 */
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                /* 促使ViewPager重绘 */
                monthViewPager.requestLayout();
            }
        },150);
    }

    @Override
    protected void initToolbar()
    {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.title_online_testing).build();
    }


    /**
     * Shared handler for the views the binding class hooks up; ids it does not test are ignored.
     */
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.img_cal_left)                    /* ViewPager左滑事件 */
        {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1);
        }
        else if (id == R.id.img_cal_right)              /* ViewPager右滑事件 */
        {
            monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1);
        }
        else if (id == R.id.img_play_back)
        {
            // An empty or null addr means no image has been loaded for the chosen day.
            if(!TextUtils.isEmpty(addr))
            {
                Intent intent = new Intent(mContext,PhotoViewActivity.class);
                intent.putExtra("PIC_ADDR",addr);
                startActivity(intent);
                overridePendingTransition(com.alvivik.baselib.R.anim.zoomin,com.alvivik.baselib.R.anim.zoomout);
            }
            else
            {
                AppUtil.toast(mContext,"暂无图片");
            }
        }
        else if (id == R.id.date_layout_show)           /* 切换日期选择的显示 */
        {
            // hideCalendar toggles rather than only hides, so this tap shows the calendar when
            // hidden and hides it when shown.
            hideCalendar();
        }
    }


    /**
     * Styles each TextView in tagArray: the one whose id matches view gets 14dip white text, all
     * others 12dip dark gray.
     */
    private void setTextColor(View view,int[] tagArray)
    {

        for (int i = 0; i < tagArray.length; i++)
        {
            TextView btTemp = (TextView) findViewById(tagArray[i]);
            if (tagArray[i] == view.getId())
            {

                btTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                btTemp.setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                btTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btTemp.setTextColor(getResources().getColor(R.color.text_dark_gray));
            }
        }
    }


    @Override
    public void clickDate(CustomDate date)
    {
        // For month 4 and day 5 this gives a string ending in "-4-5", not "-04-05".
        workDate = date.year+"-"+date.month+"-"+date.day;
        // lastDate starts as "", so the first tap takes this branch and differs from any built
        // date; the else branch covers lastDate set to null.
        if(null != lastDate)
        {
            if(!lastDate.equals(workDate))
            {
                getPicData();           // 请求数据
                lastDate = workDate;
                hideCalendar();
            }
        }
        else
        {
            lastDate = workDate;
            getPicData();           // 请求数据
            hideCalendar();
        }

    }



    /**
     * Flips the date panel between VISIBLE and GONE; clickDate relies on this to close the panel
     * after a new day loads.
     */
    private void hideCalendar()
    {
        if(relLayoutDate.getVisibility() == View.VISIBLE)
        {
            relLayoutDate.setVisibility(View.GONE);
        }
        else
        {
            relLayoutDate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onMeasureCellHeight(int cellSpace)
    {
    }

    @Override
    public void showDate(CustomDate date)
    {
        // The header is rewritten only for the first date or a date isSameDay rejects, showing
        // year and month as year年month月.
        if(null != mShowDate)
        {
            if(!date.isSameDay(mShowDate))
            {
                mShowDate = date;
                textToday.setText(date.year+"年"+date.month+"月");
            }
        }
        else
        {
            mShowDate = date;
            textToday.setText(date.year+"年"+date.month+"月");
        }


    }

    @Override
    public void changeRowCount(int rows)
    {
        // Row count reported by the calendar, 6 until the first report.
        this.rows = rows;
    }


    @Override
    public RecordState setSignDateStatus(CustomDate date)
    {
        // Only month 4 can be marked; every other month returns null, meaning no state.
        if(date.getMonth() > 3 && date.getMonth() <= 4)
        {
            // 模拟标记的日期
            List<String> list=new ArrayList<String>();
            // i%10<=4 keeps 0–4, 10–14 and 20–24, and i==26 adds 26, so day 4 is marked and day 5
            // is not.
            for(int i=0;i<30;i++)
            {
                if(i%10<=4)
                    list.add(i+"");
                if(i==26)
                    list.add(i+"");
            }
            for(int i=0;i<list.size();i++)
            {
                if(list.get(i).equals(date.getDay() + ""))
                {
                    return RecordState.Sign;
                }
            }
        }
        return null;
    }



    /**
     * Filled in init before setViewPager reads it.
     */
    private CalendarView[] monthViews;
    private int rows = 6;
    /**
     * Created on the thread that builds the activity, so the delayed relayout in setViewPager runs
     * there too.
     */
    private Handler mHandler = new Handler();

    private String vehicleType = "";
    private String qualityType = "";

    private TodayLogic todayLogic;

    /**
     * 加载web
     */
    private void loadWebView(String url)
    {
        // Settings are applied each time a URL arrives, before loading it, with caching off so
        // every load goes to the network.
        WebSettings mSettings = webViewHis.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        mSettings.setLoadWithOverviewMode(true);
        //设置 缓存模式
        mSettings.setAppCacheEnabled(false);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放
        mSettings.setSupportZoom(true);

        mSettings.setAllowFileAccess(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mSettings.setDisplayZoomControls(true);


        //调整文字大小
        mSettings.setDefaultFontSize(12);

        // 设置DOM storage
        mSettings.setDomStorageEnabled(true);


        webViewHis.setWebChromeClient(new WebChromeClient());
        webViewHis.setWebViewClient(new WebViewClient()
        {
            //不使用其他浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the new URL here and returning true keeps links inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });
        // A WebView keeps one chrome client, so this one, which feeds progress values from 0 to
        // 100 to progressBar, replaces the plain client set above.
        webViewHis.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view,newProgress);
            }
        });
        webViewHis.loadUrl(url);
    }

    @Override
    protected void afterReloginAction(List<Integer> conditions)
    {

    }


    @Override
    public void onSuccessResponse(Message msg)
    {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // success arrives as the string "true"; any other value, or a missing one, is dropped here
        // after super has handled it.
        if ("true".equals(result.getSuccess()))
        {
            if(msg.what == R.id.get_pic_bybid)
            {
                bean = (XiangqingBean) result.getData();
                getPicAddr(bean);
            }
            else if(msg.what == R.id.get_his_url)
            {
                // The data of a get_his_url reply is taken to be the page address itself.
                String url = (String) result.getData();
                Log.e("TAG", "url-------- " + url);
                loadWebView(url);
            }

        }
    }
    /**
     * 得到图片
     *
     */
    private void getPicAddr(XiangqingBean tempBean)
    {
        // A null bean leaves the previous day's images and addr in place.
        if (null != tempBean)
        {
            addr = tempBean.getTupian();
            addrtuli = tempBean.getTupian2();
            // The first string is decoded with flag true and the second with false; a failed
            // decode gives null.
            bp = Base64BitmapUtil.stringtoBitmap(addr,true);
            if(null != bp)
            {
                playBackImg.setImageBitmap(bp);
            }
            else
            {
                // Setting null clears the image, so a day with no picture does not go on showing
                // the previous day's one.
                playBackImg.setImageBitmap(null);
            }
            bistBp = Base64BitmapUtil.stringtoBitmap(addrtuli,false);
            if(null!=bistBp)
            {
                imageViewBst.setImageBitmap(bistBp);
            }
            else
            {
                imageViewBst.setImageBitmap(null);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dropping the bitmaps from the fields and the image views lets them be freed once the
        // activity is gone.
        super.onDestroy();
        bp= null;
        bistBp = null;
        playBackImg.setImageBitmap(null);
        imageViewBst.setImageBitmap(null);
    }


}
