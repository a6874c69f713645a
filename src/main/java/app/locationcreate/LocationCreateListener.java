/*
 * Callback that receives the LocationCreateActivity instance through onCreated.
 */
package app.locationcreate;

import com.meltatra.longtunman.feature.locationCreate.activity.LocationCreateActivity;

public interface LocationCreateListener {
    void onCreated(LocationCreateActivity context);
}
