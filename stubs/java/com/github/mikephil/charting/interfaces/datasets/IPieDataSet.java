// Stand-in for MPAndroidChart's IPieDataSet: the type under which pie data sets are gathered.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
