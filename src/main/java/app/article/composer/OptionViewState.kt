/*
 * Names a block by id and block type, with a mutable isHandle flag.
 */
package app.article.composer

import app.menu.BlockMenu

data class OptionViewState(
    var isHandle: Boolean = false,
    val id: String,
    val blockType: BlockMenu.BlockData.Block.BlockType
)
