// Stand-in for MPAndroidChart's ILineDataSet: the type under which line data sets are gathered.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
