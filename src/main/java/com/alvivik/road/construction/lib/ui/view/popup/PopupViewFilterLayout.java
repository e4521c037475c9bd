/*
 * Builds a filter bar whose title opens either a drop-down PopupWindow of choice lists or a bottom
 * date/time picker dialog, and reports each choice through listener interfaces. A tap on the title
 * goes to the time picker when a time listener is set, otherwise to the popup. The popup holds a
 * single-choice list and a linked left/right list, backed by three field-held lists that the
 * public update methods replace in place. A chosen item or date becomes the title label via
 * setShowText, which also closes the popup; the dismiss listeners of popup and dialog then restore
 * the idle text color and down arrow.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.log.AppLog;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DrawableUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.LeftItemAdapter;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.SingleFilterAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Custom view combining the title bar, the popup lists and the time picker. Public list-update
 * methods must be called with the lists to show, and at most one of the time listener or the list
 * listeners is meaningful, because the time listener takes over the title click.
 */
public class PopupViewFilterLayout extends RelativeLayout {


    private static final String TAG = "PopupViewLayout";
    /**
     * The display flags are tested one hex digit each against showSfm from the show_sfm_type
     * attribute; for example 0x1110 selects time-only mode with hours and minutes, and 0x10000
     * selects year and month without day.
     */
    private static final int ONLY_SHOW_TIME =0x1000;
    private static final int SHOW_SECOND = 0x01;
    private static final int SHOW_MINUTE = 0x10;
    private static final int SHOW_HOUR = 0x100;
    private static final int ONLY_SHOW_MONTH = 0x10000;

    private boolean isShowImg;
    private String showString;
    private Context mContext;
    private View parentView;
    private AdapterPopupLayout linearLayout;
    private PopupWindow popupWindow;
    private View popupView;
    private View bottomView;
    private SuperRecyclerView singleRecyclerView;
    private SingleFilterAdapter singleAdapter;
    private SuperRecyclerView multiLeftRecyclerView;
    private SuperRecyclerView multiRightRecyclerView;
    private LeftItemAdapter leftItemAdapter;
    private SingleFilterAdapter rightDataItemAdapter;
    private OnPopupViewItemClickListener onPopupViewItemClickListener;
    private OnTimePickViewListener onTimePickViewListener;
    private OnMoreClickListener onMoreClickListner;
    private OnMoreFilterActionListener onMoreFilterActionListener;
    private TextView showText;
    private TimePickerView timePickerView;
    private TimePickerBuilder timePickerBuilder;
    /**
     * Bitmask of the flags above, read once in initAttributes and consumed in initTimePicker; 0
     * gives a plain year-month-day picker.
     */
    private int showSfm = 0;
    private List<PopupItemBean> singlePopupItemBeanList = new ArrayList<>();
    private List<PopupItemBean> moreLeftItemBeanList = new ArrayList<>();

    private List<PopupItemBean> moreRightDataList = new ArrayList<>();
    private String dateFormatDefault = "yyyy-MM-dd"; //默认的日期格式
    /**
     * Screen rectangle of the title bar, refreshed each time the popup or picker opens, and
     * checked by the popup's touch interceptor.
     */
    private Rect rect = new Rect();
    /**
     * 记录左侧列表选中的position值，初始为-1
     */
    private int selectMoreLeftPos = -1;


