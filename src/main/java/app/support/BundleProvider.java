/*
 * Navigation directions that also expose an int id and a Bundle.
 */
package app.support;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface BundleProvider extends NavDirections {

    int getId();

    Bundle getBundle();
}
