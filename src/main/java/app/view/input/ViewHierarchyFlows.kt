/*
 * Lazily yields a view, then all its descendants if it is a ViewGroup.
 */
package app.view.input

import android.view.View
import android.view.ViewGroup

fun View.viewTreeFlow(): Sequence<View> = sequence {
    yield(this@viewTreeFlow)
    (this@viewTreeFlow as? ViewGroup)?.let { yieldAll(it.descendantsOf()) }
}
