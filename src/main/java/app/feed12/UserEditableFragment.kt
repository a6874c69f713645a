/*
 * Holds a __typename, an optional unread inbox subscription count and a nested
 * UserOnAccountShortWithProfilePhotoFragment, and can serve as a ContextStatus.ContextStatusKey.
 */
package app.feed12

import app.coroutine.context.ContextStatus

public data class UserEditableFragment(
  public val __typename: String,
  public val inbox_subscription_unread_count: Int?,
  public val userOnAccountShortWithProfilePhotoFragment: UserOnAccountShortWithProfilePhotoFragment
) : ContextStatus.ContextStatusKey
