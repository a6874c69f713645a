/*
 * Pairs a required explore_menu string with a required ExploreMenuAction.
 */
package app.schema

data class ExploreMenuActionInput(
	val explore_menu: String,
	val action: ExploreMenuAction
)
