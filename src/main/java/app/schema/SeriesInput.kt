package app.schema

import app.coroutine.context.y0_2

/**
 * Every field defaults to y0_2.a_2, so callers may pass any subset.
 */
data class SeriesInput(
    val title: y0_2<String> = y0_2.a_2,
    val introduction: y0_2<String> = y0_2.a_2,
    val cover: y0_2<CoverInput> = y0_2.a_2,
    val articles: y0_2<List<SeriesArticleInput>> = y0_2.a_2
)
