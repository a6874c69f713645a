/*
 * Supplies the StatTracker.StatTarget that stat collection uses for the implementing object.
 */
package app.stat3;

import app.stat2.StatTracker;

public interface StatTargetProvider {
    StatTracker.StatTarget statCollectStatTarget();
}
