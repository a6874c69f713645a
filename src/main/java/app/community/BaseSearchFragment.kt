package app.community

import app.event.EventSink
import app.di.InjectedStatFragment

/**
 * Base of the topic search screens: the topics chosen on the screen, which its child lists read and
 * change, and the screen name its children report under.
 */
abstract class BaseSearchFragment : InjectedStatFragment() {

    /** The chosen topics; each change is the new whole list. */
    abstract val eventSink: EventSink

    abstract val screenName3: String
}
