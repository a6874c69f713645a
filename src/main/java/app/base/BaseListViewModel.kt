package app.base

/**
 * The paging list view model under the name its subclasses give it.
 */
typealias BaseListViewModel = PagingViewModel
