/*
 * Holds a fund item whose card part is required while its promptpay part may be absent.
 */
package app.feed12

import app.feed12.FundItem.OnFundItemCard
import app.feed12.FundItem.OnFundItemPromptpay

data class FundItemCardFragmentData(
	val __typename: String,
	override val id: String,
	override val default: Boolean,
	val onFundItemCard: OnFundItemCard,
	val onFundItemPromptpay: OnFundItemPromptpay?
) : FundItem
