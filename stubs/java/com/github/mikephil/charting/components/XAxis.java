// Stand-in for MPAndroidChart's XAxis: where the x labels go, label angle (labels always keep inside the view).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public XAxis() {
        // The offset is stored as 4 dp, while MPAndroidChart converts it to pixels.
        mYOffset = 4f;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    /** The labels at both ends are always kept inside the chart here (BarLineChartBase.drawXLabels). */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
