// Stand-in for MPAndroidChart's IBarDataSet: the type under which bar data sets are gathered.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
