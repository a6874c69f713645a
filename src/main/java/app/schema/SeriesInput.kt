package app.schema

import app.coroutine.context.y0_2

/**
 * Every field defaults to y0_2.a_2, so callers may pass any subset.
 */
data class SeriesInput(
    val name: y0_2<String?> = y0_2.a_2,
    val description: y0_2<String?> = y0_2.a_2,
    val coverPhoto: y0_2<String?> = y0_2.a_2,
    val articles: y0_2<List<String>?> = y0_2.a_2
)