    public PopupViewFilterLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PopupViewFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopupViewFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化布局
     *
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read first, because initTimePicker below depends on showSfm, and the
        // closing lines depend on showString and isShowImg.
        initAttributes(context, attrs);
        mContext = context;
        parentView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_popup_filter, null, false);
        addView(parentView);
        linearLayout = parentView.findViewById(R.id.layout_title);
        showText = parentView.findViewById(R.id.tv_show_text);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_popup, null, false);
        singleRecyclerView = popupView.findViewById(R.id.recycleview);
        multiLeftRecyclerView = popupView.findViewById(R.id.recycleview_left);
        multiRightRecyclerView = popupView.findViewById(R.id.recycleview_right);
        bottomView = popupView.findViewById(R.id.empty_view);

        singleAdapter = new SingleFilterAdapter(mContext, singlePopupItemBeanList);
        singleAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (PopupItemBean item : singlePopupItemBeanList) {
                    item.setSelect(false);
                }
                // Click positions are taken as one past the list index, so position 1 maps to the
                // first item and position - 1 is passed on to the listener.
                PopupItemBean item = singlePopupItemBeanList.get(position - 1);
                item.setSelect(true);
                singleAdapter.notifyDataSetChanged();
                setShowText(StringUtil.convertStringIfNull(item.getObjectName()));

                // popupWindow is created later in initView, but this runs only on a user click,
                // after construction has finished.
                popupWindow.dismiss();
                if (onPopupViewItemClickListener != null) {
                    onPopupViewItemClickListener.onItemClick(view, position - 1);
                }
            }
        });
        initRecycleView(singleRecyclerView, singleAdapter);

        leftItemAdapter = new LeftItemAdapter(mContext, moreLeftItemBeanList);
        leftItemAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kept in a field so a later right-column click can report which left item it
                // belongs to.
                selectMoreLeftPos = position - 1;
                for (PopupItemBean item : moreLeftItemBeanList) {
                    item.setSelect(false);
                }
                moreLeftItemBeanList.get(selectMoreLeftPos).setSelect(true);
                leftItemAdapter.notifyDataSetChanged();
                if (onMoreFilterActionListener != null) {
                    onMoreFilterActionListener.onLeftClick(view, selectMoreLeftPos);
                }

            }
        });
        initRecycleView(multiLeftRecyclerView, leftItemAdapter);
        rightDataItemAdapter = new SingleFilterAdapter(mContext, moreRightDataList);
        rightDataItemAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (PopupItemBean item : moreRightDataList) {
                    item.setSelect(false);
                }
                moreRightDataList.get(position - 1).setSelect(true);
                rightDataItemAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                if (onMoreFilterActionListener != null) {
                    // leftPosition is -1 if no left item was ever selected or set by
                    // moreLeftAdapterNotifyDataSetChanged.
                    onMoreFilterActionListener.onRightClick(view, selectMoreLeftPos, position - 1);
                }
            }
        });
        initRecycleView(multiRightRecyclerView, rightDataItemAdapter);
        // Builds the picker with the default range of 1 January 1990 to now; setRangeDate rebuilds
        // it with another range.
        initTimePicker(null, null);

        popupWindow = new PopupWindow(popupView);
        popupWindow.setOutsideTouchable(true);
        // An outside-touchable PopupWindow needs a background drawable, even an empty one, for
        // outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                showText.setCompoundDrawables(null, null, drawable, null);
            }
        });

        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();

                // rect holds the title bar bounds from the last open, so a touch landing on the
                // title while the popup is open is flagged to the title layout before the popup
                // handles it.
                if (x >= rect.left
                        && x <= rect.right
                        && y >= rect.top
                        && y <= rect.bottom) {
                    // 点击在指定控件区域内
                    linearLayout.setClickDownDismiss(true);
                }
                // Returning false leaves the touch to the popup's own handling, including
                // outside-touch dismissal.
                return false;
            }
        });

        linearLayout.setOnClickLayoutListener(new AdapterPopupLayout.OnClickLayoutListener() {
            @Override
            public void onClick(View view) {
                // A set time listener switches the title to picker mode, so the popup lists are
                // not shown at all.
                if (onTimePickViewListener != null) {
                    timePickerView.show();

                } else {
                    if (onMoreClickListner != null) {
                        // The more-click listener runs before the popup is shown.
                        onMoreClickListner.onMoreClick(view);
                    }
                    showPopupView();
                }
                // Runs after either branch, so the open-state styling and the rect used by the
                // touch interceptor match the current position of the title bar.
                setShowPopupViewStatus();

            }
        });

        //点击外部dismiss popWindow
        bottomView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // bottomView fills the space below the lists inside the popup, so a tap there acts
                // as a tap outside.
                if (popupWindow != null && popupView.isShown()) {
                    popupWindow.dismiss();
                }
            }
        });

        if (!AppUtil.isEmpty(showString)) {
            showText.setText(showString);
        }
        // Only the idle arrow is applied here; the text color comes from the layout until the
        // first open and dismiss cycle.
        if (isShowImg) {

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            showText.setCompoundDrawables(null, null, drawable, null);

        }
    }

    private void setShowPopupViewStatus() {
        // Open-state styling: blue text and an up arrow tinted blue, the reverse of the dismiss
        // listeners.
        showText.setTextColor(mContext.getResources().getColor(R.color.blue));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj_up);
        DrawableUtil.tintDrawable(drawable, getResources().getColor(R.color.blue));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        showText.setCompoundDrawables(null, null, drawable, null);
        // Captures the title bar's global bounds at open time for the touch interceptor's hit
        // test.
        linearLayout.getGlobalVisibleRect(rect);
    }

   /**
    * Opens the picker from code as if the title had been tapped; without a time listener it does
    * nothing, so it cannot open the list popup.
    */
   public void initiativeShowPopupView(){
       if (onTimePickViewListener != null) {
           timePickerView.show();
           setShowPopupViewStatus();
       }
   }

    private void initRecycleView(SuperRecyclerView superRecycleView, BaseAdapter adapter) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecycleView.setLayoutManager(linearLayoutManager);
        // Both lists are fixed menus, so pull-to-refresh and load-more are switched off.
        superRecycleView.setLoadMoreEnabled(false);
        superRecycleView.setRefreshEnabled(false);
        superRecycleView.setAdapter(adapter);

    }

    /**
     * 初始化年月日选择器
     */
    private void initTimePicker(Calendar startCalendar, Calendar endCalendar) {

        // A null start means 1 January 1990; month 0 is January in Calendar.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.set(1990, 0, 1);
        }

        if (endCalendar == null) {
            // A null end means the current moment, so future dates cannot be picked.
            endCalendar = Calendar.getInstance();

        }
        boolean[] type;
        // The type array follows the picker's wheel order of year, month, day, hour, minute and
        // second. In time-only mode the three date wheels are hidden and only the flagged time
        // wheels show. Otherwise year and month always show, and day is hidden only by
        // ONLY_SHOW_MONTH. For example, showSfm 0x1110 gives false, false, false, true, true,
        // false.
        boolean onlySj = (showSfm & ONLY_SHOW_TIME) == ONLY_SHOW_TIME;
        if (onlySj) {
            type = new boolean[]{false ,false, false, (showSfm & SHOW_HOUR) == SHOW_HOUR, (showSfm & SHOW_MINUTE) == SHOW_MINUTE, (showSfm & SHOW_SECOND) == SHOW_SECOND};
        } else {
            type = new boolean[]{true,true, !onlySj && (showSfm & ONLY_SHOW_MONTH) != ONLY_SHOW_MONTH, (showSfm & SHOW_HOUR) == SHOW_HOUR, (showSfm & SHOW_MINUTE) == SHOW_MINUTE, (showSfm & SHOW_SECOND) == SHOW_SECOND};
        }
        timePickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with the current dateFormatDefault, so a format set after construction
                // still applies to later selections.
                setShowText(DateUtil.getDateStringGiven(date, dateFormatDefault));
                if (onTimePickViewListener != null) {
                    onTimePickViewListener.onTimePickSelect(date, v);
                }
            }

        })
                .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView finish = v.findViewById(R.id.tv_finish);
                        finish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the current wheel values to the
                                // OnTimeSelectListener above, then the dialog is closed, since the
                                // custom layout has its own finish button.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(type)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(false)
                .isDialog(true)
                .setRangDate(startCalendar, endCalendar);

        timePickerView = timePickerBuilder.build();
        Dialog mDialog = timePickerView.getDialog();
        // Each rebuild resets the selected date to now, so a date set earlier through
        // setDefaultDate must be set again after setRangeDate.
        setDefaultDate(Calendar.getInstance());
        if (mDialog != null) {
            // The same idle-state reset as the popup's dismiss listener, so closing the picker
            // also restores black text and the down arrow.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    showText.setTextColor(mContext.getResources().getColor(R.color.text_show_black));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.road_icon_sj);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    showText.setCompoundDrawables(null, null, drawable, null);
                }
            });
            // Stretches the picker content to full width with no side margins and pins it to the
            // bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style
                        .picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    /**
     * 设置日期范围
     *
     * @param startCalendar
     */
    public void setRangeDate(Calendar startCalendar) {
        // Keeps the given start and uses now as the end.
        setRangeDate(startCalendar, null);
    }

    /**
     * 设置日期范围
     *
     * @param startCalendar
     * @param endCalendar
     */
    public void setRangeDate(Calendar startCalendar, Calendar endCalendar) {
        // Replaces the whole picker instead of changing its range, so the previous dialog and its
        // settings are discarded.
        initTimePicker(startCalendar, endCalendar);
    }

    /**
     * 单选筛选adapter-更新数据
     */
    public void singleAdapterNotifyDataSetChanged(List<? extends PopupItemBean> pageItemBeanList) {
        // The list is copied into the adapter's own backing list, so the caller's list object is
        // not kept.
        if (singleAdapter != null) {
            singlePopupItemBeanList.clear();
            singlePopupItemBeanList.addAll(pageItemBeanList);
            singleAdapter.notifyDataSetChanged();
            boolean isSelect = false;
            // The first selected item in list order supplies the label; any later selected items
            // are left as they are.
            for (PopupItemBean item : singlePopupItemBeanList) {
                if (item.isSelect()) {
                    setShowText(StringUtil.convertStringIfNull(item.getObjectName()));
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                // With no selected item, the first item becomes selected; with an empty list, the
                // title shows the no-data text. Either way setShowText also closes the popup.
                if (!singlePopupItemBeanList.isEmpty()) {
                    singlePopupItemBeanList.get(0).setSelect(true);
                    setShowText(StringUtil.convertStringIfNull(singlePopupItemBeanList.get(0).getObjectName()));
                } else {
                    setShowText("暂无数据");
                }
            }
        }
    }

    /**
     * 单选筛选adapter-更新数据
     */
    public void singleAdapterNotifyData(List<? extends PopupItemBean> pageItemBeanList) {
        // Replaces the data but leaves the title text and the selection flags as they are.
        if (singleAdapter != null) {
            singlePopupItemBeanList.clear();
            singlePopupItemBeanList.addAll(pageItemBeanList);
            singleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 单选筛选adapter-更新数据
     */
    public void singleAdapterNotifyDataSetChanged() {
        // Only redraws; use it after changing selection flags on items already in the list.
        if (singleAdapter != null) {
            singleAdapter.notifyDataSetChanged();
        }
    }

    public void moreLeftAdapterNotifyDataSetChanged(List<? extends PopupItemBean> leftList, List<? extends PopupItemBean> rightList) {
        if (leftItemAdapter != null) {
            moreLeftItemBeanList.clear();
            moreLeftItemBeanList.addAll(leftList);
            // The first left item is marked selected and made the current left position, but flags
            // already set on other items are not cleared. An empty list keeps the previous
            // selectMoreLeftPos.
            if (!leftList.isEmpty()) {
                selectMoreLeftPos = 0;
                moreLeftItemBeanList.get(0).setSelect(true);
            }

            leftItemAdapter.notifyDataSetChanged();
        }
        // The right column is replaced even if the left adapter is missing, so the two columns are
        // updated together.
        moreRightAdapterNotifyDataSetChanged(rightList);
    }

    public void moreLeftAdapterNotifyDataSetChanged() {
        if (leftItemAdapter != null) {

            // Only redraws the left column; the stored left position is not changed.
            leftItemAdapter.notifyDataSetChanged();
        }
    }

    public void moreRightAdapterNotifyDataSetChanged(List<? extends PopupItemBean> rightList) {
        if (rightDataItemAdapter != null) {
            // Replaces the right column without changing any selection flag, and selectMoreLeftPos
            // stays as it was.
            moreRightDataList.clear();
            moreRightDataList.addAll(rightList);
            rightDataItemAdapter.notifyDataSetChanged();
        }

    }

    public void moreRightAdapterNotifyDataSetChanged() {
        if (rightDataItemAdapter != null) {
            rightDataItemAdapter.notifyDataSetChanged();
        }

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet the defaults apply: a null label, no arrow and showSfm 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PopupViewFilterLayout, 0, 0);
        if (array == null) {
            return;
        } else {
            try {
                showString = array.getString(R.styleable.PopupViewFilterLayout_show_text_str);
                isShowImg = array.getBoolean(R.styleable.PopupViewFilterLayout_is_show_filter_img, false);
                showSfm = array.getInteger(R.styleable.PopupViewFilterLayout_show_sfm_type, 0);
            } catch (Exception e) {
                AppLog.e(TAG, e.toString());
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                array.recycle();
            }
        }
    }

    public void showPopupView() {
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Below API 24 the window fills the screen; from API 24 its height is computed to reach
        // from under the title bar to the bottom of the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setHeight(generatePopupViewHeight(linearLayout));
        }
        // Anchored below the title bar, so the popup drops down from it.
        popupWindow.showAsDropDown(linearLayout);

    }

    private int generatePopupViewHeight(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: screen height 1920, view top at 300, view height 120 and navigation bar 0 give
        // 1920 - 300 - 120 + 0 = 1500 pixels.
        return UIUtil.getScreenHeight(mContext) - location[1] - v.getHeight() + UIUtil.getNavigationBarHeight(mContext);
    }

    /**
     * Also dismisses the popup, so it must not run before popupWindow is created; every selection
     * path closes the popup through here.
     */
    public void setShowText(String text) {
        showText.setText(text);
        popupWindow.dismiss();
    }

    public String getShowText() {
        return showText.getText().toString();
    }

    /**
     * 设置默认的日期
     *
     * @param date
     */
    public void setDefaultDate(Calendar date) {
        // Ignored until the picker exists; initTimePicker and every setRangeDate reset it to now.
        if (timePickerView != null) {
            timePickerView.setDate(date);
        }
    }


    public void setOnPopupViewItemClickListener(OnPopupViewItemClickListener onPopupViewItemClickListener) {

        this.onPopupViewItemClickListener = onPopupViewItemClickListener;
    }


    public void setOnMoreFilterActionListener(OnMoreFilterActionListener onMoreFilterActionListener) {
        this.onMoreFilterActionListener = onMoreFilterActionListener;
    }

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    public OnMoreClickListener getOnMoreClickListner() {
        return onMoreClickListner;
    }

    public void setOnMoreClickListner(OnMoreClickListener onMoreClickListner) {

        this.onMoreClickListner = onMoreClickListner;
    }


    public void setDateFormatDefault(String dateFormatDefault) {
        this.dateFormatDefault = dateFormatDefault;
    }

    /**
     * Callback for the single-choice list; position is the zero-based index into the list last
     * passed in.
     */
    public interface OnPopupViewItemClickListener {

        void onItemClick(View view, int position);

    }

    /**
     * Callbacks for the two-column list: a left click reports the new left index, and a right
     * click reports both the stored left index and the zero-based right index.
     */
    public interface OnMoreFilterActionListener {
        void onLeftClick(View view, int leftPosition);

        void onRightClick(View view, int leftPosition, int rightPosition);

    }

    /**
     * Setting this listener switches the title click to the date picker; it receives the chosen
     * date after the title label has been updated.
     */
    public interface OnTimePickViewListener {
        void onTimePickSelect(Date date, View view);
    }

    /**
     * Called on every title click in list mode, before the popup is shown.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
