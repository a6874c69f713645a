package app.paging

/**
 * One page of a range query: the page's items, typed by the element the screen reads.
 */
data class RangeResult<out T>(
    val result: List<T>,
    val hasMore: Boolean,
    val lastId: String?,
    val totalCount: Long?,
    val queryName: String? = null
)
