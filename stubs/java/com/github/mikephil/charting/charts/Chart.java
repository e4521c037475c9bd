// Stand-in for MPAndroidChart's Chart: the base chart View (data, legend, description, marker, no-data text,
// selection by tap and its listener). Subclasses lay out and draw their data plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected IMarker mMarker;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTap = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;

    /** The area the data is drawn in, worked out at each draw. */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mMoved;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    // ----- data -----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Ranges and layout are worked out at each draw, so a redraw takes in changed data. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    // ----- components and settings -----

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description == null ? new Description() : description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** Extra room (dp) around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Stored but never read: this stub has no fling after a drag. MPAndroidChart keeps
        // scrolling after release and slows the scroll by this factor.
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    // ----- animation: the stand-in shows the final state at once -----

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    // ----- selection -----

    /** Selects the given entries (null or empty: none); the listener is not told. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Selects h (null: none) and, if asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            mIndicesToHighlight = null;
            if (callListener && mSelectionListener != null) mSelectionListener.onNothingSelected();
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (callListener && mSelectionListener != null) mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                if (e.getY() == h.getY()) return e;
                if (found == null) found = e;
            }
        }
        return found;
    }

    /** The entry nearest a tap at (x, y) in view pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker for this entry points, in view pixels. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    // ----- touch -----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) mMoved = true;
                if (mMoved && onDrag(mLastX, mLastY, x, y) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (mHighlightPerTap) {
                        Highlight h = getHighlightByTouchPoint(x, y);
                        Highlight current = mIndicesToHighlight == null ? null : mIndicesToHighlight[0];
                        // Tapping the selected entry again, or beside the data, clears the selection.
                        highlightValue(h != null && h.equalTo(current) ? null : h, true);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A drag from (x0, y0) to (x1, y1); true when the chart used it (pan, rotate). */
    protected boolean onDrag(float x0, float y0, float x1, float y1) {
        return false;
    }

    /** Forgets any touch in progress. */
    public void resetTracking() {
        mMoved = false;
    }

    // ----- drawing -----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        List<LegendItem> items = legendItems();
        RectF area = new RectF(dp(mExtraLeft) + dp(4f), dp(mExtraTop) + dp(4f),
                getWidth() - dp(mExtraRight) - dp(4f), getHeight() - dp(mExtraBottom) - dp(4f));
        LegendLayout legend = layoutLegend(items, area);
        mContent.set(area);
        calculateOffsets(mContent);
        if (mContent.width() < 1f) mContent.right = mContent.left + 1f;
        if (mContent.height() < 1f) mContent.bottom = mContent.top + 1f;

        drawData(canvas);
        drawLegend(canvas, legend);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Narrows the area (already without legend and extra offsets) to where the data goes. */
    protected void calculateOffsets(RectF content) {
    }

    protected abstract void drawData(Canvas canvas);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) continue;
            float[] pos = getMarkerPosition(e, h);
            if (pos == null || !mContent.contains(pos[0], Math.min(Math.max(pos[1], mContent.top), mContent.bottom))) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    private void drawDescription(Canvas canvas) {
        Description d = mDescription;
        if (!d.isEnabled() || d.getText() == null || d.getText().isEmpty()) return;
        mTextPaint.setColor(d.getTextColor());
        mTextPaint.setTextSize(dp(d.getTextSize()));
        mTextPaint.setTextAlign(d.getTextAlign());
        float x, y;
        if (d.hasPosition()) {
            x = d.getPosX();
            y = d.getPosY();
        } else {
            x = getWidth() - dp(d.getXOffset());
            y = getHeight() - dp(d.getYOffset());
            if (d.getTextAlign() == Paint.Align.LEFT) x -= mTextPaint.measureText(d.getText());
            else if (d.getTextAlign() == Paint.Align.CENTER) x -= mTextPaint.measureText(d.getText()) / 2f;
        }
        canvas.drawText(d.getText(), x, y, mTextPaint);
    }

    // ----- legend -----

    /** One legend line: a coloured form and a label. */
    protected static class LegendItem {
        final String label;
        final int color;
        final float formSize;

        LegendItem(String label, int color, float formSize) {
            this.label = label;
            this.color = color;
            this.formSize = formSize;
        }
    }

    /** Where the legend goes: its items, their places, and whether it takes room from the data. */
    private static class LegendLayout {
        final List<LegendItem> items;
        final List<float[]> places = new ArrayList<>(); // x, baseline y of each item (relative)
        float width, height;

        LegendLayout(List<LegendItem> items) {
            this.items = items;
        }
    }

    /** Items: one per data set, one per stack label of a stacked bar set, one per slice of a pie. */
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        if (!mLegend.isEnabled() || mData == null) return items;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float formSize = set instanceof DataSet ? ((DataSet<?>) set).getFormSize() : Float.NaN;
            // For stacked bar sets and pie sets, MPAndroidChart also adds a last legend entry with
            // the set's own label and no form. This stub lists only the stack labels or the slice
            // labels.
            if (set instanceof BarDataSet && ((BarDataSet) set).isStacked()
                    && ((BarDataSet) set).getStackLabels().length > 0) {
                String[] labels = ((BarDataSet) set).getStackLabels();
                for (int i = 0; i < labels.length; i++) items.add(new LegendItem(labels[i], set.getColor(i), formSize));
            } else if (set instanceof PieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    items.add(new LegendItem(((PieDataSet) set).getEntryForIndex(i).getLabel(), set.getColor(i), formSize));
                }
            } else {
                // A set with several colours gets one item here, in its first colour.
                // MPAndroidChart adds one entry per colour and puts the set label only on the last
                // of them.
                items.add(new LegendItem(set.getLabel(), set.getColor(0), formSize));
            }
        }
        List<LegendItem> shown = new ArrayList<>();
        boolean noForm = mLegend.getForm() == Legend.LegendForm.NONE;
        for (LegendItem item : items) {
            if (!(noForm && (item.label == null || item.label.isEmpty()))) shown.add(item);
        }
        return shown;
    }

    private float formWidth(LegendItem item) {
        if (mLegend.getForm() == Legend.LegendForm.NONE) return 0f;
        return dp(Float.isNaN(item.formSize) ? mLegend.getFormSize() : item.formSize) + dp(4f);
    }

    /** Places the items in rows (or one column) and takes their room from area unless drawn inside. */
    private LegendLayout layoutLegend(List<LegendItem> items, RectF area) {
        LegendLayout l = new LegendLayout(items);
        if (items.isEmpty()) return l;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineH = Math.max(fm.descent - fm.ascent, dp(mLegend.getFormSize())) + dp(mLegend.getYEntrySpace()) + dp(2f);
        float space = dp(mLegend.getXEntrySpace()) + dp(4f);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float maxW = Math.max(1f, area.width());
        float x = 0f, y = -fm.ascent;
        for (LegendItem item : items) {
            float w = formWidth(item) + (item.label == null ? 0f : mTextPaint.measureText(item.label));
            if (vertical) {
                if (!l.places.isEmpty()) y += lineH;
                l.places.add(new float[]{0f, y});
                l.width = Math.max(l.width, w);
            } else {
                if (x > 0f && x + w > maxW) {
                    x = 0f;
                    y += lineH;
                }
                l.places.add(new float[]{x, y});
                x += w + space;
                l.width = Math.max(l.width, x - space);
            }
        }
        l.height = y + fm.descent;
        if (mLegend.isDrawInsideEnabled()) return l;
        Legend.LegendHorizontalAlignment ha = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment va = mLegend.getVerticalAlignment();
        float yOff = dp(mLegend.getYOffset());
        if (vertical && ha != Legend.LegendHorizontalAlignment.CENTER) {
            float room = Math.min(l.width + dp(mLegend.getXOffset()) + dp(6f), area.width() / 2f);
            if (ha == Legend.LegendHorizontalAlignment.LEFT) area.left += room;
            else area.right -= room;
        } else if (va == Legend.LegendVerticalAlignment.TOP) {
            area.top += l.height + yOff + dp(4f);
        } else {
            area.bottom -= l.height + yOff + dp(4f);
        }
        return l;
    }

    private void drawLegend(Canvas canvas, LegendLayout l) {
        if (l.items.isEmpty()) return;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        Legend.LegendHorizontalAlignment ha = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment va = mLegend.getVerticalAlignment();
        float xOff = dp(mLegend.getXOffset());
        float yOff = dp(mLegend.getYOffset());
        // Side legends and inside legends line up with the whole view; row legends with the data area.
        float left = vertical && ha != Legend.LegendHorizontalAlignment.CENTER ? 0f : mContent.left;
        float right = vertical && ha != Legend.LegendHorizontalAlignment.CENTER ? getWidth() : mContent.right;
        float ox;
        if (ha == Legend.LegendHorizontalAlignment.LEFT) ox = left + xOff;
        else if (ha == Legend.LegendHorizontalAlignment.RIGHT) ox = right - l.width - xOff;
        else ox = (left + right - l.width) / 2f;
        ox = Math.max(0f, Math.min(ox, getWidth() - l.width));
        float oy;
        if (va == Legend.LegendVerticalAlignment.TOP) {
            oy = mLegend.isDrawInsideEnabled() ? mContent.top + yOff : dp(mExtraTop) + dp(4f) + yOff;
            if (vertical && ha != Legend.LegendHorizontalAlignment.CENTER) oy = dp(mExtraTop) + yOff;
        } else if (va == Legend.LegendVerticalAlignment.CENTER) {
            oy = (getHeight() - l.height) / 2f;
        } else {
            oy = mLegend.isDrawInsideEnabled() ? mContent.bottom - l.height - yOff
                    : getHeight() - dp(mExtraBottom) - dp(4f) - l.height - yOff;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < l.items.size(); i++) {
            LegendItem item = l.items.get(i);
            float x = ox + l.places.get(i)[0];
            float base = oy + l.places.get(i)[1];
            float formW = formWidth(item);
            if (formW > 0f) {
                float size = formW - dp(4f);
                float cy = base + (fm.ascent + fm.descent) / 2f;
                mPaint.setColor(item.color);
                mPaint.setStyle(Paint.Style.FILL);
                switch (mLegend.getForm()) {
                    case CIRCLE:
                        canvas.drawCircle(x + size / 2f, cy, size / 2f, mPaint);
                        break;
                    case LINE:
                        mPaint.setStrokeWidth(dp(2f));
                        canvas.drawLine(x, cy, x + size, cy, mPaint);
                        break;
                    case EMPTY:
                        break;
                    default:
                        canvas.drawRect(x, cy - size / 2f, x + size, cy + size / 2f, mPaint);
                        break;
                }
            }
            if (item.label != null) canvas.drawText(item.label, x + formW, base, mTextPaint);
        }
    }

    // ----- helpers -----

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The formatter for drawn values when a set has none: whole numbers plain, others with one decimal. */
    protected ValueFormatter defaultValueFormatter() {
        // MPAndroidChart instead picks the number of decimals from the size of the y values or of
        // their range. This stub checks only whether any y value is fractional.
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float y = set.getEntryForIndex(i).getY();
                    if (Math.abs(y - Math.round(y)) > 1e-4f) return new DefaultValueFormatter(1);
                }
            }
        }
        return new DefaultValueFormatter(0);
    }

    protected void prepareValuePaint(IDataSet<? extends Entry> set) {
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected boolean isHighlighted(int dataSetIndex, Entry e) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX()) return true;
        }
        return false;
    }
}
