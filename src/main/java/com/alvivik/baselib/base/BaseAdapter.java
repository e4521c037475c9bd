/*
 * Thin base for list adapters that exposes the parent's data list publicly and adds text fallbacks
 * for null or blank values in row binding.
 */
package com.alvivik.baselib.base;

import android.content.Context;

import com.alvivik.baselib.util.AppUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 列表适配器父类（基于SuperRecyclerView的SuperBaseAdapter）：
 * 子类在getItemViewLayoutId中给出行布局，在convert中绑定数据；mContext、dataList由父类持有。
 *
 * @param <T> 数据类型
 */
public abstract class BaseAdapter<T> extends SuperBaseAdapter<T> {

    /**
     * 列表数据（与dataList为同一个列表），供外部读取
     */
    public List<T> mData;

    public BaseAdapter(Context context, List<T> dataList) {
        super(context, dataList);
        // mData refers to the same list as dataList, so changes made through either one are seen
        // by both.
        mData = this.dataList;
    }

    /**
     * null或空白时返回""
     */
    protected String convertEmptyIfNull(String text) {
        return convertEmptyIfNull(text, "");
    }

    /**
     * null或空白时返回defaultText
     */
    protected String convertEmptyIfNull(String text, String defaultText) {
        return AppUtil.isEmpty(text) ? defaultText : text;
    }
}
