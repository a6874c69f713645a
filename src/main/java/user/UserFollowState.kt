package user

import app.feed12.UserOnAccountFragment
import app.schema.FollowAction

/** Whether the current user may follow this user; false when the server gives no auth. */
fun UserOnAccountFragment.canFollow(): Boolean = auth?.canFollow ?: false

/** The current user's follow state toward this user; null when the server gives none. */
fun UserOnAccountFragment.followAction(): FollowAction? = follow?.action
