// Stand-in for the chart library's line chart. Here it is a small View that scales each
// data set's points into its bounds and draws a line through them (straight or cubic),
// filling the area under the line when the set asks for it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private static final float PADDING = 16f;

    private LineData data;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        // The line color is fixed in this stub and no set color is read, unlike the library, which
        // draws each set in its own color.
        linePaint.setColor(Color.rgb(0, 0, 139));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    /**
     * Only lines and fills are drawn here, with a fixed 16-pixel margin; the library's chart also
     * draws axes, grid lines, a legend and a description by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets() == null) {
            return;
        }

        // One scale for all sets: the smallest and largest x and y of every entry.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float rangeX = maxX > minX ? maxX - minX : 1f;
        float rangeY = maxY > minY ? maxY - minY : 1f;

        float left = PADDING;
        float top = PADDING;
        float width = getWidth() - 2 * PADDING;
        float height = getHeight() - 2 * PADDING;
        float bottom = top + height;

        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float px = left + (entries.get(i).getX() - minX) / rangeX * width;
                float py = bottom - (entries.get(i).getY() - minY) / rangeY * height;
                if (i == 0) {
                    line.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + px) / 2;
                    line.cubicTo(midX, prevY, midX, py, px, py);
                } else {
                    line.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }

            if (set.isDrawFilledEnabled()) {
                float firstX = left + (entries.get(0).getX() - minX) / rangeX * width;
                Path fill = new Path(line);
                fill.lineTo(prevX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                fillPaint.setColor(set.getFillColor());
                canvas.drawPath(fill, fillPaint);
            }
            canvas.drawPath(line, linePaint);
        }
    }
}
