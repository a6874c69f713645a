package searchbar

/**
 * Where the search screen's bar stands: collapsed, expanded (cancel button shown), or animating
 * between the two, when neither expand nor collapse may start.
 */
enum class SearchBarState {
    COLLAPSED,
    IN_PROGRESS,
    EXPANDED,
}
