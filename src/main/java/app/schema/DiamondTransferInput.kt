/*
 * Immutable input that pairs a quantity and a target ArticleInput with an anonymous value wrapped
 * in y0_2<Boolean>.
 */
package app.schema

import app.coroutine.context.y0_2

data class DiamondTransferInput(val quantity: Int, val target: ArticleInput, val anonymous: y0_2<Boolean>)
