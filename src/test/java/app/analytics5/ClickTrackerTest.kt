/*
 * Checks the debounced click listener. The click right after setup is dropped, the one after a 600
 * ms pause runs, and the immediate next click is dropped, which leaves one click. A tag lambda
 * that returns null does not stop a click from running.
 */
package app.analytics5

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickTrackerTest {

    @Test
    fun `a click within half a second of setup or of the last accepted click is dropped, and an untagged click still runs`() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setDebouncedClickListener({ null }) { clicks++ }

        view.performClick()
        Thread.sleep(600)
        view.performClick()
        view.performClick()

        assertEquals(1, clicks)
    }
}
