/*
 * Helpers for the logged-in user, menu titles, approval-state labels, multipart photo uploads and
 * status-bar notifications. getUser reads the cached user object from BaseInfoSP through the
 * module's application context and falls back to an empty UserBean. The two state methods map
 * combinations of the string flags oaFlag and slzt, the integer djzt and a type code to Chinese
 * label strings. When no branch matches, they give an empty string or a fixed default. The
 * notification methods each look up the system NotificationManager; notification posts under a
 * caller-chosen id, which cancel later takes.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.warning.WaitDealListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserUtil {

    //获取当前登录用户信息
    public static UserBean getUser() {
        UserBean userBean = new UserBean();
        // Any value under "user_info" that is not a UserBean, null included, leaves the fresh
        // empty bean in place, so the result is never null.
        Object object = BaseInfoSP.getInstance().getValueByKey(RoadModuleInit.getAppContext(), "user_info");
        if (object instanceof UserBean) {
            userBean =  (UserBean) object;
        }
        return userBean;
    }

    public static MenuBean getMenuBean(Context mContext, String menuId) {
        MenuBean menuBean = null;
        // menuIds and menuTitles are parallel arrays: entry i of one pairs with entry i of the
        // other, so both must keep the same order and length.
        String[] menuIds = new String[]{"3e5efdb4797f4fe7b4a882d2fd8da10a",
                "d9bac5f4ed114fb08aa5739f68220181",
                "29ee5faebcf9474b853f8fa63e473e29",
                "82252319503244e0a796e0e4c3d298a4",
                "d9e5da50234a4c0f88424e2dc936debc",
                "5eebf5579163457a89ef25af38920daf",
                "22559560023246f88c3ab5260be1f7cc",
                "d3d3cd72975b475ca7524430deeda0f9",
                "6b74b208068f491d9dcd467d02844658",
                "82252319503244e0a796e0e4c3d298a0"};
        int[] menuTitles = new int[]{
                R.string.text_grid_product,
                R.string.text_grid_transport,
                R.string.text_grid_ban,
                R.string.text_grid_trans,
                R.string.text_grid_tan,
                R.string.text_grid_ya,
                R.string.text_sw_bh,
                R.string.text_sw_tp,
                R.string.text_sw_ys,
                R.string.text_sw_transport
        };
        for (int i = 0; i < menuTitles.length; i++) {
            // menuId must be non-null. The first match wins, and an unknown id returns null.
            if (menuId.equals(menuIds[i])) {
                menuBean = new MenuBean();
                // Only the name is filled in, resolved from the string resource through mContext.
                menuBean.setName(mContext.getResources().getString(menuTitles[i]));
                break;
            }
        }
        return menuBean;
    }

    public static String getCurrentState(String oaFlag, String slzt, int djzt, String type) {
        String state = "";
        // With either flag empty, a type other than "0" gives "已通过" only when slzt is "4", which
        // needs oaFlag to be the empty one, and "空白" otherwise. Type "0" decides by djzt alone.
        // type must be non-null.
        if (TextUtils.isEmpty(oaFlag) || TextUtils.isEmpty(slzt)){
            if (!type.equals("0")) {
                if (!TextUtils.isEmpty(slzt) && slzt.equals("4")) {
                    state = "已通过";
                } else {
                    state = "空白";
                }
            }else {
                if (djzt == 0) {
                    state = "没有流程未处理";
                } else { //已处理
                    state = "没有流程已处理";
                }
            }
            return state;
        }
        // With both flags present, type "0" ignores them and uses djzt just like the branch above.
        if (type.equals("0")) {
            if (djzt == 0) {
                state = "没有流程未处理";
            } else { //已处理
                state = "没有流程已处理";
            }
        } else {
            // Branches are tried in order and the first match wins; if none matches, the result is
            // "". For example, oaFlag "2", slzt "2", djzt 2 gives "待审核"; oaFlag "2", slzt "3",
            // djzt 2 gives "已审核"; oaFlag "1", slzt "1", djzt 1 gives "".
            if (oaFlag.equals("1") && slzt.equals("1") && djzt == 0) {//办文未处理
                state = "待处理";
            }
            else if (oaFlag.equals("1") && (slzt.equals("3") || slzt.equals("2")) && (djzt == 2)) {//办文已处理
                state = "已处理";
            }
            else if (djzt == 2 && ((oaFlag.equals("2") && slzt.equals("2")) || (oaFlag.equals("3") && slzt.equals("3")))){
                state = "待审核";
            }
            else if (oaFlag.equals("2") && slzt.equals("3") && (djzt == 2)) {//办章已处理
                state = "已审核";
            }

            else if (slzt.equals("4")) {// oaFlag不限
                state = "已通过";
            } else if (oaFlag.equals("1") && djzt == 3) {
                state = "重新处理";
            }
        }

        return state;
    }

    public static String getState(String oaFlag, String slzt, int djzt, String appType ) {//oaFlag 开关 slzt 生命状态 djzt 电建状态
        // Null or empty flags become "" so the equals and contains calls below can run; appType
        // itself must be non-null.
        if (TextUtils.isEmpty(oaFlag)) oaFlag = "";
        if (TextUtils.isEmpty(slzt)) slzt = "";
        // Default for appType "1" when no branch matches, for example djzt 0 with slzt "2".
        String state = "只查看";
        if (appType.equals("1")) {
            if (djzt == 0 && slzt.equals("1") ) {
                // This uses contains, not equals, so an oaFlag of "12" also counts as holding "1".
                if (oaFlag.contains("1")) {
                    state = "未处理";
                } else {
                    state = "只查看";
                }
            } else if (djzt == 3 && slzt.equals("1")) {
                if (oaFlag.contains("1")) {
                    state = "重新提交";
                } else {
                    state = "重新提交印章";
                }
            } else if (djzt == 2) {
                // For djzt 2, slzt "2" with oaFlag holding "2", or slzt "3" with oaFlag holding
                // "3", gives "待审核". Anything else, such as slzt "2" with oaFlag "1", gives
                // "待审核印章".
                if ((slzt.equals("2") && oaFlag.contains("2")) || (slzt.equals("3") && oaFlag.contains("3"))) {
                    state = "待审核";
                } else {
                    state = "待审核印章";
                }

            } else if (djzt == 1) {
                // djzt 1 gives "已处理" whatever the flags are.
                state = "已处理";
            }
        } else {
            // Any appType other than "1" ignores both flags and only tells djzt 0 apart from every
            // other value, 3 included.
            if (djzt == 0) {
                state = "未处理_无流程";
            } else {
                state = "已处理_无流程";
            }
        }

        return state;
    }

    /**
     * 设置多图片传递
     */
    public static List<MultipartBody.Part> setMultipartBody(List<String> photoList){
        //创建MultipartBody.Part列表
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list gives an empty list. Each path becomes one part under the form field "files"
        // with the file's own name. okhttp reads the file only when the request body is written,
        // so the file must still exist at that point.
        if (photoList != null) {

            for (int i = 0; i <photoList.size() ; i++) {
                //根据文件地址创建文件
                File file = new File(photoList.get(i));
                //创建RequestBody，用于封装构建RequestBody
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                //MultipartBody.Part 和后端约定好Key
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                //添加进列表
                parts.add(part);
            }
        }
        return parts;
    }

    //通知栏方法
    public static void cancel(Context context, int id) {
        // id must be the one passed as posation to notification.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(id);
    }

    public static void cancelAll(Context context){
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    public static void notification(Context context,String ticker,String title,String content,int posation){
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        // Tapping a notification opens WaitDealListActivity; setFlags replaces any existing flags
        // before addFlags adds the second one.
        Intent intent = new Intent(context, WaitDealListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 with an equal intent each time means every notification from here
        // resolves to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);
        // Android 8.0 and later need a channel; creating one again with an existing id keeps the
        // existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("update_success", "update_success_notification",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
            // The ticker argument becomes the content title and the title argument becomes the
            // ticker text; the older branch below keeps the same mapping.
            Notification notification = new Notification.Builder(context)
                    .setChannelId("update_success")
                    .setContentTitle(ticker)
                    .setTicker(title)
                    .setContentText(content)

                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setGroupSummary(false).setGroup("group")
                    .build();
            // posation is the notification id, so posting again with the same id replaces the
            // notification already shown.
            mNotificationManager.notify(posation, notification);

        } else {
            // Below 8.0, the priority, default sound, vibration and lights, and the large icon set
            // the prominence that the channel's high importance gives above.
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentIntent(pendingIntent);
            builder.setContentTitle(ticker);
            builder.setTicker(title);
            builder.setContentText(content);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.ic_launcher);
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            builder.setLargeIcon(bm);
            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(Notification.PRIORITY_HIGH);
            // Visibility needs 5.0 and grouping needs 7.0, so inside this pre-8.0 path each is set
            // only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
                builder.setGroupSummary(false).setGroup("group");
            }
            mNotificationManager.notify(posation, builder.build());
        }
    }

}
