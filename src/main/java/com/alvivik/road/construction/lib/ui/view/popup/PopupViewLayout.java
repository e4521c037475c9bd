/*
 * Shows a title row with a text label and, on tap, a drop-down PopupWindow listing PopupItemBean
 * items from a caller-supplied adapter, keeping one item marked selected and echoing its name in
 * the label. Construction inflates the title row and the popup content and wires their listeners.
 * setAdapter then attaches the list and installs its item click handler, and notifyDataSetChanged
 * selects the first item. A title click only notifies the outside listener and records the title's
 * screen bounds. The popup opens only when showPopupView is called, for example from the
 * onShowPopupView callback; it sizes the window and list before dropping them below the title.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PopupViewLayout extends RelativeLayout {
    private static final String TAG = "PopupViewLayout";

    private View parentView;
    private AdapterPopupLayout linearLayout;
    /**
     * Screen bounds of the title row. It stays empty until the title is clicked while a listener
     * is set, is refreshed on each such click, and is read by the popup's touch interceptor.
     */
    private Rect rect = new Rect();
    private PopupWindow popupWindow;
    private TextView showText;
    private SuperRecyclerView recyclerView;
    private View popupView;
    private View bottomView;

    private String showString;
    private Context mContext;

    private boolean isShowImg;
    private BaseAdapter baseAdapter;

    /**
     * Bean currently marked selected, whose name is shown in the label; null before any adapter
     * data and when the data is empty.
     */
    private PopupItemBean selectObject;

    private OnPopupViewItemClickListener onPopupViewItemClickListener;

    public PopupViewLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PopupViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopupViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {

        // Attributes are read first so that showString and isShowImg are ready when the label is
        // set up at the end of this method.
        initAttributes(context, attributeSet);

        mContext = context;

        parentView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_chart_title, null, false);
        addView(parentView);

        linearLayout = (AdapterPopupLayout) parentView.findViewById(R.id.layout_title);
        showText = (TextView) parentView.findViewById(R.id.tv_item_show);

        popupView = LayoutInflater.from(mContext).inflate(R.layout.road_mixed_popup_view, null, false);
        recyclerView = (SuperRecyclerView) popupView.findViewById(R.id.recycleview_popup);
        bottomView = popupView.findViewById(R.id.empty_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);

        // The window is built around popupView with no size; width and height are set on every
        // showPopupView call.
        popupWindow = new PopupWindow(popupView);

        popupWindow.setOutsideTouchable(true);
        // PopupWindow relies on a background drawable to handle outside touches on older platform
        // levels, so one is set alongside setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Before the popup handles a touch, this checks whether it falls inside the title row's
        // last recorded bounds and, if so, flags the title layout with setClickDownDismiss(true).
        // Returning false leaves the touch to the popup's normal handling, so outside-touch
        // dismissal still happens.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    linearLayout.setClickDownDismiss(true);
                }
                return false;
            }
        });

        linearLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View view) {
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onShowPopupView(view);
                    // Bounds are captured after the listener runs, in screen coordinates that
                    // match the getRawX/getRawY values tested in the interceptor.
                    linearLayout.getGlobalVisibleRect(rect);
                }
            }
        });

        // The area below the list closes the popup; the isShown check skips dismissal when the
        // content is not on screen.
        bottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupView.isShown()) {
                    popupWindow.dismiss();
                }
            }
        });


        // Without the attribute, the layout's own label text stays.
        if (!AppUtil.isEmpty(showString)) {
            showText.setText(showString);
        }

        if (isShowImg) {
            // Draws the down icon to the right of the label; bounds must be set explicitly because
            // setCompoundDrawables uses them as given.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showText.setCompoundDrawables(null, null, drawable, null);
        }

    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PopupViewLayout, 0, 0);
        if (ta == null) {
            return;
        }
        try {
            showString = ta.getString(R.styleable.PopupViewLayout_show_text_string);
            isShowImg = ta.getBoolean(R.styleable.PopupViewLayout_is_show_down_img, false);
        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        } finally {
            ta.recycle();
        }
    }

    public PopupItemBean getSelectItem() {
        return selectObject;
    }

    public void showPopupView() {
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // Below Android N the window fills the screen height. From N on, it gets the space under
        // the title, and the navigation bar term added in generatePopupViewHeight cancels here:
        // screen 1920, title top 300, height 120 gives 1920-300-120 = 1500.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setHeight(generatePopupViewHeight(linearLayout) - UIUtil.getNavigationBarHeight(mContext));
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The list gets an exact height of one row times the item count, so it is sized before the
        // window appears.
        params.height = generateRecycleViewHeight();
        recyclerView.setLayoutParams(params);

        popupWindow.showAsDropDown(linearLayout);

    }

    /**
     * Measures one freshly inflated road_item_popup_view row with unspecified constraints and
     * multiplies by the item count, taking every row as the same height: a 96 px row and 5 items
     * give 480. Returns 0 when there is no adapter or no items.
     */
    private int generateRecycleViewHeight() {
        if (baseAdapter == null) return 0;
        int itemCount = baseAdapter.getItemCount();
        if (itemCount == 0) return 0;
        View view = LayoutInflater.from(mContext).inflate(R.layout.road_item_popup_view, null);
        TextView textView = (TextView) view.findViewById(R.id.text_item);
        textView.measure(0, 0);
        return textView.getMeasuredHeight() * itemCount;
    }

    /**
     * Returns the screen height minus the view's bottom edge on screen, plus the navigation bar
     * height.
     */
    private int generatePopupViewHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return UIUtil.getScreenHeight(mContext) - location[1] - view.getHeight() + UIUtil.getNavigationBarHeight(mContext);
    }


    public void setShowText(String objectName) {
        showText.setText(objectName);
    }

    public void setAdapter(final BaseAdapter baseAdapter) {
        this.baseAdapter = baseAdapter;
        recyclerView.setAdapter(this.baseAdapter);
        // The popup closes before the selection moves; the old bean's flag is cleared before the
        // new one is set.
        baseAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                if (PopupViewLayout.this.baseAdapter != null) {
                    if (selectObject != null) {
                        selectObject.setSelect(false);
                    }

                    // The clicked position is shifted down by one before indexing mData, so
                    // position 1 picks the first bean; the outside listener below still receives
                    // the unshifted position.
                    PopupItemBean itemBean = (PopupItemBean) PopupViewLayout.this.baseAdapter.mData.get(position
                            - 1);

                    if (itemBean != null) {
                        selectObject = itemBean;
                        selectObject.setSelect(true);
                        setShowText(selectObject.getObjectName());
                        // The refresh redraws the rows so that both the cleared flag and the new
                        // flag show.
                        PopupViewLayout.this.baseAdapter.notifyDataSetChanged();

                    }

                }
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onItemClick(view, position);
                }

            }
        });

        // Selects the first item and shows its name as soon as an adapter is attached.
        notifyDataSetChanged();
    }


    /**
     * Refreshes the list and resets the selection to the first bean on every call, replacing any
     * item the user picked. With no items, the selection becomes null but the label keeps its last
     * text. The adapter data must hold PopupItemBean objects because of the cast.
     */
    public void notifyDataSetChanged() {
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
            if (baseAdapter.getItemCount() > 0) {
                selectObject = (PopupItemBean) baseAdapter.mData.get(0);
                setShowText(selectObject.getObjectName());
                selectObject.setSelect(true);

            } else {
                selectObject = null;
            }
        }

    }

    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {
        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }

    /**
     * popupview 条目点击事件
     */
    public interface OnPopupViewItemClickListener {

        /**
         * Receives the position exactly as the list delivered it, before the internal shift by
         * one.
         */
        void onItemClick(View view, int position);

        /**
         * Called on every title click while a listener is set, with the view passed by the title
         * layout's click callback.
         */
        void onShowPopupView(View view);
    }

}
