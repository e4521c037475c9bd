/*
 * Form row whose behaviour is recomputed from its fields rather than fixed at creation. initView
 * reads the XML attributes, inflates the row, wires the click and text listeners and ends in
 * applyAction. Every listener setter and setEnable run applyAction again, because under auto the
 * action depends on which listeners are set. Taps on the row, the value and the right image all
 * meet in onRowClick, which dispatches on currentAction. The pickers are built on first use and
 * then kept, and updateRightImg refreshes the arrow or clear button after each change of text,
 * state or listener.
 */
package com.alvivik.road.construction.lib.ui.view.form;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectBean;
import com.alvivik.road.construction.lib.ui.view.dialog.MultiSelectDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One row of a form: a title (with a red star when the field is required), the value, and on the
 * right an arrow or a clear button. What the value does depends on the action:
 * <ul>
 * <li>input: the value is typed in (plain text or a number, see setFilter);</li>
 * <li>select: a tap opens a list picker with the items of notifyDataSetChanged; the choice goes to
 * OnPickerDialogItemSelectListener (empty list: OnPickerEmptySelectListener, or a "暂无数据" toast);</li>
 * <li>time: a tap opens a date picker (columns from form_time_type, range from setRangeDate); the
 * date goes to OnTimePickViewListener;</li>
 * <li>multi_select: a tap opens the multi select dialog over the beans of notifyMultiDataSetChanged;
 * its 确定 calls OnMultiSelectDialogListener.onFinishSelect, the caller reads the selected flags;</li>
 * <li>custom: a tap calls OnCustomEventListener.onClickEvent;</li>
 * <li>show: the value is only shown.</li>
 * </ul>
 * The action comes from the attribute form_action_type; left at "auto" it follows the listener the
 * screen sets (time, select, multi select, custom), and a row without any is an input. The callers
 * write the chosen value themselves with setShowText and read it with getEditTextContent.
 * With an OnClickRightImgListener, a filled row shows a clear button instead of the arrow: it
 * empties the value and tells the listener.
 */
public class FormActionLayout extends LinearLayout {

    /**
     * actionType holds the integer from form_action_type or from the code constructor and is
     * compared against these, so those numbers must match.
     */
    public static final int ACTION_AUTO = -1;
    public static final int ACTION_INPUT = 0;
    public static final int ACTION_SELECT = 1;
    public static final int ACTION_TIME = 2;
    public static final int ACTION_MULTI_SELECT = 3;
    public static final int ACTION_CUSTOM = 4;
    public static final int ACTION_SHOW = 5;

    /**
     * Only these two input kinds exist; the code constructor maps any other number to text.
     */
    private static final int INPUT_NUMBER = 0;
    private static final int INPUT_TEXT = 1;

    /**
     * Selects an entry in the tables of timeColumns and timePattern; an unknown value falls back
     * to a plain date.
     */
    private static final int TIME_DATE = 0;
    private static final int TIME_MINUTE = 1;
    private static final int TIME_HOUR = 2;
    private static final int TIME_SECOND = 3;
    private static final int TIME_MONTH = 4;

    /**
     * Grey is the normal hint colour. Red marks a missing required value and goes back to grey
     * once text appears.
     */
    private static final int COLOR_HINT = Color.parseColor("#A0A0A0");
    private static final int COLOR_REQUIRED = Color.parseColor("#F5475B");

    private LinearLayout layoutContainer;
    private TextView tvImportant;
    private TextView tvItemName;
    private EditText editContent;
    private ImageView imgRight;
    private View viewDivider;

    /**
     * Auto until form_action_type or the code constructor sets an action.
     */
    private int actionType = ACTION_AUTO;
    private int inputType = INPUT_TEXT;
    private int timeType = TIME_DATE;
    private String itemName;
    private String hint;
    private boolean isImportant;
    /**
     * When false, the right image is hidden in every state, including the clear button.
     */
    private boolean showRightImg = true;
    private boolean contentLeft;
    private boolean enable = true;
    private boolean signedInput;
    /**
     * Applied to the value by setShowText and setEnable.
     */
    private int contentColor = Color.parseColor("#333333");

