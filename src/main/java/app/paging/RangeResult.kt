package app.paging

/**
 * One page of a range query. result is untyped, so each consumer casts it.
 */
data class RangeResult(
    val result: Any?,
    val hasMore: Boolean,
    val lastId: String?,
    val totalCount: Long?,
    val queryName: String? = null
)
