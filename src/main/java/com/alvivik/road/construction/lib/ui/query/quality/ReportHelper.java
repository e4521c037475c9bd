/*
 * Builds report page addresses on the configured server and routes incoming push messages to
 * screens. handlePush reads the JSON once to learn its type. It then posts a sticky EventBus
 * message, opens WebViewActivity with a daily or weekly report URL from the builders here, or
 * opens a planning or clock-in screen with extras taken from the message. The URL builders return
 * null when building fails, and handlePush then opens nothing. Messages whose type matches no
 * branch are ignored.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.api.ServerIP;
import com.alvivik.road.construction.lib.ui.home.clockin.ClockDetailActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.FontConstrClockActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanDetailActivity;
import com.alvivik.road.construction.lib.ui.query.quality.bean.RecordsBean;
import com.alvivik.road.construction.lib.ui.query.quality.event.ExtraBean;
import com.alvivik.road.construction.lib.ui.query.quality.event.ExtraReportBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class ReportHelper {
    /**
     * Joins the server address, project name and the record's section id, time range and layer
     * into a daily report address, with the record values appended as their getters return them.
     * On any exception the trace is printed and null is returned.
     */
    public static String subH5Url(RecordsBean recordByPosition) {
        String url = null;

        try {

            url = RoadModuleInit.getServerAddr() + ServerIP.getProjectName() + "app/page/toDailyReport?bid=" + recordByPosition.getBiaoduanid() +
                    "&startDate=" + recordByPosition.getStartTime() + "&endDate=" + recordByPosition.getEndTime() + "&jiegoucheng=" + recordByPosition.getJiegoucheng();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    //工程进展日报
    public static String generateDailyReportUrl(String date, String biaoduanId, String module) {
        String url = null;
        try {
                // Only the section id is URL-encoded, and the '+' that URLEncoder writes for a
                // space is turned into %20, so "A B" becomes "A%20B". The checked encoding
                // exception is why the whole build sits inside try.
                url = RoadModuleInit.getServerAddr() + ServerIP.getProjectName() + "app/page/toDailyReport?" +
                        "date=" + date +
                        "&biaoduanid=" + URLEncoder.encode(biaoduanId, "utf-8").replaceAll("\\+", "%20") +
                        "&module=" + module;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    //工程进展周报
    public static String generateWeekReportUrl(String biaoduanId, String startDate, String endDate, String module) {
        String url = null;
        try {
            // Encodes the section id the same way as the daily builder; the date range and module
            // are appended unchanged, and any failure leaves url null.
            url = RoadModuleInit.getServerAddr() + ServerIP.getProjectName()
                    + "app/page/toWeekReport?biaoduanid=" + URLEncoder.encode(biaoduanId, "utf-8").replaceAll("\\+", "%20")
                    + "&startDate=" + startDate + "&endDate=" + endDate + "&module=" + module;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static void handlePush(final Context context, String message) {
        Log.i("dogllf", "通知栏：" + message);

        Gson gson = new Gson();
        Type type = new TypeToken<ExtraBean>() {
        }.getType();
        // This first parse supplies the type and the fields that the planning and clock-in
        // branches read; the report branches parse the same JSON again as ExtraReportBean to get
        // the date, section id and module.
        final ExtraBean extraBean = gson.fromJson(message, type);

        //工程进展
        if ("construction_report".equals(extraBean.getType())) {

            Type reportType = new TypeToken<ExtraReportBean>() {
            }.getType();
            ExtraReportBean bean = gson.fromJson(message, reportType);

            // Message.obtain reuses a pooled Message; posting it sticky lets a subscriber that
            // registers later still receive the latest project update, keyed by the
            // umeng_update_project id in what.
            Message msg = Message.obtain();
            msg.what = R.id.umeng_update_project;
            msg.obj = bean;

            EventBus.getDefault().postSticky(msg);
        } else if ("report_daily".equals(extraBean.getType())) {
            //日报
            Type reportType = new TypeToken<ExtraReportBean>() {
            }.getType();
            ExtraReportBean reportBean = gson.fromJson(message, reportType);
            // A null url means building failed, so no screen is opened.
            String url = generateDailyReportUrl(reportBean.getDate(), reportBean.getBiaoduanId(), reportBean.getModule());
            if (url == null) {
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.REPORT_TITLE, "日报详情");
            intent.putExtra(WebViewActivity.REPORT_URL, url);
            // WebViewActivity reads the title for its toolbar and the URL to load; the date rides
            // along as an extra.
            intent.putExtra(WebViewActivity.REPORT_DATE, reportBean.getDate());
            context.startActivity(intent);

        } else if ("report_week".equals(extraBean.getType())) {
            //周报
            Type reportType = new TypeToken<ExtraReportBean>() {
            }.getType();
            ExtraReportBean reportBean = gson.fromJson(message, reportType);
            // The week report needs a start and end date instead of the single date used by the
            // daily branch.
            String url = generateWeekReportUrl(reportBean.getBiaoduanId(), reportBean.getStartDate(), reportBean.getEndDate(), reportBean.getModule());
            if (url == null) {
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.REPORT_TITLE, "周报详情");
            intent.putExtra(WebViewActivity.REPORT_URL, url);
            intent.putExtra(WebViewActivity.REPORT_DATE, reportBean.getDate());
            context.startActivity(intent);
        } else if ("curing_plan".equals(extraBean.getType())) {//推送到养护计划详情页

            Intent intent = new Intent(context, DailyPlanDetailActivity.class);
            // Passes the message id as tag_id and sets the is_from_msg flag for
            // DailyPlanDetailActivity.
            intent.putExtra("tag_id", extraBean.getId());
            intent.putExtra("is_from_msg", true);
            context.startActivity(intent);

        } else if ("banhe_sign".equals(extraBean.getType())) {//推送到拌合打卡详情页

            // Opens the clock-in detail screen with a menu entry carrying its own name and icon,
            // and a BhClockBean copied field by field from the message; the message id is sent
            // both inside the bean and as tag_msg_id.
            Intent intent = new Intent(context, ClockDetailActivity.class);
            MenuBean menuBean = new MenuBean();
            menuBean.setMenuName("拌和生产打卡");
            menuBean.setMenuIcon("icon_home_bhdk");
            intent.putExtra("home_menu_data", menuBean);
            BhClockBean fragmentData = new BhClockBean();
            fragmentData.setStartDate(extraBean.getStartTime());
            fragmentData.setCailiaoleixing(extraBean.getCailiaoleixing());
            fragmentData.setBiaoduanId(extraBean.getBiaoduanId());
            fragmentData.setBiaoduanName(extraBean.getBiaoduanName());
            fragmentData.setStartUserId(extraBean.getStartUserId());
            fragmentData.setId(extraBean.getId());
            fragmentData.setCuringPlanDayId(extraBean.getCuringPlanDayId());
            fragmentData.setSupervisor(extraBean.getSupervisor());
            fragmentData.setShebeiName(extraBean.getBanhezhanName());
            intent.putExtra("fragment_data_bean", fragmentData);
            intent.putExtra("tag_msg_id", extraBean.getId());
            context.startActivity(intent);

        } else if ("tanpu_sign".equals(extraBean.getType())) {//推送到摊铺打卡详情页

            // Opens the same screen with the same bean as the banhe_sign branch; only the menu
            // name and icon differ, and the extras are added after the bean is filled.
            Intent intent = new Intent(context, ClockDetailActivity.class);
            MenuBean menuBean = new MenuBean();
            menuBean.setMenuName("前场施工打卡");
            menuBean.setMenuIcon("icon_home_qcdk");
            BhClockBean fragmentData = new BhClockBean();
            fragmentData.setStartDate(extraBean.getStartTime());
            fragmentData.setCailiaoleixing(extraBean.getCailiaoleixing());
            fragmentData.setBiaoduanId(extraBean.getBiaoduanId());
            fragmentData.setBiaoduanName(extraBean.getBiaoduanName());
            fragmentData.setStartUserId(extraBean.getStartUserId());
            fragmentData.setId(extraBean.getId());
            fragmentData.setCuringPlanDayId(extraBean.getCuringPlanDayId());
            fragmentData.setSupervisor(extraBean.getSupervisor());
            fragmentData.setShebeiName(extraBean.getBanhezhanName());

            intent.putExtra("home_menu_data", menuBean);
            intent.putExtra("fragment_data_bean", fragmentData);
            intent.putExtra("tag_msg_id", extraBean.getId());
            context.startActivity(intent);

        } else if ("banhe_clockIn".equals(extraBean.getType())) {//推送到拌合打卡页面
            // Opens the clock-in page itself rather than a detail screen, with only the menu entry
            // as an extra.
            Intent intent = new Intent(context, FontConstrClockActivity.class);

            MenuBean menuBean = new MenuBean();
            menuBean.setMenuName("拌和生产打卡");
            menuBean.setMenuIcon("icon_home_bhdk");

            intent.putExtra("home_menu_data", menuBean);
            context.startActivity(intent);
        }
    }

}
