/*
 * Holds a typename with page and user parts, and only onPage overrides an AccountData member.
 */
package app.feed12

data class UserAccountFragment(
  val __typename: String,
  override val onPage: AccountData.OnPage?,
  val onUser: AccountData.OnUser
) : AccountData
