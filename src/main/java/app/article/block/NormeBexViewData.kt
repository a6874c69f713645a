/*
 * Sealed base for block view data; subclasses name their block type and may narrow getViewData's
 * return type.
 */
package app.article.block

import app.brarenix.ViewData

sealed class NormeBexViewData : NormeBexItem {
    abstract fun getBlockType(): NormeBexType
    abstract override fun getViewData(): ViewData
}
