/*
 * Shows the detail of one device-status reminder for a mixing station. The message arrives as a
 * serializable extra under TAG_MESSAGE_BEAN. init parses the message's params JSON with Gson into
 * a DeviceDetailBean and fills the tender-name line, the content and a status title. The three
 * TextView fields are assigned by MsgDeviceDetailActivity_ViewBinding.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.message.bean.DeviceDetailBean;
import com.alvivik.road.construction.lib.ui.message.bean.MessageItemBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 拌合站设备提醒 消息详情
 */
public class MsgDeviceDetailActivity extends BaseRoadConstructionActivity {

    TextView tvStatus;
    TextView tvTenderName;
    TextView tvContent;

    /**
     * Intent extra key under which callers put a MessageItemBean. Any other value leaves the
     * screen unfilled.
     */
    public static final String TAG_MESSAGE_BEAN = "tag_msg_bean";


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_device_detail;
    }

    @Override
    public void init() {
        Serializable serializable = getIntent().getSerializableExtra(TAG_MESSAGE_BEAN);
        // instanceof also rejects a missing extra, because null is not an instance of any type.
        if (serializable instanceof MessageItemBean) {
            MessageItemBean bean = (MessageItemBean) serializable;
            Gson gson = new Gson();
            DeviceDetailBean paramBean = gson.fromJson(bean.getParams(),
                    new TypeToken<DeviceDetailBean>() {
                    }.getType());
            // Gson returns null for null or empty JSON, so a message without params leaves all
            // three views untouched.
            if (paramBean == null) {
                return;
            }
            tvTenderName.setText("标段名称：" + StringUtil.convertStringIfNull(paramBean.getBiaoduanName(),"--"));
            tvContent.setText(StringUtil.convertStringIfNull(bean.getContent(),"--"));
            // The title is chosen from the text just displayed. Content containing 开机 gives the
            // power-on title, and anything else, including the "--" fallback, gives the power-off
            // title.
            if (tvContent.getText().toString().contains("开机")){
                tvStatus.setText("拌和站开机提醒");
            }else {
                tvStatus.setText("拌和站关机提醒");
            }

        }
    }


    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable().setTitle("设备状态提醒详情")
                .setShowRightAction(false)
                .build();

    }

    /**
     * Nothing needs to be re-sent after a new login, because this screen makes no requests of its
     * own.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestList) {

    }
}
