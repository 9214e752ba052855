// Stand-in for the chart library's line data set interface. Here it has only the getters
// LineChart uses to draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    LineDataSet.Mode getMode();

    boolean isDrawFilledEnabled();

    int getFillColor();
}
