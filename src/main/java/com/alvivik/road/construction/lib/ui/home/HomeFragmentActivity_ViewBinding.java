/*
 * Binds the home activity's views by resource id: the pager, four tab layouts and their image and
 * text views are looked up in a root view and written into the activity's fields. Each tab layout
 * also gets a debouncing click listener that forwards to onTabClick. The four tab views are kept
 * here so that unbind can detach their listeners, after which it nulls every field and refuses a
 * second call.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class HomeFragmentActivity_ViewBinding implements Unbinder {
    private HomeFragmentActivity target;
    /**
     * These are the tab views that carry click listeners, held only so unbind can remove those
     * listeners. Each is set in the constructor next to its matching field.
     */
    private View view2861;
    private View view2865;
    private View view286b;
    private View view286e;

    public HomeFragmentActivity_ViewBinding(HomeFragmentActivity homeFragmentActivity) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // or the required lookups fail.
        this(homeFragmentActivity, homeFragmentActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so the layout must contain all thirteen ids. The order of lookups
     * only decides which missing id is reported first.
     */
    public HomeFragmentActivity_ViewBinding(final HomeFragmentActivity homeFragmentActivity, View view) {
        this.target = homeFragmentActivity;
        // A missing id, or a view of another type, throws IllegalStateException, and the quoted
        // description names the field in that message.
        homeFragmentActivity.dispatchViewPager = Utils.findRequiredViewAsType(view, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        // The tab is fetched once as a plain View, so the same instance serves the typed field,
        // the stored listener view and the click handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.layout_integrate_query, "field 'layoutIntegrateQuery' and method 'onTabClick'");
        homeFragmentActivity.layoutIntegrateQuery = Utils.castView(findRequiredView, R.id.layout_integrate_query, "field 'layoutIntegrateQuery'", RelativeLayout.class);
        this.view286b = findRequiredView;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a rapid double tap reaches onTabClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragmentActivity.onTabClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.layout_homepage, "field 'layoutHomepage' and method 'onTabClick'");
        homeFragmentActivity.layoutHomepage = Utils.castView(findRequiredView2, R.id.layout_homepage, "field 'layoutHomepage'", RelativeLayout.class);
        this.view2861 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragmentActivity.onTabClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.layout_discussion_group, "field 'layoutDiscussionGroup' and method 'onTabClick'");
        homeFragmentActivity.layoutDiscussionGroup = Utils.castView(findRequiredView3, R.id.layout_discussion_group, "field 'layoutDiscussionGroup'", RelativeLayout.class);
        this.view2865 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragmentActivity.onTabClick(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.layout_me, "field 'layoutMe' and method 'onTabClick'");
        homeFragmentActivity.layoutMe = Utils.castView(findRequiredView4, R.id.layout_me, "field 'layoutMe'", RelativeLayout.class);
        this.view286e = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragmentActivity.onTabClick(view2);
            }
        });
        // Icons and labels get fields only; no listener is attached to them.
        homeFragmentActivity.imgIntegrateQuery = Utils.findRequiredViewAsType(view, R.id.img_integrate_query, "field 'imgIntegrateQuery'", ImageView.class);
        homeFragmentActivity.imgHomepage = Utils.findRequiredViewAsType(view, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
        homeFragmentActivity.imgDiscussionGroup = Utils.findRequiredViewAsType(view, R.id.img_discussion_group, "field 'imgDiscussionGroup'", ImageView.class);
        homeFragmentActivity.imgMe = Utils.findRequiredViewAsType(view, R.id.img_me, "field 'imgMe'", ImageView.class);
        homeFragmentActivity.tvIntegrateQuery = Utils.findRequiredViewAsType(view, R.id.tv_integrate_query, "field 'tvIntegrateQuery'", TextView.class);
        homeFragmentActivity.tvHomepage = Utils.findRequiredViewAsType(view, R.id.tv_homepage, "field 'tvHomepage'", TextView.class);
        homeFragmentActivity.tvDiscussionGroup = Utils.findRequiredViewAsType(view, R.id.tv_discussion_group, "field 'tvDiscussionGroup'", TextView.class);
        homeFragmentActivity.tvMe = Utils.findRequiredViewAsType(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a repeat call fall through to the exception
        // instead of touching views that were already nulled.
        HomeFragmentActivity homeFragmentActivity = this.target;
        if (homeFragmentActivity != null) {
            this.target = null;
            homeFragmentActivity.dispatchViewPager = null;
            homeFragmentActivity.layoutIntegrateQuery = null;
            homeFragmentActivity.layoutHomepage = null;
            homeFragmentActivity.layoutDiscussionGroup = null;
            homeFragmentActivity.layoutMe = null;
            homeFragmentActivity.imgIntegrateQuery = null;
            homeFragmentActivity.imgHomepage = null;
            homeFragmentActivity.imgDiscussionGroup = null;
            homeFragmentActivity.imgMe = null;
            homeFragmentActivity.tvIntegrateQuery = null;
            homeFragmentActivity.tvHomepage = null;
            homeFragmentActivity.tvDiscussionGroup = null;
            homeFragmentActivity.tvMe = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // the anonymous listeners, which capture the activity.
            this.view286b.setOnClickListener(null);
            this.view286b = null;
            this.view2861.setOnClickListener(null);
            this.view2861 = null;
            this.view2865.setOnClickListener(null);
            this.view2865 = null;
            this.view286e.setOnClickListener(null);
            this.view286e = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
