package app.base

/**
 * The paging list view model of cancelRequests/createObservable, under the name its subclasses give it.
 */
typealias BaseListViewModel = ErrorDialog
