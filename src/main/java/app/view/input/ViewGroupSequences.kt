/*
 * Extension functions that lazily walk a ViewGroup's direct children or all its descendants as
 * sequences, built on an index-based child iterator.
 */
package app.view.input

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childrenOf() : Sequence<View> = object :
    Sequence<View> {
    override fun iterator(): Iterator<View> {
        return childIteratorOf()
    }

}

fun ViewGroup.descendantsOf() : Sequence<View> = object :
    Sequence<View> {
    override fun iterator(): Iterator<View> = FlatteningIterator(
        elements = childrenOf().iterator(),
        expandPredicateUnit = { view -> (view as? ViewGroup)?.childrenOf()?.iterator() }
    )
}

fun ViewGroup.childIteratorOf() : MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0

    override fun next(): View {
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean {
        return index < childCount
    }

    override fun remove() {
        // Decrementing first points index at the removed slot, so the next child, which shifts
        // down into it, isn't skipped.
        removeViewAt(--index)
    }
}