    /**
     * This same list object is handed to the picker through setPicker, so its contents are
     * replaced in place rather than the list being swapped.
     */
    private final List<Object> dataList = new ArrayList<>();
    /**
     * -1 means nothing is chosen. The picker and setSelectedPosition set it; clearing or a shorter
     * list resets it.
     */
    private int selectedPosition = -1;
    private OptionsPickerView<Object> optionsPickerView;
    private TimePickerView timePickerView;
    /**
     * Read only when the date picker is built, which is why setRangeDate drops a picker that
     * already exists.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private MultiSelectDialog multiSelectDialog;

    private OnTimePickViewListener onTimePickViewListener;
    private OnPickerDialogItemSelectListener onPickerDialogItemSelectListener;
    private OnPickerEmptySelectListener onPickerEmptySelectListener;
    private OnMultiSelectDialogListener onMultiSelectDialogListener;
    private OnCustomEventListener onCustomEventListener;
    private OnClickRightImgListener onClickRightImgListener;
    private EditTextWatchListener editTextWatchListener;

    public FormActionLayout(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * A typed-in row made from code: contentGravity 0 puts the value on the right, 1 on the left;
     * inputType 0 takes numbers (with decimals), 1 any text.
     */
    public FormActionLayout(Context context, int contentGravity, int inputType) {
        super(context);
        // These fields are set before initView, which keeps them because attrs is null and the
        // attribute block is skipped.
        this.actionType = ACTION_INPUT;
        this.contentLeft = contentGravity == 1;
        this.inputType = inputType == INPUT_NUMBER ? INPUT_NUMBER : INPUT_TEXT;
        initView(context, null);
    }

