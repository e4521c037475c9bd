/*
 * Builds a menu trigger from custom_right_popup_view and a full-width PopupWindow that drops down
 * below an ancestor of that trigger. A release on the trigger tints the menu icon, calls the
 * registered OnShowPopupClickListener (showPopupView is public for showing the window), and
 * records the trigger's on-screen rectangle. While the popup is open, its touch interceptor checks
 * touches against that rectangle and marks the trigger to ignore its next release. Without that,
 * the tap that closes the popup would open it again. Dismissing by an outside touch or by the
 * empty area restores the icon's default tint.
 */
package com.alvivik.baselib.ui.rightpopup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alvivik.baselib.R;
import com.alvivik.baselib.util.DrawableUtil;
import com.alvivik.baselib.util.UIUtil;

public class RightFilterPopupLayout extends RelativeLayout {

    private Context mContext;
    private View parentView, popupView, leftEmptyView;
    private PopupWindow popupWindow;
    private AdapterPopupLayout relativeLayout;
    private LinearLayout layoutRightView;
    /**
     * Trigger bounds from getGlobalVisibleRect, refreshed on each trigger click that has a
     * listener, and read by the touch interceptor.
     */
    private Rect rect = new Rect();
    private OnShowPopupClickListener onShowPopupClickListener = null;
    private ImageView imgMenu;

    public RightFilterPopupLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public RightFilterPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RightFilterPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        //获取父布局和作为触发按钮的layout
        parentView     = LayoutInflater.from(mContext).inflate(R.layout.custom_right_popup_view, null, false);
        this.addView(parentView);
        relativeLayout = (AdapterPopupLayout) parentView.findViewById(R.id.relativelayout);
        imgMenu        = (ImageView) parentView.findViewById(R.id.img_menu);

        //自定义popupwindow的布局
        popupView       = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_view, null, false);
        layoutRightView = (LinearLayout) popupView.findViewById(R.id.layout_right_view);
        leftEmptyView   = popupView.findViewById(R.id.empty_view);
        // The window is created with no size. showPopupView sets width and height before each
        // show.
        popupWindow     = new PopupWindow(popupView);


        // Outside-touchable together with a background drawable lets a touch outside the window
        // close it, which then runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭窗口时，菜单变为未选中状态
                DrawableUtil.tintDrawable(imgMenu.getDrawable(), getResources().getColor(R.color.tab_text_color_default));
            }
        });

        //弹出菜单显示时触摸了触发按钮区域，则触发按钮的下一次点击不再弹出菜单
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are compared with the rectangle captured at the last trigger
                // click. The edges count as inside.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    relativeLayout.setClickDownDismiss(true);
                }
                // Returning false leaves the event to the popup's normal handling, so
                // outside-touch dismissal still happens.
                return false;
            }
        });


        //设置点击这个relativeLayout时，弹出popupWindow，这个relativeLayout就相当于一个触发按钮
        relativeLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View v) {
                if (onShowPopupClickListener != null) {
                    // The icon takes the highlight color before the listener runs, and the dismiss
                    // listener turns it back.
                    DrawableUtil.tintDrawable(imgMenu.getDrawable(), getResources().getColor(R.color.blue_bg_gradient_end_color));
                    onShowPopupClickListener.onShowPopupView();
                    // The rectangle is captured only when a listener is set, so with no listener
                    // the interceptor keeps using stale or empty bounds.
                    relativeLayout.getGlobalVisibleRect(rect);
                }
            }
        });

        //设置空布局点击事件,使其弹出菜单消失
        leftEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown avoids calling dismiss when the popup content is not on screen.
                if (popupWindow != null && popupView.isShown()) {
                    popupWindow.dismiss();
                }
            }
        });

    }


    //使popup window显示出来
    public void showPopupView() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        try {
            //以触发按钮的第三层父布局作为anchor，高度取其下方剩余的屏幕高度
            View parent = (View) (relativeLayout.getParent().getParent().getParent());
            popupWindow.setHeight(generatePopupViewHeight(parent));
            popupWindow.showAsDropDown(parent);
        } catch (Exception e) {
        }
    }

    private int generatePopupViewHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Height is the space from the anchor's bottom edge to the screen bottom as UIUtil reports
        // it. For example, a 1920px screen with the anchor top at 200 and height 100 gives 1920 -
        // 200 - 100 = 1620.
        return UIUtil.getScreenHeight(mContext) - location[1] - view.getHeight();
    }

    /**
     * 添加菜单的布局内容
     */
    public void addContentView(View view) {
        // Each added view wraps its content, and END gravity aligns it to the end side of
        // layoutRightView. Views stack in the order added.
        LinearLayout.LayoutParams rightViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightViewParam.gravity = Gravity.END;
        view.setLayoutParams(rightViewParam);
        layoutRightView.addView(view);
    }

    /**
     * 设置OnShowPopupClickListener监听
     *
     * @param onShowPopupClickListener 点击事件监听
     */
    public void setOnShowPopupClickListener(OnShowPopupClickListener onShowPopupClickListener) {
        this.onShowPopupClickListener = onShowPopupClickListener;
    }

    /**
     * 弹出菜单事件监听
     */
    public interface OnShowPopupClickListener {

        void onShowPopupView();
    }
}
