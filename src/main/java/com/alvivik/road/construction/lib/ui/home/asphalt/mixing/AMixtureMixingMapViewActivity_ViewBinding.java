/*
 * Connects AMixtureMixingMapViewActivity to its layout by looking up each required view in a
 * source view and assigning it to the activity's package-visible fields. It also attaches click
 * listeners that forward to the activity's onClick or onViewClicked. The listener views are kept
 * so unbind can detach them. unbind clears every field and listener set here, and it may be called
 * only once per binding.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

public class AMixtureMixingMapViewActivity_ViewBinding extends BaseMapActivity_ViewBinding {
    private AMixtureMixingMapViewActivity target;
    private View fabRelView;
    private View tvCurrentDayAnalyseView;
    private View tvHistoryAnalyseView;
    private View imgBackIconView;
    private View cardCurPositionView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    public AMixtureMixingMapViewActivity_ViewBinding(AMixtureMixingMapViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AMixtureMixingMapViewActivity_ViewBinding(final AMixtureMixingMapViewActivity target, View source) {
        // The base binding runs first, so the base class's views are in place before this class's
        // fields are filled.
        super(target, source);

        this.target = target;

        View view;
        // A missing view or wrong type throws IllegalStateException at once. The quoted text is
        // used only in that error message.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.text_current_status, "field 'tvCurrentStatus'", TextView.class);
        target.verTextScrollTextView = Utils.findRequiredViewAsType(source, R.id.text_show_info, "field 'verTextScrollTextView'", VerTextScrollTextView.class);
        target.relBootsheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'relBootsheet'", RelativeLayout.class);
        target.layoutPreBottom = Utils.findRequiredViewAsType(source, R.id.layout_pre_bottom, "field 'layoutPreBottom'", LinearLayout.class);
        target.layoutAfterBottom = Utils.findRequiredViewAsType(source, R.id.layout_after_bottom, "field 'layoutAfterBottom'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'layoutEmpty'", RelativeLayout.class);
        // The field is layout_2, but the message text names 'layout'. This affects only the error
        // text, not which view is bound.
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.tvTender = Utils.findRequiredViewAsType(source, R.id.tv_tender, "field 'tvTender'", TextView.class);
        target.tvIsProduce = Utils.findRequiredViewAsType(source, R.id.tv_is_produce, "field 'tvIsProduce'", TextView.class);
        target.recyclerView_boot = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView_boot'", RecyclerView.class);
        // The fab view is looked up once and used for both the field and the click listener. It is
        // kept in fabRelView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.fab_rel, "field 'relFab' and method 'onClick'");
        target.relFab = Utils.castView(view, R.id.fab_rel, "field 'relFab'", RelativeLayout.class);
        fabRelView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so onClick is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'layoutTopTitle'", LinearLayout.class);
        target.layoutMixingTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_mixing_top_title, "field 'layoutMixingTopTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_current_day_analyse, "method 'onClick'");
        tvCurrentDayAnalyseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history_analyse, "method 'onClick'");
        tvHistoryAnalyseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_icon, "method 'onClick'");
        imgBackIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets only a listener and no activity field. It recentres the map through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.card_cur_position, "method 'onViewClicked'");
        cardCurPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. Fields are cleared first, listeners are detached next, and the
     * base binding's own clearing runs last.
     */
    @Override
    public void unbind() {
        AMixtureMixingMapViewActivity target = this.target;
        // A second call throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.tvCurrentStatus = null;
        target.verTextScrollTextView = null;
        target.relBootsheet = null;
        target.layoutPreBottom = null;
        target.layoutAfterBottom = null;
        target.layoutEmpty = null;
        target.layout_2 = null;
        target.tvTender = null;
        target.tvIsProduce = null;
        target.recyclerView_boot = null;
        target.relFab = null;
        target.layoutFilter = null;
        target.recyclerView = null;
        target.layoutTopTitle = null;
        target.layoutMixingTopTitle = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the activity.
        fabRelView.setOnClickListener(null);
        fabRelView = null;
        tvCurrentDayAnalyseView.setOnClickListener(null);
        tvCurrentDayAnalyseView = null;
        tvHistoryAnalyseView.setOnClickListener(null);
        tvHistoryAnalyseView = null;
        imgBackIconView.setOnClickListener(null);
        imgBackIconView = null;
        cardCurPositionView.setOnClickListener(null);
        cardCurPositionView = null;

        super.unbind();
    }
}
