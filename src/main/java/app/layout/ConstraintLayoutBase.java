/*
 * Holds gap and measured-size state for a helper widget that refers to children through widgets
 * and widgetsCount. It measures those children with its parent's Measurer. measureChild measures
 * one child with given dimension behaviours. measureAllChildren measures each non-Guideline child
 * that is not match-constraint on both axes. The gap setters write overlapping fields, and
 * resolveGaps then picks resolved start and end values by layout direction. A dependency change
 * flags each child for a new measure.
 */
package app.layout;

import java.util.HashSet;

import app.measure.MeasureSupport;

public abstract class ConstraintLayoutBase extends AppComponent {

    private int startGap = 0;
    private int topGap = 0;
    private int endGap = 0;
    private int bottomGap = 0;
    private int centerGap = 0;
    private int startMargin = 0;
    private int resolvedStart = 0;
    private int resolvedEnd = 0;
    private boolean needsMeasure = false;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    protected MeasureSupport.Measure layoutParams = new MeasureSupport.Measure();
    MeasureSupport.Measurer layoutDelegate = null;

    /**
     * Scans only the first widgetsCount slots; returns true at the first match, and false for an
     * empty set or a zero count.
     */
    public boolean containsAnyChild(HashSet ids) {
        for (int i = 0; i < widgetsCount; i++) {
            if (ids.contains(widgets[i])) {
                return true;
            }
        }
        return false;
    }

    protected void measureChild(AccountFieldsAdapter child, DimensionBehaviour horizontalType, int horizontalParam,
            DimensionBehaviour verticalType, int verticalParam) {
        // Fetches the parent's measurer once and caches it in layoutDelegate for later calls.
        while (layoutDelegate == null && getParent() != null) {
            layoutDelegate = ((DiffListAdapter) getParent()).getMeasurer();
        }
        // layoutParams is shared, so each result is copied to the child right after measure and
        // before any other measure call reuses it.
        layoutParams.horizontalBehaviour = horizontalType;
        layoutParams.verticalBehaviour = verticalType;
        layoutParams.horizontalDimension = horizontalParam;
        layoutParams.verticalDimension = verticalParam;
        layoutDelegate.measure(child, layoutParams);
        child.setWidth(layoutParams.measuredWidth);
        child.setHeight(layoutParams.measuredHeight);
        child.setBaselineDistance(layoutParams.measuredBaseline);
        child.setHasBaseline(layoutParams.measuredHasBaseline);
    }

    protected boolean measureAllChildren() {
        // Unlike measureChild, this fetches the measurer on every call without caching; false
        // means no child was measured.
        AccountFieldsAdapter adapter = parent;
        MeasureSupport.Measurer delegate = null;
        if (adapter != null) {
            delegate = ((DiffListAdapter) adapter).getMeasurer();
        }
        if (delegate == null) {
            return false;
        }
        for (int i = 0; i < widgetsCount; i++) {
            AccountFieldsAdapter child = widgets[i];
            // Empty slots and Guidelines are skipped.
            if (child != null && !(child instanceof Guideline)) {
                DimensionBehaviour widthType = child.getDimensionBehaviour(0);
                DimensionBehaviour heightType = child.getDimensionBehaviour(1);
                DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                // Skips only children that are match-constraint on both axes with neither default
                // equal to 1; for example, width MATCH_CONSTRAINT with default 0 and height
                // WRAP_CONTENT is still measured.
                if (widthType != matchConstraint || child.matchConstraintDefaultWidth == 1 ||
                        heightType != matchConstraint || child.matchConstraintDefaultHeight == 1) {
                    // A match-constraint axis that reaches here is measured as WRAP_CONTENT, with
                    // the child's current size passed as the dimension.
                    DimensionBehaviour effectiveWidth = (widthType == matchConstraint) ?
                            DimensionBehaviour.WRAP_CONTENT : widthType;
                    DimensionBehaviour effectiveHeight = (heightType == matchConstraint) ?
                            DimensionBehaviour.WRAP_CONTENT : heightType;
                    layoutParams.horizontalBehaviour = effectiveWidth;
                    layoutParams.verticalBehaviour = effectiveHeight;
                    layoutParams.horizontalDimension = child.getWidth();
                    layoutParams.verticalDimension = child.getHeight();
                    delegate.measure(child, layoutParams);
                    child.setWidth(layoutParams.measuredWidth);
                    child.setHeight(layoutParams.measuredHeight);
                    child.setBaselineDistance(layoutParams.measuredBaseline);
                    child.setHasBaseline(layoutParams.measuredHasBaseline);
                }
            }
        }
        return true;
    }

    public abstract void layoutChildren(int left, int top, int right, int bottom);

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getTopGap() {
        return topGap;
    }

    public int getResolvedStart() {
        return resolvedStart;
    }

    public int getResolvedEnd() {
        return resolvedEnd;
    }

    public int getStartGap() {
        return startGap;
    }

    public boolean isNeedsMeasure() {
        return needsMeasure;
    }

    protected void setNeedsMeasure(boolean value) {
        needsMeasure = value;
    }

    public void setMeasuredSize(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    public void setAllGaps(int gap) {
        startGap = gap;
        endGap = gap;
        topGap = gap;
        bottomGap = gap;
        centerGap = gap;
        startMargin = gap;
    }

    public void setTopGap(int gap) {
        topGap = gap;
    }

    public void setCenterStartMargin(int margin) {
        startMargin = margin;
    }

    /**
     * Writes endGap and resolvedStart; startGap itself changes only through setStartGapOnly or
     * setAllGaps.
     */
    public void setStartGap(int gap) {
        endGap = gap;
        resolvedStart = gap;
    }

    /**
     * Sets the resolved end value as well as bottomGap.
     */
    public void setBottomGap(int gap) {
        bottomGap = gap;
        resolvedEnd = gap;
    }

    /**
     * Seeds both resolved values, which resolveGaps overwrites if centerGap or startMargin is
     * positive.
     */
    public void setCenterGap(int gap) {
        centerGap = gap;
        resolvedStart = gap;
        resolvedEnd = gap;
    }

    public void setStartGapOnly(int gap) {
        startGap = gap;
    }

    @Override
    public void onDependencyChanged(DiffListAdapter dependency) {
        invalidateChildren();
    }

    public void resolveGaps(boolean isRtl) {
        // Acts only when centerGap or startMargin is positive. Example: centerGap 8 and
        // startMargin 4 give resolvedStart 8 and resolvedEnd 4 left to right, and the reverse
        // right to left.
        if (centerGap > 0 || startMargin > 0) {
            if (isRtl) {
                resolvedStart = startMargin;
                resolvedEnd = centerGap;
            } else {
                resolvedStart = centerGap;
                resolvedEnd = startMargin;
            }
        }
    }

    public void invalidateChildren() {
        for (int i = 0; i < widgetsCount; i++) {
            AccountFieldsAdapter child = widgets[i];
            if (child != null) {
                // Only raises the request flag on each non-null child; no measuring happens here.
                child.setMeasureRequested(true);
            }
        }
    }
}
