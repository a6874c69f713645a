package app.zoom;

import android.app.Activity;
import android.view.View;

/**
 * Entry of the two-finger zoom: Builder registers a ZoomTouchHandler on the target view over the
 * activity's decor view, and hide takes it off again.
 */
public class ZoomPopup {

    public static void hide(View view) {
        view.setOnTouchListener(null);
    }

    public static class Builder {
        private final ViewGroupProvider rootProvider;
        private final ZoomConfig config = new ZoomConfig();
        private View targetView;
        private ZoomCallbacks callbacks;
        private ViewListener listener;

        public Builder(Activity activity) {
            this.rootProvider = new DecorViewHost(activity);
        }

        public Builder target(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder withFlag(boolean fitToView) {
            config.setFitToView(fitToView);
            return this;
        }

        public Builder callback(ZoomCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setOnClick(ViewListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            targetView.setOnTouchListener(new ZoomTouchHandler(rootProvider, targetView, config, null, callbacks, listener));
        }
    }
}
