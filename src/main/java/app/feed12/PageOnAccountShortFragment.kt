/*
 * Holds a short page view of an account: its id, optional name and verified time, and an optional
 * official account carrying only its type. Its toString prints response names such as
 * verified_time.
 */
package app.feed12

import app.schema.PageOfficialAccountTypeEnum
import app.coroutine.context.n0_2
import java.util.Calendar

data class PageOnAccountShortFragment(
  val id: String,
  val name: String?,
  val verifiedTime: Calendar?,
  val officialAccount: OfficialAccount?,
) : n4.n0_2.a_2 {

  override fun toString(): String =
    "PageOnAccountShortFragment(id=$id, name=$name, verified_time=$verifiedTime, official_account=$officialAccount)"

  data class OfficialAccount(val type: PageOfficialAccountTypeEnum) {
    override fun toString(): String = "Official_account(type=$type)"
  }
}
