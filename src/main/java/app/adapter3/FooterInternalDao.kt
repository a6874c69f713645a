/*
 * Id-only row; the adapter gives it view type -3, which builds a SeparatorView.
 */
package app.adapter3

data class FooterInternalDao(
    override val id: String
) : InternalDao()
