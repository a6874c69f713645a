/*
 * Options for the zoom overlay. Both flags default to true, and only fitToView has a setter, so
 * animateOnRelease keeps its default.
 */
package app.zoom;

public class ZoomConfig {
    private boolean animateOnRelease;
    private boolean fitToView;

    public ZoomConfig() {
        this.animateOnRelease = true;
        this.fitToView = true;
    }

    public boolean isFitToView() {
        return this.fitToView;
    }

    public boolean isAnimateOnRelease() {
        return this.animateOnRelease;
    }

    public  void setFitToView(boolean fitToView) {
        this.fitToView = fitToView;
    }

}
