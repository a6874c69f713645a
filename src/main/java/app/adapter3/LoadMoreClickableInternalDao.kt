/*
 * Id-only row mapped to view type -2, which builds a LoadMoreView.
 */
package app.adapter3

data class LoadMoreClickableInternalDao(
    override val id: String
) : InternalDao()
