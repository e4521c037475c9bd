/*
 * A filter header view that opens a drop-down panel beneath itself. The header row shows a label
 * with an optional right-side icon, and both are read from XML attributes before any view is
 * built. The panel is inflated separately, and its container receives whatever content callers
 * add. Tapping the header hides the soft keyboard, shows the panel and then records the header's
 * screen bounds. A touch interceptor on the panel checks raw touch points against those bounds and
 * flags the header layout when a touch lands inside them, while a tap on the panel's empty bottom
 * area closes it.
 */
package com.alvivik.road.construction.lib.ui.view.filterview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.ui.rightpopup.AdapterPopupLayout;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;

public class PopupDownFilterLayout extends RelativeLayout {

    private static final String TAG = "PopupViewLayout";

    private Context mContext;

    private AdapterPopupLayout relativeLayout;

    private TextView tvFilter;

    private String filterString;

    private Drawable rightDrawable;

    private View popupView;

    private LinearLayout layoutContainer;

    private View bottomView;

    private PopupWindow popupWindow;

    private View parentView;

    private View showAnchorView = null;

    /**
     * Screen bounds of the header as measured at the latest open; it holds zeros until the header
     * is first tapped.
     */
    private Rect rect = new Rect();

    public PopupDownFilterLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PopupDownFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopupDownFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Runs first so that filterString and rightDrawable are already set when the label is
        // configured at the end of this method.
        initAttributes(context,attrs);

        mContext = context;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_custom_popup_view, null,false);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(parentView, layoutParams);

        relativeLayout = parentView.findViewById(R.id.relativelayout);
        tvFilter = parentView.findViewById(R.id.tv_search);

        popupView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_mixed_popup_view, null,false);
        layoutContainer = popupView.findViewById(R.id.layout_container);

        bottomView = popupView.findViewById(R.id.empty_view);

        popupWindow = new PopupWindow(popupView);
        popupWindow.setOutsideTouchable(true);
        // Paired with setOutsideTouchable so that touches outside the panel reach the window and
        // can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    //在边界上，子View可以消耗掉点击事件
                    relativeLayout.setClickDownDismiss(true);
                }
                // Returning false leaves the touch to the popup's normal handling; the interceptor
                // only observes.
                return false;
            }
        });

        relativeLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View v) {
                // 条件过滤,消失软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Casts the context to Activity, so this view must be created with an Activity
                    // context or the tap throws ClassCastException.
                    imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
                }

                // 点击打开
                showPopupView();
                // Measured after the panel is shown, so the interceptor always compares against
                // the header's position at the most recent open.
                relativeLayout.getGlobalVisibleRect(rect);
            }
        });
        bottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupView();
            }
        });

        if (!AppUtil.isEmpty(filterString)){
            tvFilter.setText(filterString);
        }
        if(null != rightDrawable){
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvFilter.setCompoundDrawables(null,null,rightDrawable,null);
        }
    }

    /**
     * Each call appends another child below earlier ones, and null is ignored. Calling it twice
     * stacks two content views in the panel.
     */
    public void setContentView(View contentView){
        if (contentView != null){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutContainer.addView(contentView, layoutParams);
        }
    }

    private void showPopupView() {
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //7.0 以下
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            //7.0 及以上
            //当popupWindowHeight 是MATCH_PARENT 时 底部会有 虚拟按键 的一条bar 需要在原来基础上减去虚拟 导航 栏 高度
            popupWindow.setHeight(generatePopupViewHeight(relativeLayout) - UIUtil.getNavigationBarHeight(mContext));
        }

        popupWindow.showAsDropDown(relativeLayout);
    }

    /**
     * 计算锚点View下方到屏幕底部(含导航栏)的高度
     */
    private int generatePopupViewHeight(final View anchorView) {
        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        // getScreenHeight minus the header's top and height gives the space below it, and the
        // navigation bar height is then added to that.
        return UIUtil.getScreenHeight(mContext) - loc[1] - anchorView.getHeight() + UIUtil.getNavigationBarHeight(mContext);
    }

    /**
     * 设置展示在哪个View的下方
     */
    public void setShowAnchorView(View showAnchorView) {
        this.showAnchorView = showAnchorView;
    }

    /**
     * 消失
     */
    public void dismissPopupView() {
        // Dismisses only while the panel content is on screen, so repeated calls on a closed panel
        // do nothing.
        if (popupWindow != null && popupView.isShown()) {
            popupWindow.dismiss();
        }
    }

    private void initAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupDownFilterLayout, 0, 0);
        // An early return leaves both fields null, so the label keeps the text and icon from its
        // layout.
        if (null == typedArray){
            return;
        }
        try {
            filterString = typedArray.getString(R.styleable.PopupDownFilterLayout_down_filter_show);
            rightDrawable = typedArray.getDrawable(R.styleable.PopupDownFilterLayout_down_filter_img);
        }catch (Exception ignored){

        }finally {
            // Recycled in finally so the TypedArray is released even when reading throws.
            typedArray.recycle();
        }
    }
}
