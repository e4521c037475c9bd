// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a dialog with
// one plain list of the items given to setPicker (an IPickerViewData shows its picker text, anything
// else its toString). returnData() hands the chosen index to the listener as options1 (options2 and
// options3 are 0: there is only one level).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelList wheel;
    private final List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = newWheel();
        wheel.setOnSelectListener(new WheelList.OnSelectListener() {
            @Override
            public void onSelect(WheelList w, int index) {
                selected = index;
            }
        });
        setWheels(wheel);
    }

    /** The list to choose from; the choice goes back to the first item. */
    public void setPicker(List<T> options1Items) {
        items.clear();
        if (options1Items != null) {
            items.addAll(options1Items);
        }
        selected = 0;
        refresh();
    }

    @Override
    protected void refresh() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            if (item instanceof IPickerViewData) {
                texts.add(((IPickerViewData) item).getPickerViewText());
            } else {
                texts.add(String.valueOf(item));
            }
        }
        if (selected >= texts.size()) {
            selected = Math.max(0, texts.size() - 1);
        }
        wheel.setItems(texts, selected);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected, 0, 0, getRootView());
        }
    }
}
