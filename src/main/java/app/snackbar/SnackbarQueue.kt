/*
 * Shows snackbars one at a time from a single static queue, so callers enqueue bars instead of
 * showing them. enqueue adds a bar, attaches a dismiss callback chosen by its duration, and shows
 * the queue head at once when the new bar's priority is at least that of the bar on screen.
 * Dismiss callbacks drop the finished bar and show the next one, while a persistent bar pushed
 * aside by another bar goes back to the tail.
 */
package app.snackbar

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback.DismissEvent
import com.google.android.material.snackbar.Snackbar
import java.util.LinkedList

abstract class SnackbarQueue {
    companion object {
        private val queue = LinkedList<Snackbar>()
        private var currentSnackbar: Snackbar? = null

        fun enqueue(snackbar: Snackbar) {
            queue.add(snackbar)
            applyDismissCallback(snackbar)

            // A null current bar, or a duration matching no entry, counts as -1, so with nothing
            // on screen any new bar passes the check below.
            val newPriority = SnackbarDuration.findByLength(snackbar)?.priority ?: -1
            val currentPriority = SnackbarDuration.findByLength(currentSnackbar)?.priority ?: -1

            // For example, a Short (1) arriving over a Persistent (0) shows now, while a
            // Persistent arriving over a Short waits; showNext shows the queue head, which may be
            // an older bar.
            if (newPriority >= currentPriority)
                showNext()
        }

        fun dismiss(snackbar: Snackbar?) {
            queue.remove(snackbar)

            if (currentSnackbar == snackbar) {
                currentSnackbar?.dismiss()
                currentSnackbar = null
            }
        }

        fun showNext() {
            queue.pollFirst()?.let { next ->
                currentSnackbar = next
                currentSnackbar?.show()
            }
        }

        private fun applyDismissCallback(snackbar: Snackbar) {
            // Bars of any other duration get no callback, so their dismissal never advances the
            // queue.
            when (SnackbarDuration.findByLength(snackbar)) {
                SnackbarDuration.Persistent -> {
                    snackbar.addCallback(PersistentDismissCallback())
                }

                SnackbarDuration.Short -> snackbar.addCallback(TimedDismissCallback())
                SnackbarDuration.Long -> snackbar.addCallback(TimedDismissCallback())
                else -> {}
            }
        }

        class TimedDismissCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(
                transientBottomBar: Snackbar?,
                @DismissEvent event: Int
            ) {
                super.onDismissed(transientBottomBar, event)

                dismiss(transientBottomBar)
                showNext()
            }
        }

        class PersistentDismissCallback : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(
                transientBottomBar: Snackbar?,
                @DismissEvent event: Int
            ) {
                super.onDismissed(transientBottomBar, event)

                // Material dismisses a shown bar with the consecutive event when another bar is
                // shown, so a displaced persistent bar is requeued to reappear later.
                if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE) transientBottomBar?.let { queue.add(it) }
                else {
                    transientBottomBar?.removeCallback(this)

                    dismiss(transientBottomBar)
                    showNext()
                }
            }
        }
    }

    enum class SnackbarDuration(val length: Int, val priority: Int) {
        Short(Snackbar.LENGTH_SHORT, 1),
        Long(Snackbar.LENGTH_LONG, 1),
        Persistent(Snackbar.LENGTH_INDEFINITE, 0);

        companion object {
            /**
             * Null, or a duration equal to no entry, yields null.
             */
            fun findByLength(snackbar: Snackbar?) =
                entries.find { snackbar != null && it.length == snackbar.duration }
        }
    }
}
