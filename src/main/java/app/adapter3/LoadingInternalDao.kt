/*
 * Id-only row mapped to view type -1, which builds a LoadingView.
 */
package app.adapter3

data class LoadingInternalDao(
    override val id: String
) : InternalDao()
