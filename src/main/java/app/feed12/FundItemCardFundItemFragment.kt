package app.feed12

/**
 * onFundItemCard is required here, while onFundItemPromptpay may be null.
 */
data class FundItemCardFundItemFragment(
	val __typename: String,
	override val id: String,
	override val default: Boolean,
	val onFundItemCard: OnFundItemCard,
	val onFundItemPromptpay: OnFundItemPromptpay?
) : FundItem
