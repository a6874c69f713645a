/*
 * Holds a FundItem whose Promptpay part is required and whose card part is optional, with
 * hand-written equality, hashing and printing over all five fields.
 */
package app.feed12

class FundItemPromptpayFragment2(
    val typename: String,
    override val id: String,
    override val default: Boolean,
    val onFundItemCard: FundItem.OnFundItemCard?,
    val onFundItemPromptpay: FundItem.OnFundItemPromptpay,
) : FundItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundItemPromptpayFragment2) return false
        return typename == other.typename &&
            id == other.id &&
            default == other.default &&
            onFundItemCard == other.onFundItemCard &&
            onFundItemPromptpay == other.onFundItemPromptpay
    }

    /**
     * Folds the five fields in the order equals compares them, as 31 * acc + hash from 0. The
     * Boolean default is boxed into the list, and a null onFundItemCard adds 0.
     */
    override fun hashCode(): Int = listOf(typename, id, default, onFundItemCard, onFundItemPromptpay).fold(0) { acc, value -> 31 * acc + (value?.hashCode() ?: 0) }

    override fun toString(): String = "FundItemPromptpayFundItemFragment(__typename=$typename, id=$id, default=$default, onFundItemCard=$onFundItemCard, onFundItemPromptpay=$onFundItemPromptpay)"

}
