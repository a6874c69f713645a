package app.support;

import android.os.Bundle;

public interface BundleProvider {

    /**
     * Pairs an integer id with a Bundle of values.
     */
    int getId();

    Bundle getBundle();
}
