/*
 * Receives fling, pinch-scale and scroll callbacks from the gesture handler in this package.
 */
package app.gesture;

interface GestureListener {
    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScroll(float dx, float dy);
}
