package app.feed.dao

/**
 * The loader entries DaoListManager appends after a list's content, by the names it gives them.
 */
typealias LoadMore = UnknownDaoItem
internal typealias Loading = NullFilter
typealias LoadMoreClickable = ErrorDaoItem
typealias HasMore = NotFoundDaoItem
