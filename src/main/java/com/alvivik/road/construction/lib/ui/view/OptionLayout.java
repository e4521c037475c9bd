/*
 * Builds a labelled form row with a title, an optional red marker, a content text field and a
 * right-side icon, configured from XML attributes or constructor arguments. The select mode sets
 * how it behaves. In mode 0 the field is typed into directly. In the other modes the field is
 * disabled, and taps on the content area open a wheel options picker or a date-time picker, or go
 * to a click listener. initAttribute must run before initView, because the pickers are built from
 * the attribute values before the inflated views are styled. Picker results reach callers only
 * through the listener interfaces set on the instance.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.dialoghelper.CustomClickDialog;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * T is the element type of the list shown by the single-select options picker;
 * notifyDataSetChanged fills that list.
 */
public class OptionLayout<T> extends LinearLayout {

    /**
     * Select mode values: 0 makes the field editable, 1 uses the options picker, 3 uses the time
     * picker, and NONE_CLICK (4) forwards taps to onItemClickListener.
     */
    private static final int SELECT_MODE_NONE = 0;
    private static final int SELECT_MODE_SINGLE = 1;
    private static final int SELECT_MODE_TIME = 3;
    private LinearLayout contentView;
    private TextView textTitle;
    private LinearLayout editLayout;
    private NoInterceptEventEditText editText;
    private ImageView arrowImg;
    private LinearLayout contentLayout;
    private Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_close);
    private boolean isHideTitle = false;
    /**
     * Holds the content alignment, not a select mode: 0 aligns right, 1 centres, 2 aligns left
     * with a 10dp margin; the SELECT_MODE constants are reused only as the numbers 0 and 1.
     */
    private int gravity = SELECT_MODE_NONE;
    private int textsize = 14;
    private int titleSize = 14;
    private String strTitle;
    private boolean isHideRightArrow = false;
    private int selectMode = SELECT_MODE_NONE;
    /**
     * Text size passed to the time picker wheels, read from option_time_textsize.
     */
    private int timeSize = 19;
    /**
     * Vertical padding values are in dp and are converted to pixels in initView.
     */
    private int paddingtop = 10;
    private int paddingbottom = 10;
    private Drawable bgDrawable;
    private LinearLayout bgLayout;
    /**
     * -1 keeps the layout's own input type; 1 selects long-message text and 2 selects decimal
     * numbers.
     */
    private int inputType = -1;
    private int NONE_CLICK = 4;
    private Drawable drawableRight;
    private View bottomView;
    private boolean hideBottomView = false;
    private boolean isBlod = false;
    /**
     * Chooses which time columns are shown; initTimePickViewDialog maps 0, 1, 2 and any other
     * value to column sets.
     */
    private int timeMode = 0;
    /**
     * The options picker is built only when this is 0.
     */
    private int singleSelectMode = 0;
    private int titleColor = Color.parseColor("#A3A3A3");
    private boolean isShowVipointRed = false;
    private TextView textVipoint;
    private int editTextcolor = Color.parseColor("#444444");
    private int editHintcolor = Color.parseColor("#A0A0A0");

    public CustomSelectClick customSelectClick;

    public interface MultipleChoiceListener {
        void onSingleSelect(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private OnPickerEmptySelectListener onPickerEmptySelectListener;

    public OnPickerEmptySelectListener getOnPickerEmptySelectListener() {
        return onPickerEmptySelectListener;
    }

    public void setOnPickerEmptySelectListener(OnPickerEmptySelectListener onPickerEmptySelectListener) {
        this.onPickerEmptySelectListener = onPickerEmptySelectListener;
    }

    private OnPickClickListener onPickClickListener;

    public void setOnPickClickListener(OnPickClickListener onPickClickListener) {
        this.onPickClickListener = onPickClickListener;
    }

    public OptionLayout(Context context) {
        super(context);
        initAttribute(context, null);
        initView(context);
    }

    /**
     * selectMode and isHideRightArrow are assigned after initAttribute and before initView, so
     * these arguments replace the attribute values and still control which picker is built.
     */
    public OptionLayout(Context context, int selectMode, boolean isHideRightArrow) {
        super(context);
        initAttribute(context, null);
        this.selectMode = selectMode;
        this.isHideRightArrow = isHideRightArrow;
        initView(context);
    }

    public OptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context, attrs);
        initView(context);
    }

    public OptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        initView(context);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // With a null AttributeSet the returned array still gives each getter its default, so the
        // code-only constructors also pass through here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptionLayout, 0, 0);
        if (typedArray == null)
            return;
        try {
            selectMode = typedArray.getInt(R.styleable.OptionLayout_opt_select_mode, SELECT_MODE_NONE);
            strTitle = typedArray.getString(R.styleable.OptionLayout_option_title_name);
            editHint = typedArray.getString(R.styleable.OptionLayout_option_content_hint);
            isHideRightArrow = typedArray.getBoolean(R.styleable.OptionLayout_option_hide_right_arrow, isHideRightArrow);
            isHideTitle = typedArray.getBoolean(R.styleable.OptionLayout_option_hide_title, isHideTitle);
            isShowVipointRed = typedArray.getBoolean(R.styleable.OptionLayout_option_is_vip_point, isShowVipointRed);
            editTextcolor = typedArray.getColor(R.styleable.OptionLayout_option_edit_textcolor, editTextcolor);
            editHintcolor = typedArray.getColor(R.styleable.OptionLayout_option_edit_hintcolor, editHintcolor);
            gravity = typedArray.getInt(R.styleable.OptionLayout_option_content_gravity, gravity);
            bgDrawable = typedArray.getDrawable(R.styleable.OptionLayout_option_bg_drawable);
            textsize = typedArray.getInteger(R.styleable.OptionLayout_option_content_size, textsize);
            titleSize = typedArray.getInteger(R.styleable.OptionLayout_option_title_size, titleSize);
            rightDrawable = typedArray.getDrawable(R.styleable.OptionLayout_option_right_drawable);
            paddingtop = typedArray.getInteger(R.styleable.OptionLayout_option_padding_top, paddingtop);
            paddingbottom = typedArray.getInteger(R.styleable.OptionLayout_option_padding_bottom, paddingbottom);
            timeMode = typedArray.getInteger(R.styleable.OptionLayout_option_time_mode, timeMode);
            singleSelectMode = typedArray.getInteger(R.styleable.OptionLayout_option_single_select_mode, singleSelectMode);
            timeSize = typedArray.getInteger(R.styleable.OptionLayout_option_time_textsize, timeSize);
            inputType = typedArray.getInt(R.styleable.OptionLayout_input_number_type, inputType);
            drawableRight = typedArray.getDrawable(R.styleable.OptionLayout_option_right_edit_drawable);
            hideBottomView = typedArray.getBoolean(R.styleable.OptionLayout_option_is_hide_bottom_view, hideBottomView);
            isBlod = typedArray.getBoolean(R.styleable.OptionLayout_option_is_content_blod, isBlod);
            titleColor = typedArray.getColor(R.styleable.OptionLayout_option_title_name_color, titleColor);
            isCyclic = typedArray.getBoolean(R.styleable.OptionLayout_option_is_cyclic, isCyclic);
        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws while reading an
            // attribute.
            typedArray.recycle();
        }
    }

    private String editHint;
    private Context mContext;

    private void initView(Context context) {
        mContext = context;
        // The pickers are created before inflation because they depend only on attribute fields
        // such as timeMode, isCyclic and timeSize, not on the row's views.
        if (selectMode == SELECT_MODE_SINGLE) {
            initCustomPickerDialog(context);
        } else if (selectMode == SELECT_MODE_TIME) {
            initTimePickViewDialog(context);
        }
        // Inflated without a parent, then added with MATCH_PARENT width so the row spans this
        // layout horizontally.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_option, null, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(contentView, layoutParams);
        textTitle = contentView.findViewById(R.id.text_title_name);
        textVipoint = contentView.findViewById(R.id.text_vip_point);
        editLayout = contentView.findViewById(R.id.lin_edit_content);
        editText = contentView.findViewById(R.id.edit_content);
        arrowImg = contentView.findViewById(R.id.img_opstion);
        contentLayout = contentView.findViewById(R.id.lin_content_layout);
        bgLayout = contentView.findViewById(R.id.lin_option_bg);
        bottomView = contentView.findViewById(R.id.view_option_bottom);
        // The bottom divider stays hidden only when a background drawable is given and
        // hideBottomView is true; if hideBottomView is false, the next check makes it visible
        // again.
        if (bgDrawable != null) {
            bgLayout.setBackground(bgDrawable);
            bottomView.setVisibility(View.GONE);
        }
        if (!hideBottomView) {
            bottomView.setVisibility(View.VISIBLE);
        }
        if (isShowVipointRed) {
            textVipoint.setVisibility(View.VISIBLE);
        }
        // Horizontal padding is fixed at 5dp and vertical padding comes from the attributes; for
        // example, paddingtop 10 at density 2 gives 20px.
        bgLayout.setPadding(DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingtop), DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(paddingbottom));
        if (gravity == SELECT_MODE_NONE) {
            editLayout.setGravity(Gravity.RIGHT | Gravity.CENTER);
            editText.setGravity(Gravity.RIGHT | Gravity.CENTER);
        } else if (gravity == SELECT_MODE_SINGLE) {
            editLayout.setGravity(Gravity.CENTER);
            editText.setGravity(Gravity.CENTER);
        } else if (gravity == 2) {
            editLayout.setGravity(Gravity.LEFT | Gravity.CENTER);
            editText.setGravity(Gravity.LEFT | Gravity.CENTER);
            // Left alignment also adds a 10dp left margin to the field; the cast expects the
            // field's layout params to be LinearLayout params.
            LinearLayout.LayoutParams contentParams = (LayoutParams) editText.getLayoutParams();
            contentParams.leftMargin = DisplayUtil.dpTopx(10);
            editText.setLayoutParams(contentParams);
        }

        if (isHideTitle) {
            textTitle.setVisibility(View.GONE);
        }
        arrowImg.setImageDrawable(rightDrawable);
        if (isHideRightArrow) {
            arrowImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(strTitle)) {
            textTitle.setText(strTitle);
        }
        textTitle.setTextColor(titleColor);
        // Sizes are applied in sp, so a value of 14 scales with the user's font setting.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        editText.setTextColor(editTextcolor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        editText.setHintTextColor(editHintcolor);
        if (isBlod) {
            editText.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            editText.setCompoundDrawables(null, null, drawableRight, null);
            editText.setCompoundDrawablePadding(DisplayUtil.dpTopx(2));
        }
        if (inputType == 1) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
        } else if (inputType == 2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
        // Mode 0 keeps the field enabled and typed into directly, so no click listener is attached
        // to the content area.
        if (selectMode == SELECT_MODE_NONE) {
            editText.setInterceptEvent(true);
            editText.setEnabled(true);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The text colour is reapplied on each change, so a colour set through
                    // setEditColor lasts only until the next edit.
                    editText.setTextColor(editTextcolor);
                    String result = s.toString();
                    showRightImage(result);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // In every other mode the field is disabled, and taps are handled by the content
            // layout's click listener.
            editText.setInterceptEvent(false);
            editText.setEnabled(false);
            contentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectMode is read when the tap happens, so a later setSelectMode changes
                    // which branch runs here but not whether the field is editable.
                    if (selectMode == SELECT_MODE_SINGLE) {
                        // When no options are loaded, onPickClickListener is tried first, then
                        // onPickerEmptySelectListener, and a toast is shown only when neither is
                        // set.
                        if (dataList.isEmpty()) {
                            if (onPickClickListener != null) {
                                onPickClickListener.onClick(v);
                            } else {
                                if (onPickerEmptySelectListener != null) {
                                    onPickerEmptySelectListener.showEmpty(v);
                                } else {
                                    AppUtil.toast(mContext, "暂无数据");
                                }

                            }
                        } else {
                            optionsPickerView.show();

                        }
                    } else if (selectMode == SELECT_MODE_TIME) {
                        // The time picker opens only when a time listener is registered, since a
                        // chosen date reaches callers only through it.
                        if (onTimePickViewListener != null && timePickerView != null) {
                            timePickerView.show();
                        }
                    } else if (selectMode == NONE_CLICK) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v);
                        }
                    }
                }
            });
        }
        // Runs once so that the arrow icon is set for any text already in the field after
        // inflation.
        showRightImage(editText.getText().toString());
    }

    private void showRightImage(String result) {
        if (rightDrawable != null) {
            arrowImg.setImageDrawable(rightDrawable);
        }
    }

    private OptionsPickerView optionsPickerView;
    private TimePickerView timePickerView;
    /**
     * Owned by this view: notifyDataSetChanged copies the caller's items into it, and it also
     * serves as the emptiness check on tap.
     */
    private List<T> dataList = new ArrayList<>();
    /**
     * The date range starts as null and is set only through setDateRange, which rebuilds the time
     * picker.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    private boolean isCyclic = false;

    /**
     * Builds the options picker as a bottom dialog with a custom layout whose finish button
     * confirms the selection; choices go to onItemSelectListener with the three column indexes.
     */
    private void initCustomPickerDialog(Context context) {
        if (singleSelectMode == 0) {
            optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(options1, options2, options3, v);
                    }
                }
            }).setOutSideCancelable(true)
                    .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = (TextView) v.findViewById(R.id.tv_option_finish);
                            tvFinish.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData sends the current wheel positions to the
                                    // OnOptionsSelectListener before the dialog is dismissed.
                                    optionsPickerView.returnData();
                                    optionsPickerView.dismiss();
                                }
                            });
                        }
                    }).isDialog(true)
                    .setCyclic(false, false, false)
                    .build();
        }
        // The dialog container is made the screen width minus 30dp and anchored at the bottom; for
        // example, a 1080px screen at density 3 gives 1080 - 90 = 990px.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 30)
                    , LayoutParams.WRAP_CONTENT
                    , Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void initTimePickViewDialog(Context context) {
        // Columns are ordered year, month, day, hour, minute, second: mode 0 shows the date, 1
        // adds hours and minutes, 2 adds seconds, and any other value shows the date plus the
        // hour.
        boolean[] type = null;
        if (timeMode == 0) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (timeMode == 1) {
            type = new boolean[]{true, true, true, true, true, false};
        } else if (timeMode == 2) {
            type = new boolean[]{true, true, true, true, true, true};
        } else {
            type = new boolean[]{true, true, true, true, false, false};
        }

        // Each call builds a new picker and replaces the field, so the finish button and the click
        // handler always use the latest instance.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onTimePickViewListener != null) {
                    onTimePickViewListener.onTimePickSelect(date, v);
                }
            }
        })
                .setContentTextSize(timeSize)
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier((float) 1.3)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(isCyclic)
                .isDialog(true)
                .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setRangDate(startCalendar, endCalendar)
                .build();
        // Unlike the options picker, the time picker's container fills the full width with zero
        // side margins and slides in from the bottom.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private OnTimePickViewListener onTimePickViewListener;

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
    }

    public interface OnTimePickViewListener {
        void onTimePickSelect(Date date, View view);
    }

    public interface OnItemSelectListener {
        void onItemSelect(int options1, int options2, int options3, View view);
    }

    public interface OnItemClickListener {
        void onClick(View view);
    }

    public interface OnPickerEmptySelectListener {
        void showEmpty(View view);
    }

    public interface OnPickClickListener {
        void onClick(View view);
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * Changes only how taps are routed; the pickers and the field's enabled state were already
     * fixed in initView.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setHideRightArrow(boolean isHide) {
        if (isHide) {
            arrowImg.setVisibility(View.GONE);
        } else {
            arrowImg.setVisibility(View.VISIBLE);
        }
    }

    public String getTitleName() {
        return strTitle;
    }

    /**
     * Turns the field's touch handling and its visible cursor on or off together.
     */
    public void setFoucus(boolean isFoucus) {
        editText.setInterceptEvent(isFoucus);
        editText.setCursorVisible(isFoucus);
    }

    /**
     * 设置标题名字
     *
     * @param title
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }
    }

    /**
     * 设置编辑框的提示字符
     *
     * @param hint
     */
    public void setEditHintText(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
    }

    /**
     * 设置编辑框的内容文字
     *
     * @param content
     */
    public void setEditText(String content) {
        // Empty or null content clears the field. The configured text colour is reapplied only
        // when there is text.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setTextColor(editTextcolor);
        } else {
            editText.setText("");
        }
        showRightImage(content);
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setEditColor(int color) {
        editText.setTextColor(color);
    }

    /**
     * Requires the options picker, which exists only when single-select mode built it. The
     * caller's list is copied after clearing, so later changes to it do not reach the picker.
     */
    public void notifyDataSetChanged(List<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        optionsPickerView.setPicker(this.dataList);
    }


    /**
     * 编辑框设置不可编辑，单行显示，超出部分在末尾省略
     */
    public void setEllipsize() {
        // Removing the key listener stops keyboard input, while the text can still be set in code.
        editText.setKeyListener(null);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Stores the bounds and rebuilds the time picker so they take effect; mContext must already be
     * set by initView.
     */
    public void setDateRange(Calendar startCalendar, Calendar endCalendar) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        initTimePickViewDialog(mContext);
    }

    /**
     * Opens the options picker directly, skipping the empty-list handling used on tap.
     */
    public void showPickVerView() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    public OptionLayout<T> setOnCustomSelect(CustomSelectClick customSelectClick) {
        this.customSelectClick = customSelectClick;
        return this;
    }

    /**
     * setOnCustomSelect must be called first, because the chosen item is passed to
     * customSelectClick without a null check.
     */
    public void selectDialog(Context mContext, List<String> itemList, String title) {
        new CustomClickDialog(mContext, itemList)
                .setTitle(title)
                .setOnClickCommitListener(new CustomClickDialog.OnClickCommitListener() {
                    @Override
                    public void onSelectItem(int position, String text) {
                        customSelectClick.onSelectItem(position, text);
                    }
                })
                .show();
    }

    public interface CustomSelectClick {
        void onSelectItem(int position, String text);
    }
}
