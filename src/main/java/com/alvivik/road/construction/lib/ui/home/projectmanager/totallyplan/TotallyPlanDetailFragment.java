/*
 * Shows one solution of an overall construction plan as a page of the detail pager. init reads the
 * solution, and an optional whole-plan bean, from the arguments. It then measures the layout and a
 * single material row, and applyView fills the text fields and adds one material row per
 * structural layer. The content height starts at the measured layout height and grows by one row
 * height per added row. It is pushed to the host activity through resetHeight and read again
 * through getContentViewHeight when pages change.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleUtil;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.List;

/**
 * 主要功能：总体施工计划统计-方案详情-内容
 */
public class TotallyPlanDetailFragment extends BaseRoadConstructionFragment {

    /**
     * Argument key under which the activity stores this page's solution bean.
     */
    public static final String TAG_TOTAL_PLAN_DETAIL_BEAN = "tag_bean";
    private TotallyPlanBean.DetailSolutionBean detailSolutionBean = null;
    /**
     * Set only when the TOTAL_BEAN argument is a TotallyPlanBean; it then supplies the start and
     * end pile numbers.
     */
    private TotallyPlanBean totallyPlanBean = null;

    //内容填充里面的
    LinearLayout layoutMaterialContent;
    /**
     * Filled by the view binding; layoutMaterialContent receives the material rows added in
     * applyView.
     */
    TextView tvProtectSolution, tvTrafficLane, tvStartPileNo, tvEndPileNo, tvProtectLength, tvUpOrDown, tvProduceTotal;

    /**
     * A material row inflated without a parent, used only to learn one row's measured height; it
     * is never added to the screen.
     */
    private View view;

    /**
     * Height in pixels of this page's content, reported to the activity to size the pager.
     */
    private int contentViewHeight;

    @Override
    public int getContentView() {
        return R.layout.road_layout_totally_plan_detail_info;
    }

    @Override
    public void init() {
        // Without a DetailSolutionBean argument nothing is measured or filled, and
        // getContentViewHeight returns 0.
        if (getArguments() != null && getArguments().getSerializable(TAG_TOTAL_PLAN_DETAIL_BEAN) instanceof TotallyPlanBean.DetailSolutionBean) {
            detailSolutionBean = (TotallyPlanBean.DetailSolutionBean) getArguments().getSerializable(TAG_TOTAL_PLAN_DETAIL_BEAN);
            if (getArguments().getSerializable("TOTAL_BEAN") instanceof TotallyPlanBean) {
                totallyPlanBean = (TotallyPlanBean) getArguments().getSerializable("TOTAL_BEAN");
            }
            // A spec of 0 is MeasureSpec UNSPECIFIED with size 0, so each view reports its natural
            // height. The layout is measured before any rows are added, so the base height
            // excludes them.
            contentView.measure(0, 0);
            view = getLayoutInflater().inflate(R.layout.road_item_material_detail, null, false);
            view.measure(0, 0);
            contentViewHeight = contentView.getMeasuredHeight();
            applyView();
        }
    }

    public int getContentViewHeight() {
        return contentViewHeight;
    }

    /**
     * 最终数据填充
     */
    private void applyView() {
        if (detailSolutionBean != null) {
            tvProtectSolution.setText(StringUtil.convertStringIfNull(detailSolutionBean.getPlanName(), "--"));
            tvTrafficLane.setText(StringUtil.convertStringIfNull(detailSolutionBean.getWorkLane(), "--"));
            if (totallyPlanBean != null) {
                // The whole-plan bean's pile-number strings take precedence over the solution's
                // own values, which would otherwise be formatted by SimpleUtil.convertPileNo.
                tvStartPileNo.setText(StringUtil.convertStringIfNull(totallyPlanBean.getPlanStartZhStr()));
                tvEndPileNo.setText(StringUtil.convertStringIfNull(totallyPlanBean.getPlanEndZhStr()));
            } else {
                tvStartPileNo.setText(SimpleUtil.convertPileNo(detailSolutionBean.getPlanStartZh()));
                tvEndPileNo.setText(SimpleUtil.convertPileNo(detailSolutionBean.getPlanEndZh()));
            }
            tvProtectLength.setText(StringUtil.convertStringIfNull(detailSolutionBean.getCuringMileage(), "--"));
            tvUpOrDown.setText(StringUtil.convertStringIfNull(detailSolutionBean.getUpDown(), "--"));

            // With a non-empty layer list, one row is added per layer, showing its layer name and
            // material type.
            if (detailSolutionBean.getJiegouchengList() != null && !detailSolutionBean.getJiegouchengList().isEmpty()) {
                for (TotallyPlanBean.StructuralLayerBean bean : detailSolutionBean.getJiegouchengList()) {
                    View view1 = getLayoutInflater().inflate(R.layout.road_item_material_detail, null, false);
                    TextView tvStructuralLayer = view1.findViewById(R.id.tv_structural_layer);
                    TextView tvProduceMaterial = view1.findViewById(R.id.tv_produce_material);
                    tvStructuralLayer.setText(StringUtil.convertStringIfNull(bean.getJiegoucheng(), "--"));
                    tvProduceMaterial.setText(StringUtil.convertStringIfNull(bean.getCailiaoleixing(), "--"));
                    layoutMaterialContent.addView(view1);
                }
                // Example: a 600 px base with 80 px rows and 3 layers gives 600 + 80 × 3 = 840 px.
                // The cast requires the host to be TotallyPlanDetailActivity.
                contentViewHeight += this.view.getMeasuredHeight() * detailSolutionBean.getJiegouchengList().size();
                ((TotallyPlanDetailActivity) getActivity()).resetHeight(contentViewHeight);
            } else {
                // With no layers, one row is built from the solution's own layer and material
                // fields, adding a single row height.
                View view1 = getLayoutInflater().inflate(R.layout.road_item_material_detail, null, false);
                TextView tvStructuralLayer = view1.findViewById(R.id.tv_structural_layer);
                TextView tvProduceMaterial = view1.findViewById(R.id.tv_produce_material);
                tvStructuralLayer.setText(StringUtil.convertStringIfNull(detailSolutionBean.getJiegoucheng(), "--"));
                tvProduceMaterial.setText(StringUtil.convertStringIfNull(detailSolutionBean.getCailiaoleixing(), "--"));
                layoutMaterialContent.addView(view1);
                contentViewHeight += this.view.getMeasuredHeight();
                ((TotallyPlanDetailActivity) getActivity()).resetHeight(contentViewHeight);
            }

            // A null total shows as "--".
            tvProduceTotal.setText(StringUtil.convertStringIfNull(detailSolutionBean.getTotalDun(), "--"));
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
