/*
 * A sealed interface with id and default, and two nested data classes that each pair __typename
 * with a fragment.
 */
package app.feed12

sealed interface FundItem : n4.n0_2.a_2 {
  val id: String
  val default: Boolean

  data class OnFundItemPromptpay(
      val __typename: String,
      val fundItemPromptpayFragment: FundItemPromptpayFragment
  )

  data class OnFundItemCard(
      val __typename: String,
      val fundItemCardFragment: FundItemCardFragment
  )
}
