/*
 * Declares a provider that binds to an AppCompatActivity, exposes a scale value and scales a given
 * size. It also declares an immutable holder for density, width and height, with value-based
 * equals, hashCode and toString.
 */
package app.ui.display;

public interface WindowMetricsProvider {
    float getScale();

    void bindActivity(androidx.appcompat.app.AppCompatActivity activity);

    float scaleDimension(float size);

    public static final class WindowMetricsData {
        private final float density;
        private final int height;
        private final int width;

        public WindowMetricsData(float density, int width, int height) {
            this.density = density;
            this.width = width;
            this.height = height;
        }

        public final float getDensity() {
            return this.density;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WindowMetricsData)) {
                return false;
            }
            WindowMetricsData windowMetricsData = (WindowMetricsData) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the floatToIntBits bits used by hashCode.
            if (Float.compare(this.density, windowMetricsData.density) == 0 && this.width == windowMetricsData.width && this.height == windowMetricsData.height) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds density bits, width and height with multiplier 31, so objects that are equal
            // under equals always hash alike; overflow simply wraps.
            return (((Float.floatToIntBits(this.density) * 31) + this.width) * 31) + this.height;
        }

        @Override
        public String toString() {
            return "WindowMetricsData(density=" + this.density + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }
}
