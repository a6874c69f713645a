package app.base

import android.os.Looper
import app.adapter3.DaoListManager.ListLoaderState
import app.brarenix.ViewData
import app.error.ErrorInfo
import app.stat2.SinkManager
import com.branotix.sink.models.StatActionDto
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pm.ListItemModel

@RunWith(RobolectricTestRunner::class)
class ListLoaderViewModelTest {

    private enum class Type { ROW }

    private data class Text(val text: String, override val statTarget: String = "") : ViewData

    private val sink = object : SinkManager {
        override fun collectStat(statTarget: String, statAction: StatActionDto.ActionType) {}
        override fun flush() {}
        override fun reset() {}
    }

    /** Two pages of one row each; the first load fails while [offline]. */
    private inner class Pages : ListLoaderViewModel(sink) {
        var offline = false
        val rows = MutableStateFlow<List<Any>>(emptyList())
        override fun getItemsFlow() = rows
        override fun hasMoreItems() = rows.value.size < 2
        override suspend fun fetchItems(): Any? {
            if (offline) throw IllegalStateException("offline")
            rows.value = rows.value + ListItemModel("row${rows.value.size}", Type.ROW, Text("row"))
            return null
        }
        override fun releaseResources() {
            rows.value = emptyList()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsPageByPageUntilNothingIsLeft() = runBlocking {
        val vm = Pages()
        vm.enqueueInitialize()
        idle()
        var state = vm.lazyState.first()
        assertEquals(listOf("row0"), state.items.map { it.id })
        assertEquals(ListLoaderState.LOAD_MORE, state.loadState)

        vm.loadMoreIfRequested()
        idle()
        state = vm.lazyState.first()
        assertEquals(listOf("row0", "row1"), state.items.map { it.id })
        assertEquals(ListLoaderState.IDLE, state.loadState)
    }

    @Test
    fun aFailedLoadReportsTheErrorAndOffersToLoadAgain() = runBlocking {
        val vm = Pages().apply { offline = true }
        var error: ErrorInfo? = null
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { error = vm.resultFlow.first().data }
        vm.enqueueInitialize()
        idle()
        collecting.join()
        assertNotNull(error)
        assertEquals(ListLoaderState.LOAD_MORE_CLICKABLE, vm.lazyState.first().loadState)

        vm.offline = false
        vm.requestLoadMore()
        idle()
        assertEquals(listOf("row0"), vm.lazyState.first().items.map { it.id })
    }
}
