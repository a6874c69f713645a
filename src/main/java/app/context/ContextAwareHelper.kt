package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextAwareHelper {
    @Volatile private var context: Context? = null
    /**
     * Duplicate listeners are stored once, and iteration works on a snapshot, so listeners may add
     * or remove themselves during dispatch.
     */
    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        val current = context
        // A listener added after a context is set is called at once, then registered for later
        // dispatches.
        if (current != null) {
            listener.onContextAvailable(current)
        }
        listeners.add(listener)
    }

    /**
     * Removes the given `listener` from this component.
     *
     * @see addOnContextAvailableListener
     */
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

    /**
     * Call this when the [Context] is available.
     *
     * @param context The [Context] to store and send to each listener.
     */
    fun dispatchContext(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    /** Clears the currently stored [Context].  */
    fun clearContext() {
        // After this, newly added listeners wait for the next dispatchContext.
        context = null
    }

    /**
     * The [Context] provided to [dispatchContext] if it was the last one
     * dispatched.
     */
    fun getContext(): Context? = context
}
