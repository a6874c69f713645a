/*
 * Exposes a Tracker together with a set of collected IDs.
 */
package impression;

import java.util.Set;

import app.analytics5.Tracker;

public interface ImpressionContainer {
    Tracker getTracker();

    Set getCollectedIds();
}
