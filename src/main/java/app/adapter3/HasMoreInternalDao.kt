/*
 * Id-only row mapped to view type -1, which builds a LoadingView.
 */
package app.adapter3

data class HasMoreInternalDao(
    override val id: String
) : InternalDao()
