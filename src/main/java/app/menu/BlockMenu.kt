/*
 * Builds a non-cancelable bottom menu for one article block and sends the chosen item back to a
 * callback. The launcher passes an untyped state into createItems and createTitle, which cast it
 * to BlockData and hand it to buildMenuItems and getSummary. Each item's id is a BlockAction
 * ordinal, and handleAction turns that id back into an action and calls BlockActions with the
 * block's id.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class BlockMenu : BottomMenuLauncher() {

    override fun isCancelable() = false

    /**
     * The cast throws ClassCastException if the launcher's state is neither null nor a BlockData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createItems(context: Context, state: Any?): List<MenuBottomItem> =
        buildMenuItems(context, state as BlockData?)

    @Suppress("UNCHECKED_CAST")
    override fun createTitle(context: Context, state: Any?): String? =
        getSummary(context, state as BlockData?)

    /**
     * A null state gives an empty list. Otherwise the list holds exactly two items, add then
     * delete, and the delete title comes from the block's type; for example, a PHOTO block shows
     * its photo-specific delete string.
     */
    fun buildMenuItems(
        context: Context,
        state: BlockData?
    ): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        if (state != null) {
            run {
                val title = context.getString(R.string.article_create__blockparagraph_option_add_title)
                val id = BlockAction.ADD.ordinal
                val icon = R.drawable.ic_plus_circle
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = null)
            }

            run {
                val title = context.getString(state.block.type.titleRes)
                val id = BlockAction.DELETE.ordinal
                val icon = R.drawable.ic_delete
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = null)
            }
        }

        return items
    }

    fun getSummary(context: Context, state: BlockData?): String? = null

    fun handleAction(
        action: Int,
        state: BlockData,
        interactor: BlockActions
    ) {
        // The action must be one of the ordinals given out in buildMenuItems, so 1 maps to DELETE.
        // A value outside 0..1 makes the index lookup throw.
        when (BlockAction.entries[action]) {
            BlockAction.ADD ->
                interactor.addBlock(state.block.id)

            BlockAction.DELETE ->
                interactor.deleteBlock(state.block.id)
        }
    }

    interface BlockActions {
        fun addBlock(id: String)
        fun deleteBlock(id: String)
    }

    data class BlockData(
        val block: Block
    ) {
        data class Block(
            val id: String,
            val type: BlockType
        ) {
            /**
             * titleRes is read only for the delete item's title.
             */
            enum class BlockType(val titleRes: Int) {
                SEPARATOR(R.string.article_create__blockseparator_option_delete_title),
                LINK(R.string.article_create__blockexternal_option_delete_title),
                PHOTO(R.string.article_create__blockphoto_option_delete_title)
            }
        }
    }

    enum class BlockAction {
        ADD, DELETE
    }
}
