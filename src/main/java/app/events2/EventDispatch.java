/*
 * Forwards an event name to the listener's stat collector through accept.
 */
package app.events2;

public abstract class EventDispatch {
    public static void postEvent(MessagePhotoView.MessageListener listener, String eventName) {
        listener.getStatCollector().accept(eventName);
    }
}
