/*
 * Pairs a page string with a PageAction, compared by value.
 */
package app.schema

data class PageActionInput(
    val page: String,
    val action: PageAction,
)
