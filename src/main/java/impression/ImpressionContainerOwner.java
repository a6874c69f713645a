/*
 * Supplies an ImpressionContainer and registers TrackerEvent listeners.
 */
package impression;

import tracker.TrackerEvent;

public interface ImpressionContainerOwner {
    ImpressionContainer getContainer();

    void addTrackerListener(TrackerEvent.Listener listener);
}
