/*
 * Shows the mixed message list. Each MessageItemBean carries a numeric type, a title, content
 * text, a read flag and a JSON params string. getDataItemViewLayoutId picks a row layout from the
 * type, and convertData fills that layout, parsing params with Gson into a bean that fits the
 * type: DailyPlanBean for type 1, and MixtureCheckInParamBean or MsgParamBean for type 2. Both
 * methods switch on the same MSG_TYPE constants, so a new type needs a case in each. The layout
 * chosen for a type must also contain the view IDs that convertData looks up for it. Rows whose
 * isRead is "0" show an unread marker.
 */
package com.alvivik.road.construction.lib.ui.message.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseBean;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.message.bean.MessageItemBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 消息列表-消息列表
 */
public class MsgListAdapter extends BaseWithEmptyAdapter<MessageItemBean> {

    /**
     * These are the values of MessageItemBean.getTypeDict that this adapter handles. Any other
     * value gets the type-1 layout and no binding.
     */
    public static final int MSG_TYPE_YH_PLAN = 1;
    public static final int MSG_TYPE_CHECK_IN = 2;
    public static final int MSG_TYPE_DEVICE_STATE = 3;
    public static final int MSG_TYPE_CHECK_IN_PROMPT = 4;


    public MsgListAdapter(Context context, List<MessageItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        // The item is read from dataList by position, not from the item argument, so position must
        // index dataList directly. For example, type 4 falls through to type 3's layout, and an
        // unknown type such as 7 gets the plan layout.
        switch (dataList.get(position).getTypeDict()) {
            case MSG_TYPE_YH_PLAN:
                //养护计划
                return R.layout.road_item_msg_yh_plan;
            case MSG_TYPE_CHECK_IN:
                //拌合站-进场信息
                return R.layout.road_item_msg_check_in;
            // There is no return here, so type 4 runs on into the next case and shares the
            // road_item_device_state layout with type 3.
            case MSG_TYPE_CHECK_IN_PROMPT:
                //拌合站-进场提示
            case MSG_TYPE_DEVICE_STATE:
                //设备状态提醒
                return R.layout.road_item_device_state;
            // Unknown types get the plan layout, but convertData's default case fills nothing in
            // it, so those rows stay as the layout defines them.
            default:
                return R.layout.road_item_msg_yh_plan;
        }
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // Reading by position, as the layout choice does, means the switch below sees the same
        // type that picked the layout.
        MessageItemBean itemBean = dataList.get(position);
        // One Gson instance is made per bind, and each case parses params into its own bean type.
        Gson gson = new Gson();
        switch (itemBean.getTypeDict()) {
            case MSG_TYPE_YH_PLAN:
                //养护计划
                TextView tvTenderName = holder.getView(R.id.tv_tender_name);
                TextView tvUnreadFlag = holder.getView(R.id.tv_unread_flag);
                TextView tvProtectSolution = holder.getView(R.id.tv_protect_solution);
                TextView tvStructuralLayer = holder.getView(R.id.tv_structural_layer);
                TextView tvSubmitter = holder.getView(R.id.tv_submitter);
                TextView tvSubmitTime = holder.getView(R.id.tv_submit_time);
                TextView tvProtectInfo = holder.getView(R.id.tv_protect_info);

                // The card is filled entirely from the plan carried as JSON in params, except for
                // the unread marker.
                DailyPlanBean planBean = gson.fromJson(itemBean.getParams(), new TypeToken<DailyPlanBean>() {
                }.getType());

                tvTenderName.setText(convertEmptyIfNull(planBean.getBiaoduanName(), "--"));
                // The marker shows only for the exact string "0". "1", null or any other value
                // hides it.
                tvUnreadFlag.setVisibility("0".equals(itemBean.getIsRead()) ? View.VISIBLE : View.GONE);
                tvProtectSolution.setText(convertEmptyIfNull(planBean.getPlanName(), "--"));
                List<DailyPlanBean.DailyDetailStructuralLayerBean> structuralLayerList = planBean.getJiegouchengList();
                // With no structural-layer list, the card uses the plan's single layer and
                // material fields. With a list, it joins those values from every layer instead.
                if (structuralLayerList == null || structuralLayerList.isEmpty()) {
                    tvStructuralLayer.setText(convertEmptyIfNull(planBean.getJiegoucheng(), "--"));
                    // The text_plan_yh_info template takes three arguments and is rendered as
                    // HTML, so markup in the resource takes effect. The third argument joins the
                    // up/down value and the formatted start station with no separator, as in
                    // "上行K3+200".
                    tvProtectInfo.setText(Html.fromHtml(
                            mContext.getString(R.string.text_plan_yh_info,
                                    convertEmptyIfNull(planBean.getStartDate(), "--"),
                                    convertEmptyIfNull(planBean.getCailiaoleixing(), "--"),
                                    convertEmptyIfNull(planBean.getUpDown(), "--") + convertEmptyIfNull(planBean.getStartZhFormat()))));
                } else {
                    // Each layer adds its value plus a comma. Layers A and B give "A,B,", and the
                    // trailing comma is removed below to leave "A,B".
                    StringBuilder strStrType = new StringBuilder();
                    StringBuilder strStrMaterial = new StringBuilder();
                    for (DailyPlanBean.DailyDetailStructuralLayerBean structuralLayerBean : structuralLayerList) {
                        strStrType.append(structuralLayerBean.getJiegoucheng() + ",");
                        strStrMaterial.append(structuralLayerBean.getCailiaoleixing() + ",");
                    }
                    // The last character, which is the trailing comma, is dropped only when
                    // AppUtil.isEmpty reports text, so deleteCharAt never runs on an empty
                    // builder.
                    if (!AppUtil.isEmpty(strStrType.toString()))
                        strStrType.deleteCharAt(strStrType.length() - 1);
                    if (!AppUtil.isEmpty(strStrMaterial.toString()))
                        strStrMaterial.deleteCharAt(strStrMaterial.length() - 1);
                    // The joined layer and material texts take the place of the single fields used
                    // in the branch above.
                    tvStructuralLayer.setText(convertEmptyIfNull(strStrType.toString(), "--"));
                    tvProtectInfo.setText(Html.fromHtml(
                            mContext.getString(R.string.text_plan_yh_info,
                                    convertEmptyIfNull(planBean.getStartDate(), "--"),
                                    convertEmptyIfNull(strStrMaterial.toString(), "--"),
                                    convertEmptyIfNull(planBean.getUpDown(), "--") + convertEmptyIfNull(planBean.getStartZhFormat()))));
                }

                // Submitter and submit time come from the plan JSON, not from the message's own
                // fields.
                tvSubmitter.setText(convertEmptyIfNull(planBean.getCreateByUser(), "--"));
                tvSubmitTime.setText(convertEmptyIfNull(planBean.getCreateTime(), "--"));
                break;
            case MSG_TYPE_CHECK_IN:
                //拌合站-进场信息
                TextView txtTitle = holder.getView(R.id.tv_title);
                TextView txtRedPoint = holder.getView(R.id.tv_red_point);
                TextView txtStationNameLabel = holder.getView(R.id.tv_name_label);
                TextView txtStationName = holder.getView(R.id.tv_mixture_station);
                TextView txtProductLabel = holder.getView(R.id.tv_produce_material_label);
                TextView txtProductName = holder.getView(R.id.tv_produce_material);
                TextView txtTender = holder.getView(R.id.tv_tender_name);
                TextView txtCheckStartTime = holder.getView(R.id.tv_check_in_start_time);
                // This view is the label for the time value. Only its wording switches between
                // start time and end time.
                TextView txtCheckStartTimeLabel = holder.getView(R.id.text_last_clock_time);

                txtTitle.setText(convertEmptyIfNull(itemBean.getTitle()));
                txtRedPoint.setVisibility("0".equals(itemBean.getIsRead()) ? View.VISIBLE : View.GONE);
                // The label follows the message content: content mentioning 结束签到时间 gets the
                // end-time label, and all other content gets the start-time label. The value shown
                // below is always createTime from params.
                txtCheckStartTimeLabel.setText(itemBean.getContent().contains("结束签到时间") ?
                        "结束签到时间：" : "开始签到时间：");

                // Both kinds share one layout, and a recycled row may last have shown the other
                // kind. So each branch sets the two labels as well as the values.
                if (itemBean.getTitle().contains("拌和")) {
                    //标题包含“拌和”表示是拌和站签到
                    MixtureCheckInParamBean infoBean = gson.fromJson(itemBean.getParams(),
                            new TypeToken<MixtureCheckInParamBean>() {
                            }.getType());

                    txtStationNameLabel.setText("拌和站名称：");//复用
                    txtProductLabel.setText("生产材料：");
                    // The station name and material go into the views whose labels were just set.
                    // For construction check-ins, the same views hold the supervisor and the
                    // material.
                    txtStationName.setText(convertEmptyIfNull(infoBean.getBanhezhanName(), "--"));
                    txtProductName.setText(convertEmptyIfNull(infoBean.getCailiaoleixing(), "--"));
                    txtTender.setText(convertEmptyIfNull(infoBean.getBiaoduanName(), "--"));
                    txtCheckStartTime.setText(convertEmptyIfNull(infoBean.getCreateTime(), "--"));
                } else {
                    //施工签到
                    MessageItemBean.MsgParamBean msgParamBean = gson.fromJson(itemBean.getParams(),
                            new TypeToken<MessageItemBean.MsgParamBean>() {
                            }.getType());
                    txtStationNameLabel.setText("现场监理：");//复用
                    txtProductLabel.setText("施工材料：");
                    txtStationName.setText(convertEmptyIfNull(msgParamBean.getSupervisor(), "--"));
                    txtProductName.setText(convertEmptyIfNull(msgParamBean.getCailiaoleixing(), "--"));
                    txtTender.setText(convertEmptyIfNull(msgParamBean.getBiaoduanName(), "--"));
                    txtCheckStartTime.setText(convertEmptyIfNull(msgParamBean.getCreateTime(), "--"));
                }

                break;
            // Types 3 and 4 show only the title, the unread marker and the content, and their
            // params are not parsed.
            case MSG_TYPE_DEVICE_STATE:
            case MSG_TYPE_CHECK_IN_PROMPT:
                //拌和站-设备状态提醒、拌和站-进场提示
                TextView tenderName = holder.getView(R.id.tv_tender_name);
                TextView redPoint = holder.getView(R.id.tv_red_point);
                TextView content = holder.getView(R.id.tv_content);
                // The message title goes into the view with ID tv_tender_name.
                tenderName.setText(convertEmptyIfNull(itemBean.getTitle(), "--"));
                redPoint.setVisibility("0".equals(itemBean.getIsRead()) ? View.VISIBLE : View.GONE);
                content.setText(convertEmptyIfNull(itemBean.getContent(), "--"));
                break;
            // Types other than the four constants are left unbound.
            default:
                break;
        }


    }

