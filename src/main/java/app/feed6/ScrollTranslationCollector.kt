package app.feed6

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollTranslationCollector(private val feedFragment: FeedFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Index 1 receives the anchor top's screen Y coordinate.
        val location = IntArray(2)
        feedFragment.binding.anchor.getLocationOnScreen(location)

        // Zero resets the target to its untranslated position.
        if (value == 0) {
            feedFragment.binding.target.translationY = 0f
        } else {
            // Shift the target up by how far the anchor's bottom edge lies below the given position
            val target =
                Math.min(value - (location[1] + feedFragment.binding.anchor.height), 0)
            // Never positive. For example, value 800 with the anchor bottom at 900 gives -100;
            // value 1000 clamps to 0.
            feedFragment.binding.target.translationY = target.toFloat()
        }
    }
}
