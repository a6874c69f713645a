package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.PageAdminStatus
import app.schema.PageRoleEnum

/**
 * PageRole Invitation
 */
data class PageRoleInvitationFragment(
  val __typename: String,
  val admin: Admin?,
  val pageOnAccountFragment: PageOnAccount
) : ContextStatus.Key {
  /**
   * Admin membership
   */
  data class Admin(
    val id: String,
    val role: PageRoleEnum,
    val status: PageAdminStatus
  )
}