    /**
     * Gson target for the params of check-in messages whose title contains 拌和. Gson matches fields
     * to JSON keys by name, so renaming a field stops it from being filled. This adapter reads
     * only banhezhanName, cailiaoleixing, biaoduanName and createTime.
     */
    public static class MixtureCheckInParamBean extends BaseBean {

        private String endUserId;
        private String cailiaoleixing;
        private String biaoduanName;
        private String remark;
        /**
         * delFlag is a primitive, so it stays false when the JSON leaves it out.
         */
        private boolean delFlag;
        private String shebeiid;
        private String banhezhanName;
        private String createBy;
        private String startUserId;
        private String createTime;
        private String updateBy;
        private String biaoduanId;
        private String startTime;
        private String id;

        public String getEndUserId() {
            return endUserId;
        }

        public void setEndUserId(String endUserId) {
            this.endUserId = endUserId;
        }

        public String getCailiaoleixing() {
            return cailiaoleixing;
        }

        public void setCailiaoleixing(String cailiaoleixing) {
            this.cailiaoleixing = cailiaoleixing;
        }

        public String getBiaoduanName() {
            return biaoduanName;
        }

        public void setBiaoduanName(String biaoduanName) {
            this.biaoduanName = biaoduanName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public String getShebeiid() {
            return shebeiid;
        }

        public void setShebeiid(String shebeiid) {
            this.shebeiid = shebeiid;
        }

        public String getBanhezhanName() {
            return banhezhanName;
        }

        public void setBanhezhanName(String banhezhanName) {
            this.banhezhanName = banhezhanName;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getStartUserId() {
            return startUserId;
        }

        public void setStartUserId(String startUserId) {
            this.startUserId = startUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getBiaoduanId() {
            return biaoduanId;
        }

        public void setBiaoduanId(String biaoduanId) {
            this.biaoduanId = biaoduanId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

}
