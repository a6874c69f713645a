/*
 * Drives PagingViewModel through a subclass that serves fixed pages in order. The io scheduler is
 * swapped for trampoline, so each load runs on the calling thread, and results are read from the
 * result LiveData after idling the main looper. The tests cover a group whose items span two pages
 * being joined into one entry, and an empty result showing the placeholder again after a refresh.
 */
package app.base

import android.os.Looper
import app.analytics.EventTracker
import app.brarenix.ViewData
import app.stat2.SinkManager
import com.branotix.sink.models.StatActionDto
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pm.ListGroupModel
import pm.ListItemModel
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PagingViewModelTest {

    private enum class Type { ROW, EMPTY }

    private data class Text(val text: String, override val statTarget: String = "") : ViewData

    private val sink = object : SinkManager {
        override fun collectStat(statTarget: String, statAction: StatActionDto.ActionType) {}
        override fun flush() {}
        override fun reset() {}
    }

    /**
     * A dynamic proxy that answers every EventTracker call with null, so nothing is tracked.
     */
    private val tracker = Proxy.newProxyInstance(
        EventTracker::class.java.classLoader, arrayOf(EventTracker::class.java)
    ) { _, _, _ -> null } as EventTracker

    private fun row(id: String) = ListItemModel(id, Type.ROW, Text(id))

    /** Serves the given pages in turn; an empty list shows the EMPTY row. */
    private inner class Pages(private val pages: List<PagingViewModel.LoadNextResult>) :
        PagingViewModel(sink, tracker) {
        // Index of the next page to serve. createSource reads pages[next] and then moves it on, so
        // a one-page list would be read out of range on a second load unless onReset puts it back
        // to 0.
        private var next = 0
        override fun getPageSize() = 10
        override fun createSource() = Single.fromCallable { pages[next++] }
        override fun onReset() {
            next = 0
        }
        override fun getPlaceholderItem() = ListItemModel("EMPTY", Type.EMPTY, Text("empty"))
    }

    @Before
    fun loadsOnTheCallingThread() {
        // With trampoline in place of io, each Single built by createSource runs at once when
        // subscribed. RxJavaPlugins.reset undoes this after each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun PagingViewModel.shown(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Writes a group as id(item+item), so "g(g1+g2)" shows a single group entry holding both
        // items.
        return getResultLiveData().value!!.itemList.map { entry ->
            if (entry is ListGroupModel) entry.items.joinToString("+", "${entry.id}(", ")") { it.id } else entry.id
        }
    }

    @Test
    fun aGroupSplitAcrossTwoPagesIsJoinedAgain() {
        val vm = Pages(listOf(
            PagingViewModel.LoadNextResult(arrayOf(row("a"), ListGroupModel("g", listOf(row("g1")))), hasMore = true),
            PagingViewModel.LoadNextResult(arrayOf(ListGroupModel("g", listOf(row("g2"))), row("b")), hasMore = false)
        ))
        vm.refresh()
        assertEquals(listOf("a", "g(g1)"), vm.shown())

        // Two items are visible from index 0, so the last item is on screen; the test expects this
        // scroll to load the second page.
        vm.onScrolled(firstVisibleItem = 0, visibleItemCount = 2)
        // The second page's group g is merged into the first page's g rather than added as a
        // second g entry, and b follows it.
        assertEquals(listOf("a", "g(g1+g2)", "b"), vm.shown())
    }

    @Test
    fun anEmptyListShowsThePlaceholderAndAResetLoadsAgain() {
        val vm = Pages(listOf(PagingViewModel.LoadNextResult(emptyArray(), hasMore = false)))
        vm.refresh()
        assertEquals(listOf("EMPTY"), vm.shown())

        vm.refresh()
        assertEquals(listOf("EMPTY"), vm.shown())
    }
}
