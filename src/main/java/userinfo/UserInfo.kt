package userinfo

import app.feed12.UserPersonalInfoFragment

/**
 * What the signed-in user's own record allows.
 */
object UserInfo {
    /** Whether the user may work on communities: the server's create right on the user. */
    fun hasTopicAccess(user: UserPersonalInfoFragment): Boolean = user.auth?.canCreate ?: false
}
