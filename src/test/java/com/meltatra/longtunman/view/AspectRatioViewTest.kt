/*
 * Builds a view with a 16:9 aspect attribute inside a parent, so that its layout params are set.
 * Then it checks the size computed for exact 300×200 specs.
 */
package com.meltatra.longtunman.view

import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AspectRatioViewTest {

    private fun view(wrapWidth: Boolean): AspectRatioView {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.meltatra.longtunman.R.attr.aspect_width, "16")
            .addAttribute(com.meltatra.longtunman.R.attr.aspect_height, "9")
            .build()
        val view = AspectRatioView(RuntimeEnvironment.getApplication(), attrs)
        // With WRAP_CONTENT the view fits its width to the height; with MATCH_PARENT it keeps the
        // width and derives the height.
        FrameLayout(RuntimeEnvironment.getApplication()).addView(
            view, LayoutParams(if (wrapWidth) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        return view
    }

    @Test
    fun `a fixed width keeps its width and takes the ratio's height, a wrapped one the ratio's width`() {
        val spec = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) }
        // The width is held at 300, giving a height of 300·9/16 = 168.75, truncated to 168.
        assertArrayEquals(intArrayOf(300, 168), view(wrapWidth = false).computeSize(spec(300), spec(200)))
        // The height is held at 200, giving a width of 200·16/9 ≈ 355.6, truncated to 355.
        assertArrayEquals(intArrayOf(355, 200), view(wrapWidth = true).computeSize(spec(300), spec(200)))
    }
}
