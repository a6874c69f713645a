package series.createseries.ui

/**
 * A page of the create-series flow: the host activity shows its title and its save action.
 */
interface SeriesPageContract {
    fun getTitleText(): String?

    fun getSaveText(): String?

    fun hasArticles(): Boolean
}
