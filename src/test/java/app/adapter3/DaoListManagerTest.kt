/*
 * Checks how DaoListManager turns submitted models into adapter rows. A ListGroupModel's items
 * become rows marked with their place in the group and the group's id, and the loader state can
 * add a trailing row. Each test submits a list, idles the main looper so the adapter's current
 * list is up to date, then checks row ids, group positions and view types.
 */
package app.adapter3

import android.os.Looper
import android.view.ViewGroup
import app.adapter3.DaoListManager.ListLoaderState
import app.adapter3.InternalDao.GroupPosition
import app.brarenix.ViewData
import app.executor2.AppExecutors
import app.feed.dao.NullFilter
import app.ui.grouped.StatefulViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pm.ListGroupModel
import pm.ListItemModel

@RunWith(RobolectricTestRunner::class)
class DaoListManagerTest {

    private enum class Type { HEADER, ROW }

    private data class Text(val text: String, override val statTarget: String = "") : ViewData

    /**
     * Both executors run their work at once on the calling thread. The view-holder factory is
     * never reached, because these tests only read rows and view types.
     */
    private val manager = object : DaoListManager(AppExecutors({ it.run() }, { it.run() }), null) {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder = error("not shown")
    }

    private fun row(id: String) = ListItemModel(id, Type.ROW, Text(id))

    private fun rows(): List<InternalDao> {
        // Idles the main looper first, so any list update posted to it has landed before
        // currentList is read.
        shadowOf(Looper.getMainLooper()).idle()
        return manager.adapter.currentList
    }

    @Test
    fun groupsBecomePositionedRowsAndTheLoaderRowFollows() {
        manager.submitList(
            listOf(ListGroupModel("g", listOf(row("a"), row("b"), row("c"))), ListItemModel("tail", Type.HEADER, Text("tail"))),
            ListLoaderState.LOAD_MORE
        )
        val rows = rows()
        assertEquals(listOf("a", "b", "c", "tail", "HAS_MORE_ID_1"), rows.map { it.id })
        val content = rows.filterIsInstance<ContentInternalDao>()
        assertEquals(
            listOf(GroupPosition.GROUP_TOP, GroupPosition.GROUP_MIDDLE, GroupPosition.GROUP_BOTTOM, GroupPosition.NONE),
            content.map { it.type }
        )
        assertEquals(listOf("g", "g", "g", null), content.map { it.parentId })
        assertTrue(rows.last() is HasMoreInternalDao)
        assertEquals(Type.ROW.ordinal, manager.getItemViewTypeAt(0))
        assertEquals(Type.HEADER.ordinal, manager.getItemViewTypeAt(3))
        // Content rows report their model type's ordinal. The loader row "HAS_MORE_ID_1" has no
        // model type and reports -1.
        assertEquals(-1, manager.getItemViewTypeAt(4))
    }

    @Test
    fun aTrailingGroupTakesTheLoaderAsItsLastRow() {
        manager.submitList(listOf(ListGroupModel("g", listOf(row("a"), row("b")))), ListLoaderState.LOADING)
        val content = rows().filterIsInstance<ContentInternalDao>()
        assertEquals(listOf(GroupPosition.GROUP_TOP, GroupPosition.GROUP_MIDDLE, GroupPosition.GROUP_BOTTOM), content.map { it.type })
        // With LOADING and a group at the end, no separate loader row follows. Instead the group
        // gets a third, bottom row whose dao is a NullFilter, and that row also reports -1.
        assertTrue(content.last().dao is NullFilter)
        assertEquals(-1, manager.getItemViewTypeAt(2))
    }
}