    public FormActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FormActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        float titleWeight = 1f;
        float contentWeight = 2f;
        // 0 keeps the text size from the inflated layout.
        int textSize = 0;
        Drawable background = null;
        boolean showDivider = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormActionLayout);
            try {
                // Each attribute defaults to the field's current value, so an absent attribute
                // leaves the initial setting.
                actionType = a.getInt(R.styleable.FormActionLayout_form_action_type, actionType);
                inputType = a.getInt(R.styleable.FormActionLayout_form_input_type, inputType);
                timeType = a.getInt(R.styleable.FormActionLayout_form_time_type, timeType);
                itemName = a.getString(R.styleable.FormActionLayout_form_item_name);
                hint = a.getString(R.styleable.FormActionLayout_form_hint);
                isImportant = a.getBoolean(R.styleable.FormActionLayout_form_is_important, false);
                showRightImg = a.getBoolean(R.styleable.FormActionLayout_form_show_right_img, true);
                // Value 1 puts the value on the left; any other value keeps it right-aligned.
                contentLeft = a.getInt(R.styleable.FormActionLayout_form_content_gravity, 0) == 1;
                titleWeight = a.getFloat(R.styleable.FormActionLayout_form_title_weight, titleWeight);
                contentWeight = a.getFloat(R.styleable.FormActionLayout_form_content_weight, contentWeight);
                textSize = a.getInt(R.styleable.FormActionLayout_form_text_size, 0);
                background = a.getDrawable(R.styleable.FormActionLayout_form_background);
                showDivider = a.getBoolean(R.styleable.FormActionLayout_form_show_divider, true);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.road_form_item_action_layout, this, true);
        layoutContainer = findViewById(R.id.layout_form_container);
        tvImportant = findViewById(R.id.tv_form_important);
        tvItemName = findViewById(R.id.tv_form_item_name);
        editContent = findViewById(R.id.edit_form_content);
        imgRight = findViewById(R.id.img_form_right);
        viewDivider = findViewById(R.id.view_form_divider);

        tvItemName.setText(itemName == null ? "" : itemName);
        tvImportant.setVisibility(isImportant ? VISIBLE : GONE);
        editContent.setHint(hint);
        editContent.setHintTextColor(COLOR_HINT);
        editContent.setGravity((contentLeft ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        setWeight(titleWeight, contentWeight);
        if (textSize > 0) {
            setTextSize(textSize);
        }
        if (background != null) {
            layoutContainer.setBackground(background);
        }
        viewDivider.setVisibility(showDivider ? VISIBLE : GONE);

        layoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(v);
            }
        });
        // The value of a non-input row cannot take focus, so its own tap is forwarded here and
        // opens the picker like a tap anywhere on the row. The value of an input row handles its
        // tap by taking focus.
        editContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentAction() != ACTION_INPUT) {
                    onRowClick(v);
                }
            }
        });
        imgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the clear button is shown, the image clears the value instead of opening
                // the picker.
                if (isClearShown()) {
                    clearContent();
                } else {
                    onRowClick(v);
                }
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every change, including those from setShowText and clearContent, not
                // only for typing.
                if (editTextWatchListener != null) {
                    editTextWatchListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing resets a red required prompt to grey, so the hint looks normal if the
                // value is emptied again.
                if (s.length() > 0) {
                    editContent.setHintTextColor(COLOR_HINT);
                }
                updateRightImg();
            }
        });
        // Runs last, after the views are found and the listeners are in place.
        applyAction();
    }

    /**
     * The action in force: the attribute's, or for "auto" the one the listeners set call for.
     */
    private int currentAction() {
        // Order of precedence for auto: time, then select, multi select, custom, else input. A row
        // given both a time and a custom listener therefore acts as a date row.
        if (actionType != ACTION_AUTO) {
            return actionType;
        }
        if (onTimePickViewListener != null) {
            return ACTION_TIME;
        }
        if (onPickerDialogItemSelectListener != null) {
            return ACTION_SELECT;
        }
        if (onMultiSelectDialogListener != null) {
            return ACTION_MULTI_SELECT;
        }
        if (onCustomEventListener != null) {
            return ACTION_CUSTOM;
        }
        return ACTION_INPUT;
    }

    /**
     * Makes the value editable for an enabled input row and read-only otherwise.
     */
    private void applyAction() {
        int action = currentAction();
        // Only an enabled input row can be typed into. Otherwise the value cannot take focus,
        // shows no cursor and has no long-press menu, and TYPE_NULL keeps the soft keyboard from
        // opening.
        boolean typing = enable && action == ACTION_INPUT;
        editContent.setFocusable(typing);
        editContent.setFocusableInTouchMode(typing);
        editContent.setCursorVisible(typing);
        editContent.setLongClickable(typing);
        if (typing) {
            // A number row allows a decimal point; a minus sign is allowed only after setFilter
            // with a negative min.
            editContent.setInputType(inputType == INPUT_NUMBER
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                            | (signedInput ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0)
                    : InputType.TYPE_CLASS_TEXT);
        } else {
            editContent.setInputType(InputType.TYPE_NULL);
        }
        // Picked values may wrap over several lines; typed values stay on one line.
        editContent.setSingleLine(action == ACTION_INPUT);
        // Without a form_hint, the shown hint is reset to the default each time this runs, which
        // replaces a prompt from showInputRequiredPrompt. With a form_hint, the hint is left as it
        // is.
        if (TextUtils.isEmpty(hint)) {
            editContent.setHint(defaultHint(action));
        }
        // setOnClickListener in initView makes the container clickable, so this call must come
        // after it. It then turns clicks off for a disabled or show-only row.
        layoutContainer.setClickable(enable && action != ACTION_SHOW);
        updateRightImg();
    }

    /**
     * An input row gets "请输入" as its hint and a picking row gets "请选择"; showInputRequiredPrompt
     * appends the row's name to these.
     */
    private String defaultHint(int action) {
        if (action == ACTION_SHOW) {
            return "";
        }
        return action == ACTION_INPUT ? "请输入" : "请选择";
    }

    /**
     * The clear button needs a non-empty value on an enabled row. An input row also needs
     * setImgRight(true) and showRightImg; any other row needs an OnClickRightImgListener and must
     * not be show-only.
     */
    private boolean isClearShown() {
        int action = currentAction();
        if (!enable || TextUtils.isEmpty(editContent.getText())) {
            return false;
        }
        if (action == ACTION_INPUT) {
            return showRightImg && rightImgForInput;
        }
        return onClickRightImgListener != null && action != ACTION_SHOW;
    }

    /**
     * Set only by setImgRight; it decides whether an input row reserves and uses the right image.
     */
    private boolean rightImgForInput;

    /**
     * Three outcomes: hidden, clear icon or arrow. For an input row without the clear button, the
     * image is INVISIBLE after setImgRight(true), so its space stays and the value does not shift
     * when the icon appears; otherwise it is GONE.
     */
    private void updateRightImg() {
        int action = currentAction();
        if (!enable || action == ACTION_SHOW || !showRightImg) {
            imgRight.setVisibility(GONE);
            return;
        }
        if (isClearShown()) {
            imgRight.setImageResource(R.mipmap.road_icon_form_clear);
            imgRight.setVisibility(VISIBLE);
        } else if (action == ACTION_INPUT) {
            imgRight.setVisibility(rightImgForInput ? INVISIBLE : GONE);
        } else {
            imgRight.setImageResource(R.mipmap.road_icon_form_arrow);
            imgRight.setVisibility(VISIBLE);
        }
    }

    private void clearContent() {
        // setText fires the watcher, which refreshes the image and tells EditTextWatchListener.
        // The listener below runs last, so it reads an empty value.
        editContent.setText("");
        // The picker choice is forgotten along with the text.
        selectedPosition = -1;
        updateRightImg();
        if (onClickRightImgListener != null) {
            onClickRightImgListener.onClickRightImg();
        }
    }

    private void onRowClick(View v) {
        // A disabled row ignores every tap.
        if (!enable) {
            return;
        }
        switch (currentAction()) {
            case ACTION_TIME:
                hideKeyboard();
                showTimePicker();
                break;
            case ACTION_SELECT:
                hideKeyboard();
                // The veto comes before the empty-list check, so a vetoed row shows neither the
                // picker nor the empty message.
                if (onPickerDialogItemSelectListener != null && !onPickerDialogItemSelectListener.isNeedShowDialog()) {
                    return;
                }
                if (dataList.isEmpty()) {
                    if (onPickerEmptySelectListener != null) {
                        onPickerEmptySelectListener.showEmpty(v);
                    } else {
                        AppUtil.toast(getContext(), "暂无数据");
                    }
                } else {
                    ensureOptionsPicker();
                    optionsPickerView.show();
                }
                break;
            case ACTION_MULTI_SELECT:
                hideKeyboard();
                if (onMultiSelectDialogListener != null && !onMultiSelectDialogListener.isNeedShowDialog()) {
                    return;
                }
                // The dialog exists only after notifyMultiDataSetChanged; without it, or with an
                // empty list, only the toast is shown.
                if (multiSelectDialog == null || multiSelectDialog.isEmptyList()) {
                    AppUtil.toast(getContext(), "暂无数据");
                } else {
                    multiSelectDialog.create(getContext());
                    multiSelectDialog.showDialog();
                }
                break;
            case ACTION_CUSTOM:
                if (onCustomEventListener != null) {
                    onCustomEventListener.onClickEvent();
                }
                break;
            case ACTION_INPUT:
                // The cursor moves to the end of the existing value before the keyboard is
                // requested.
                editContent.requestFocus();
                editContent.setSelection(editContent.getText().length());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editContent, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the keyboard for this view's window and clears the activity's focused view, so a row
     * being typed in stops editing while a picker is open.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).getCurrentFocus() != null) {
            ((Activity) getContext()).getCurrentFocus().clearFocus();
        }
    }

    /**
     * Built once; later lists reach it through setPicker in notifyDataSetChanged. Wheels do not
     * wrap around, and the picker is shown as a dialog placed at the bottom.
     */
    private void ensureOptionsPicker() {
        if (optionsPickerView != null) {
            return;
        }
        optionsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in dataList. It is stored before the listener runs, so the
                // listener already sees the new selection.
                selectedPosition = options1;
                if (onPickerDialogItemSelectListener != null) {
                    onPickerDialogItemSelectListener.onItemSelect(options1, options2, options3, v);
                }
            }
        }).setOutSideCancelable(true)
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_option_finish);
                        tvFinish.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel position to onOptionsSelect;
                                // the picker is then closed.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();
        optionsPickerView.setPicker(dataList);
        placeAtBottom(optionsPickerView.getDialog());
    }

    /**
     * The flags stand for year, month, day, hour, minute and second, in the same order as the
     * labels in showTimePicker. Example: TIME_HOUR shows four wheels, from year to hour.
     */
    private boolean[] timeColumns() {
        switch (timeType) {
            case TIME_MINUTE:
                return new boolean[]{true, true, true, true, true, false};
            case TIME_HOUR:
                return new boolean[]{true, true, true, true, false, false};
            case TIME_SECOND:
                return new boolean[]{true, true, true, true, true, true};
            case TIME_MONTH:
                return new boolean[]{true, true, false, false, false, false};
            case TIME_DATE:
            default:
                return new boolean[]{true, true, true, false, false, false};
        }
    }

    /**
     * Each pattern has exactly the fields its columns show, so a value written from the picker
     * parses back in shownDate.
     */
    private String timePattern() {
        switch (timeType) {
            case TIME_MINUTE:
                return "yyyy-MM-dd HH:mm";
            case TIME_HOUR:
                return "yyyy-MM-dd HH";
            case TIME_SECOND:
                return "yyyy-MM-dd HH:mm:ss";
            case TIME_MONTH:
                return "yyyy-MM";
            case TIME_DATE:
            default:
                return "yyyy-MM-dd";
        }
    }

    private void showTimePicker() {
        if (timePickerView == null) {
            // Built once and reused. Range and columns are fixed at build time, so setRangeDate
            // clears the picker to force a new one.
            timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (onTimePickViewListener != null) {
                        onTimePickViewListener.onTimePickSelect(date, v);
                    } else {
                        // Without a listener, the row writes the chosen date itself in the row's
                        // pattern; with a listener, writing the value is the listener's job.
                        setShowText(new SimpleDateFormat(timePattern(), Locale.CHINA).format(date));
                    }
                }
            })
                    .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvFinish = v.findViewById(R.id.tv_finish);
                            tvFinish.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    timePickerView.returnData();
                                    timePickerView.dismiss();
                                }
                            });
                        }
                    })
                    .setContentTextSize(18)
                    .setType(timeColumns())
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.3f)
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.white_feedback))
                    .isCyclic(false)
                    .isDialog(true)
                    .setRangDate(startCalendar, endCalendar)
                    .build();
            placeAtBottom(timePickerView.getDialog());
        }
        // Each opening starts the wheels on the current value, not on the last date picked.
        timePickerView.setDate(shownDate());
        timePickerView.show();
    }

    /**
     * The value as a date for the picker to start on; today when it is empty or not a date.
     */
    private Calendar shownDate() {
        Calendar calendar = Calendar.getInstance();
        String text = getEditTextContent();
        if (!TextUtils.isEmpty(text)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(timePattern(), Locale.CHINA);
                // A month row's text in "yyyy-MM" form parses to the first day of that month. Text
                // in any other format throws ParseException and leaves today.
                calendar.setTime(format.parse(text));
            } catch (ParseException ignored) {
                // not in this row's date format: start on today
            }
        }
        return calendar;
    }

    private void placeAtBottom(Dialog dialog) {
        // Acts only when the picker runs as a dialog with a window; otherwise nothing changes.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setShowText(String text) {
        editContent.setText(text == null ? "" : text);
        // Re-applies contentColor, the colour last given to setEnable.
        editContent.setTextColor(contentColor);
        if (!TextUtils.isEmpty(text)) {
            editContent.setHintTextColor(COLOR_HINT);
        }
        updateRightImg();
    }

    /**
     * Same text as getEditTextContent. Both read the EditText directly, so typed and picked values
     * come back alike.
     */
    public String getShowText() {
        return editContent.getText().toString();
    }

    public String getEditTextContent() {
        return editContent.getText().toString();
    }

    /**
     * Marks an empty required field: its hint turns red and names the field; an input row also
     * takes the focus.
     */
    public void showInputRequiredPrompt() {
        int action = currentAction();
        String name = itemName == null ? "" : itemName;
        // The hint stays red until text is entered or setShowText gets a non-empty value. Without
        // a form_hint, a later applyAction replaces the hint text but not its colour.
        editContent.setHint(defaultHint(action) + name);
        editContent.setHintTextColor(COLOR_REQUIRED);
        if (action == ACTION_INPUT && enable) {
            editContent.requestFocus();
        }
    }

    public void setTvItemName(String name) {
        // This is also the name that showInputRequiredPrompt appends to the hint.
        itemName = name;
        tvItemName.setText(name == null ? "" : name);
    }

    public String getTvItemname() {
        return itemName == null ? "" : itemName;
    }

    /**
     * Shows or hides the red star of a required field.
     */
    public void setImportant(boolean important) {
        isImportant = important;
        tvImportant.setVisibility(important ? VISIBLE : GONE);
    }

    /**
     * For a typed-in row: shows a clear button on the right while the row has a value.
     */
    public void setImgRight(boolean show) {
        rightImgForInput = show;
        updateRightImg();
    }

    /**
     * Share of the row width taken by the title and by the value.
     */
    public void setWeight(float titleWeight, float contentWeight) {
        // Width 0 lets the weights alone split the row; the defaults of 1 and 2 give the title a
        // third of it. The casts require both views to sit in a LinearLayout.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tvItemName.getLayoutParams();
        titleParams.width = 0;
        titleParams.weight = titleWeight;
        tvItemName.setLayoutParams(titleParams);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) editContent.getLayoutParams();
        contentParams.width = 0;
        contentParams.weight = contentWeight;
        editContent.setLayoutParams(contentParams);
    }

    /**
     * Text size of title and value, in sp.
     */
    public void setTextSize(int sp) {
        tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tvImportant.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        editContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setLayoutDrawable(Drawable drawable) {
        layoutContainer.setBackground(drawable);
    }

    /**
     * Locks (false) or unlocks the row; the value is drawn in the given colour.
     */
    public void setEnable(boolean enable, int color) {
        this.enable = enable;
        this.contentColor = color;
        editContent.setTextColor(color);
        // applyAction then turns typing, the container click and the right image on or off to
        // match.
        editContent.setEnabled(enable);
        applyAction();
    }

    /**
     * Numbers only: no value below min (a min of 0 or more allows no minus sign) and at most
     * decimalDigits digits after the point.
     */
    public void setFilter(int min, int decimalDigits) {
        // Integer.MAX_VALUE as max leaves only the pattern check.
        setFilter(min, decimalDigits, Integer.MAX_VALUE);
    }

    /**
     * Numbers only, as {@link #setFilter(int, int)}, and no value above max.
     */
    public void setFilter(final int min, final int decimalDigits, final int max) {
        inputType = INPUT_NUMBER;
        // A negative min allows a leading minus both in the pattern and in the keyboard type.
        signedInput = min < 0;
        applyAction();
        // Example: min 0 and decimalDigits 2 give the pattern \d*(\.\d{0,2})?, so "12.34" is
        // accepted while "12.345" and "-1" are refused.
        String digits = decimalDigits > 0 ? "(\\.\\d{0," + decimalDigits + "})?" : "";
        final Pattern pattern = Pattern.compile((min < 0 ? "-?" : "") + "\\d*" + digits);
        // setFilters replaces any filters set before, such as a maxLength from XML.
        editContent.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter checks the text the edit would produce: the part before the change,
                // the new characters and the part after it.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // An empty field and a lone minus are allowed as steps toward a number. Returning
                // null keeps the edit and returning "" cancels it.
                if (result.isEmpty() || "-".equals(result)) {
                    return null;
                }
                if (!pattern.matcher(result).matches()) {
                    return "";
                }
                try {
                    // A leading point gets a 0 in front, so ".5" parses as 0.5. "-." fails to
                    // parse and is refused, so a negative fraction must be typed as "-0.5". With
                    // max 100, "100" passes and "100.5" is refused.
                    double value = Double.parseDouble(result.startsWith(".") ? "0" + result : result);
                    if (value > max) {
                        return "";
                    }
                } catch (NumberFormatException e) {
                    return "";
                }
                return null;
            }
        }});
    }

    public void setEditTextWatchListener(EditTextWatchListener editTextWatchListener) {
        this.editTextWatchListener = editTextWatchListener;
    }

    /**
     * The items of the list picker (shown by their picker text); index i of the list is what
     * onItemSelect reports as option 1.
     */
    public <T> void notifyDataSetChanged(List<T> list) {
        // The items are copied into dataList, so later changes to the caller's list need another
        // call.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // A kept selection past the new end is dropped; a smaller index stays, even if it now
        // names another item.
        if (selectedPosition >= dataList.size()) {
            selectedPosition = -1;
        }
        if (optionsPickerView != null) {
            optionsPickerView.setPicker(dataList);
        }
    }

    /**
     * Remembers which item of the list is the current value.
     */
    public void setSelectedPosition(int position) {
        // The position is not checked against the list size.
        selectedPosition = position;
    }

    /**
     * The beans of the multi select dialog; the dialog ticks them (setSelected) in place.
     */
    public void notifyMultiDataSetChanged(List<? extends MultiSelectBean> list) {
        if (multiSelectDialog == null) {
            // Created on first use with the current multi select listener; later listeners reach
            // it through setOnMultiSelectDialogListener.
            multiSelectDialog = new MultiSelectDialog();
            multiSelectDialog.setOnMultiSelectDialogListener(onMultiSelectDialogListener);
        }
        // The list is copied but the beans are shared, so ticks land on the caller's own beans.
        multiSelectDialog.notifyDataSetChanged(list == null ? new ArrayList<MultiSelectBean>()
                : new ArrayList<MultiSelectBean>(list));
    }

    /**
     * Earliest and latest date of the date picker; null leaves that end open.
     */
    public void setRangeDate(Calendar startCalendar, Calendar endCalendar) {
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        // Drops the built picker so the next opening builds one with the new range.
        timePickerView = null;
    }

    public void setOnTimePickViewListener(OnTimePickViewListener onTimePickViewListener) {
        this.onTimePickViewListener = onTimePickViewListener;
        // The auto action may change with this listener, so editing, hint and right image are
        // recomputed.
        applyAction();
    }

    public void setOnPickerDialogItemSelectListener(OnPickerDialogItemSelectListener listener) {
        this.onPickerDialogItemSelectListener = listener;
        applyAction();
    }

    public void setOnPickerEmptySelectListener(OnPickerEmptySelectListener onPickerEmptySelectListener) {
        // No applyAction here, because this listener does not affect the action.
        this.onPickerEmptySelectListener = onPickerEmptySelectListener;
    }

    public void setOnMultiSelectDialogListener(OnMultiSelectDialogListener listener) {
        this.onMultiSelectDialogListener = listener;
        if (multiSelectDialog != null) {
            multiSelectDialog.setOnMultiSelectDialogListener(listener);
        }
        applyAction();
    }

    public void setOnCustomEventListener(OnCustomEventListener onCustomEventListener) {
        this.onCustomEventListener = onCustomEventListener;
        applyAction();
    }

    public void setOnClickRightImgListener(OnClickRightImgListener onClickRightImgListener) {
        this.onClickRightImgListener = onClickRightImgListener;
        // Only the right image depends on this listener.
        updateRightImg();
    }

    public interface OnTimePickViewListener {
        void onTimePickSelect(Date date, View view);
    }

    public interface OnPickerDialogItemSelectListener {
        void onItemSelect(int options1, int options2, int options3, View view);

        /**
         * Asked before the picker opens; false keeps it closed.
         */
        default boolean isNeedShowDialog() {
            return true;
        }
    }

    public interface OnPickerEmptySelectListener {
        void showEmpty(View view);
    }

    public interface OnMultiSelectDialogListener {
        /**
         * Asked before the dialog opens; false keeps it closed.
         */
        boolean isNeedShowDialog();

        void onFinishSelect();
    }

    public interface OnSingleDialogListener {
        void onItemSelect(int position, View view);
    }

    public interface OnCustomEventListener {
        void onClickEvent();
    }

    public interface OnClickRightImgListener {
        void onClickRightImg();
    }

    public interface EditTextWatchListener {
        void onTextChanged(CharSequence s);
    }
}
