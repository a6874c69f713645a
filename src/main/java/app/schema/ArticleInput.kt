package app.schema

import app.coroutine.context.y0_2

/**
 * A diamond transfer's target (DiamondTransferTargetInput in the schema): the article, by id.
 */
data class ArticleInput(
    val article: y0_2<String> = y0_2.a_2
)
