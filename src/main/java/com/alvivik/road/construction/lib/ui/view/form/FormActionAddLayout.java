/*
 * A form row for picking pictures to upload, made of an optional title above a grid. The grid's
 * data is one list shared with AddImgAdapter, seeded with a single placeholder bean whose showPic
 * flag is true, which the adapter draws as the "add" button. Style attributes are read before
 * inflation because the column count, picture cap and title feed the grid and label. Callers
 * replace the pictures with addPictureDataSetChanged, drop one with removePictureDataSetChanged,
 * and get taps through setOnClickItemListener.
 */
package com.alvivik.road.construction.lib.ui.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.media.adapter.AddImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FormActionAddLayout extends LinearLayout {

    private View contentView;
    private TextView tvItemName;
    private SuperRecyclerView recyclerView;
    private AddImgAdapter addImgAdapter;
    private String strItemName;
    /**
     * Same instance the adapter reads, so it is only changed in place and then notified; the
     * placeholder is kept as the last element.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    private RelativeLayout layoutContainer;
    private boolean isShowBgDivideLine; //是否显示底部分割线背景
    /**
     * Always set to AddImgAdapter.MAX_UPLOAD_IMAGE_COUNT (5), not from XML; the adapter shows at
     * most this many cells, placeholder included, so 4 pictures plus the add button fill it and a
     * fifth picture pushes the add button out of view.
     */
    private int picCount;
    private int columnCount;


    public FormActionAddLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public FormActionAddLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FormActionAddLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {

        // Must run before the grid is built, since columnCount, picCount and strItemName are used
        // below.
        initAttribute(context, attrs);

        contentView = LayoutInflater.from(context).inflate(R.layout.road_form_item_action_add_type, null, false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        tvItemName = (TextView) contentView.findViewById(R.id.tv_item_name);
        layoutContainer = (RelativeLayout) contentView.findViewById(R.id.layout_container);
        recyclerView = (SuperRecyclerView) contentView.findViewById(R.id.recyclerview);
        // Placeholder bean: showPic true makes the adapter show the add-picture cell instead of an
        // image.
        ImageBean imageBean = new ImageBean();
        imageBean.setShowPic(true);
        imageBeanList.add(imageBean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        addImgAdapter = new AddImgAdapter(context, imageBeanList, picCount);
        recyclerView.setAdapter(addImgAdapter);

        if (!AppUtil.isEmpty(strItemName)) {
            tvItemName.setText(strItemName);
            tvItemName.setVisibility(VISIBLE);
        } else
            tvItemName.setVisibility(GONE);

        // The divider background is applied only when is_show_bg is set, and that attribute
        // defaults to true.
        if (isShowBgDivideLine) {
            layoutContainer.setBackground(getResources().getDrawable(R.drawable.edit_text_bottom_bg_shape));
        }
    }


    private void initAttribute(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormActionAddLayout, 0, 0);
        // With no attributes read, the title stays empty, the divider flag false and the column
        // count 0.
        if (a == null)  return;

        try {
            strItemName = a.getString(R.styleable.FormActionAddLayout_item_name_extra);
            isShowBgDivideLine = a.getBoolean(R.styleable.FormActionAddLayout_is_show_bg, true);
            picCount = AddImgAdapter.MAX_UPLOAD_IMAGE_COUNT;
            // Defaults to 4 columns when the attribute is absent.
            columnCount = a.getInt(R.styleable.FormActionAddLayout_column_count, 4);
        } finally {
            a.recycle();
        }
    }

    /**
     * Rebuilds the list from scratch and inserts the pictures before the placeholder: after clear
     * and add the size is 1, so addAll goes at index 0, e.g. two pictures give [pic1, pic2, add].
     * A null list changes nothing; an empty one leaves only the add cell.
     */
    public void addPictureDataSetChanged(List<ImageBean> imgList) {
        if (imageBeanList.size() > 0 && imgList != null) {
            imageBeanList.clear();
            ImageBean imageBean = new ImageBean();
            imageBean.setShowPic(true);
            imageBeanList.add(imageBean);
            imageBeanList.addAll(imageBeanList.size() - 1, imgList);
            addImgAdapter.notifyDataSetChanged();
        }

    }

    public void removePictureDataSetChanged(int position) {
        // The upper bound excludes the last index so the placeholder can never be removed; with
        // [pic1, pic2, add], positions 0 and 1 are removed and 2 is ignored.
        if (position >= 0 && position < imageBeanList.size()-1) {
            imageBeanList.remove(position);
            addImgAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The listener is stored on the adapter, so it receives the adapter's positions, which match
     * indexes in imageBeanList.
     */
    public void setOnClickItemListener(AddImgAdapter.OnClickItemListener onClickItemListener) {
        if (addImgAdapter != null) {
            addImgAdapter.setOnClickItemListener(onClickItemListener);
        }
    }

}
