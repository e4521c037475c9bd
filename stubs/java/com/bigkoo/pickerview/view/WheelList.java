// Part of the Android-PickerView stand-in: one column of a picker, a plain list of texts with one
// selected row (highlighted; tapping a row selects it). It shows five rows and keeps the selected one
// in the middle.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each column is a plain tappable list here, while the library draws it as a contrarywind
 * WheelView that scrolls and snaps to its centre row.
 */
class WheelList extends ListView {
    static final int VISIBLE_ROWS = 5;

    interface OnSelectListener {
        void onSelect(WheelList wheel, int index);
    }

    private final List<String> items = new ArrayList<>();
    private final int rowHeight;
    private final float textSizeSp;
    private int selected;
    private OnSelectListener onSelectListener;

    WheelList(Context context, float textSizeSp, float lineSpacingMultiplier, int dividerColor) {
        super(context);
        this.textSizeSp = textSizeSp;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        rowHeight = Math.round(px * Math.max(1f, lineSpacingMultiplier) * 1.5f);
        setDivider(new ColorDrawable(dividerColor));
        setDividerHeight(1);
        setVerticalScrollBarEnabled(false);
        setAdapter(adapter);
        // Only a tap chooses a row here, and scrolling alone changes nothing, unlike the library's
        // wheel, which chooses the row that stops in the centre.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position, true);
            }
        });
    }

    int getListHeight() {
        return rowHeight * VISIBLE_ROWS + (VISIBLE_ROWS - 1);
    }

    void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    void setItems(List<String> texts, int selectedIndex) {
        items.clear();
        items.addAll(texts);
        adapter.notifyDataSetChanged();
        select(selectedIndex, false);
    }

    private void select(int index, boolean fromUser) {
        if (items.isEmpty()) {
            selected = 0;
        } else {
            selected = Math.max(0, Math.min(items.size() - 1, index));
        }
        adapter.notifyDataSetChanged();
        setSelectionFromTop(selected, rowHeight * (VISIBLE_ROWS / 2));
        if (fromUser && onSelectListener != null) {
            onSelectListener.onSelect(this, selected);
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setMaxLines(1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tv.setText(items.get(position));
            boolean isSelected = position == selected;
            tv.setTextColor(isSelected ? Color.rgb(0x20, 0x20, 0x20) : Color.rgb(0xA0, 0xA0, 0xA0));
            tv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tv.setBackgroundColor(isSelected ? Color.rgb(0xE6, 0xF0, 0xFF) : Color.TRANSPARENT);
            return tv;
        }
    };
}
