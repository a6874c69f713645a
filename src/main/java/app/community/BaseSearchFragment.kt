package app.community

import app.event.EventSink
import app.fragment2.StatCollectFragment

/**
 * Base of the topic search screens: the topics chosen on the screen, which its child lists read and
 * change, and the screen name its children report under.
 */
abstract class BaseSearchFragment : StatCollectFragment() {

    /** The chosen topics; each change is the new whole list. */
    abstract val eventSink: EventSink

    abstract val screenName3: String
}
