/*
 * Shows the detail of one confirmed vehicle unloading record. init reads the record id that the
 * list screen passes under "tag_id", adds icons to the two section headers and requests the detail
 * through MixtureTransLogic. When the reply tagged get_mixture_transport_detail arrives,
 * onSuccessResponse rebuilds the base-info and detail sections as key/value rows made by
 * addItemInfoLayout. The logic object must be registered in init before loadDetail uses it. The
 * toolbar title comes from the MenuBean extra.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransDetailBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.List;

import butterknife.BindView;

/**
 *<pre>
 *     desc   :已确认车辆卸料信息
 *</pre>
 */
public class MixtureTransportCheckedDetailActivity extends BaseRoadConstructionActivity {

    /**
     * Created and registered in init; loadDetail depends on it, so it must exist before the first
     * request.
     */
    private MixtureTransLogic mixtureTransportLogic;

    /**
     * Record id from the "tag_id" extra, passed as is to the request; it is null if the launching
     * intent did not supply it.
     */
    private String reportId;

    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;

    @BindView(R.id.layout_base_info)
    LinearLayout layoutBaseInfo;

    @BindView(R.id.tv_concrete_detail)
    TextView tvConcreteDetail;

    @BindView(R.id.layout_detail_info)
    LinearLayout layoutDetailInfo;

    /**
     * Menu passed under "menu_bean"; it is only used for the title and may be null.
     */
    private MenuBean menuBean;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daily_plan_detail;
    }

    @Override
    public void init() {
        // Registration comes first because loadDetail, called at the end of init, uses this logic.
        mixtureTransportLogic = registLogic(new MixtureTransLogic(mContext, mContext));
        reportId = getIntent().getStringExtra("tag_id");

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_base_information);
        tvBaseInfo.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        Drawable drawableCar = getResources().getDrawable(R.mipmap.icon_car);
        tvConcreteDetail.setCompoundDrawablesWithIntrinsicBounds(drawableCar, null, null, null);
        tvConcreteDetail.setText("车辆信息");

        // The progress indicator is shown before the asynchronous request, whose result returns
        // through onSuccessResponse under the same request id.
        showProgress();
        loadDetail();
    }


    private void loadDetail() {
        // R.id.get_mixture_transport_detail tags the reply so onSuccessResponse can tell it apart
        // from other responses.
        mixtureTransportLogic.getMixtureTransportDetail(reportId, R.id.get_mixture_transport_detail);
    }


    @Override
    protected void initToolbar() {
        menuBean = (MenuBean) getIntent().getSerializableExtra("menu_bean");
        // A missing menu gives an empty title; otherwise the title is the menu name with a suffix,
        // so a menu named "X" gives "X详情".
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuBean == null ? "" : menuBean.getMenuName() + "详情")
                .build();
    }


    @Override
    protected void afterReloginAction(List<Integer> ids) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only the detail request is handled here; other ids get only the base-class handling
        // above.
        if (msg.what == R.id.get_mixture_transport_detail) {
            MixtureTransDetailBean bean = (MixtureTransDetailBean) result.getData();
            // Both sections are emptied first, so a repeated response replaces the rows instead of
            // adding a second copy.
            layoutBaseInfo.removeAllViews();
            layoutDetailInfo.removeAllViews();

            // Each null field shows as "--" rather than blank; three rows go to the base section
            // and five to the detail section.
            addItemInfoLayout(layoutBaseInfo, "车牌号：", StringUtil.convertStringIfNull(bean.getEquipPlate(),"--"));
            addItemInfoLayout(layoutBaseInfo, "开始运输时间：", StringUtil.convertStringIfNull(bean.getStartTime(),"--"));
            addItemInfoLayout(layoutBaseInfo, "材料类型：", StringUtil.convertStringIfNull(bean.getCailiaoleixing(), "--"));

            addItemInfoLayout(layoutDetailInfo, "运输到达时间：", StringUtil.convertStringIfNull(bean.getConfirmArriveTime(), "--"));
            addItemInfoLayout(layoutDetailInfo, "运输到场温度（℃）：", StringUtil.convertStringIfNull(bean.getMaterialTemp3(), "--"));
            addItemInfoLayout(layoutDetailInfo, "上下行：", StringUtil.convertStringIfNull(bean.getZuoyoufu(), "--"));
            addItemInfoLayout(layoutDetailInfo, "施工车道：", StringUtil.convertStringIfNull(bean.getWorkLane(), "--"));
            addItemInfoLayout(layoutDetailInfo, "现场负责人：", StringUtil.convertStringIfNull(bean.getLeader(), "--"));
        }
    }

    /**
     * Builds one horizontal row in parentView with a grey key label on the left and a darker value
     * on the right. Each TextView has zero width and weight 1, so the two split the row width
     * equally whatever their text length.
     */
    private void addItemInfoLayout(LinearLayout parentView, String key, String value) {
        LinearLayout layoutItem = new LinearLayout(mContext);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp of top padding separates consecutive rows.
        layoutItem.setPadding(0, DimenUtil.dip2px(mContext, 10), 0, 0);

        parentView.addView(layoutItem, itemLayoutParams);

        TextView tvKey = new TextView(mContext);
        tvKey.setText(key);

        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvKey.setTextColor(getResources().getColor(R.color.color_B1B1B1));
        LinearLayout.LayoutParams layoutParamsKey = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsKey.weight = 1f;
        layoutItem.addView(tvKey, layoutParamsKey);

        TextView tvValue = new TextView(mContext);
        tvValue.setText(value);
        // Right-aligned so values line up at the row's end edge.
        tvValue.setGravity(Gravity.END);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setTextColor(getResources().getColor(R.color.color_4A4A4A));
        LinearLayout.LayoutParams layoutParamsValue = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsValue.weight = 1f;
        layoutItem.addView(tvValue, layoutParamsValue);
    }
}
