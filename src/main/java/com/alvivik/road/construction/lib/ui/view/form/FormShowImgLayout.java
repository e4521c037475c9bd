/*
 * A read-only form row that shows a grid of images under an optional title. Style attributes are
 * read first; they set the column count, the most cells shown, the cell size in dp and the
 * background colour. The grid is bound through ShowImgAdapter to one internal list.
 * notifyShowImgDataSetChanged replaces that list's contents. Tapping a cell opens
 * PicturePreviewActivity with every image URL and the tapped index.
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

import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.media.adapter.ShowImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FormShowImgLayout extends LinearLayout {

    private View contentView;
    private String strItemName;
    private TextView tvItemName;
    private SuperRecyclerView recyclerView;
    private ShowImgAdapter showImgAdapter;
    /**
     * Shared with the adapter, so it is refilled in place rather than reassigned.
     */
    private List<ImageBean> imageBeanList = new ArrayList<>();
    private boolean isShowItemTitle ;
    private RelativeLayout relativeLayout;
    private int background_color;
    /**
     * Rows to show; the adapter caps cells at rowImg times rowImgCount, e.g. 2 rows of 5 give 10.
     * Left at 0, the product is 0 and the adapter falls back to 5.
     */
    private int rowImg;
    /**
     * Columns per row; 5 unless show_in_row overrides it, and also the default passed when reading
     * that attribute.
     */
    private int rowImgCount = 5;
    private int imageWidth;

    public FormShowImgLayout(Context context) {
        super(context);

        initView(context, null);
    }

    public FormShowImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FormShowImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {

        initAttribute(context, attrs);

        contentView = LayoutInflater.from(context).inflate(R.layout.road_form_item_show_img_type, null, false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        tvItemName = (TextView) contentView.findViewById(R.id.tv_item_name);
        recyclerView = (SuperRecyclerView) contentView.findViewById(R.id.recyclerview);
        relativeLayout=contentView.findViewById(R.id.rel_setbackground);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, rowImgCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        showImgAdapter = new ShowImgAdapter(context, imageBeanList, rowImg*rowImgCount,imageWidth);
        recyclerView.setAdapter(showImgAdapter);
        showImgAdapter.setOnClickItemListener(new ShowImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {

                // Collects the URLs of every bean, not just the cells shown, so the preview can
                // page past the grid's cap and position stays a valid index into this list.
                List<String> imgUrlList = new ArrayList<>();

                for (int i=0; i<imageBeanList.size(); i++){
                    imgUrlList.add(imageBeanList.get(i).getImgUrl());
                }

                PicturePreviewActivity.actionStart(context, imgUrlList, position);

            }
        });
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);

        // Text is set only for a non-empty name, while visibility depends on is_show_item_title
        // (default true), so a visible title with no name keeps the layout's own text.
        if (!AppUtil.isEmpty(strItemName))
            tvItemName.setText(strItemName);

        tvItemName.setVisibility(isShowItemTitle ? VISIBLE : GONE);
        // Defaults to the main_back_color resource when no colour attribute is given.
        relativeLayout.setBackgroundColor(background_color);

    }


    /**
     * Copies the caller's items, so later changes to imgList don't reach the grid until this is
     * called again; imgList must not be null, because ArrayList.addAll throws on null.
     */
    public void notifyShowImgDataSetChanged(List<ImageBean> imgList) {
        imageBeanList.clear();
        imageBeanList.addAll(imgList);
        showImgAdapter.notifyDataSetChanged();
    }


    private void initAttribute(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormShowImgLayout, 0, 0);
        if (a == null)  return;

        try {
            strItemName = a.getString(R.styleable.FormShowImgLayout_item_name_show);
            isShowItemTitle =a.getBoolean(R.styleable.FormShowImgLayout_is_show_item_title,true);
            background_color=a.getColor(R.styleable.FormShowImgLayout_show_img_background_color,getResources().getColor(R.color.main_back_color));
            // Falls back to the field's preset 5.
            rowImgCount=a.getInteger(R.styleable.FormShowImgLayout_show_in_row,rowImgCount);
            rowImg= a.getInteger(R.styleable.FormShowImgLayout_show_img_row,0);
            // 宽度以 dp 为单位，由适配器换算为像素
            imageWidth=a.getInteger(R.styleable.FormShowImgLayout_item_show_width, 75);

        } finally {
            a.recycle();
        }
    }
}
