package userstatus

import app.feed12.UserPersonalInfoFragment
import app.schema.UserStatus

/**
 * Only a registered user may create content; a banned, pre-closing or closed one may not.
 */
fun UserPersonalInfoFragment.canCreateContent(): Boolean = status == UserStatus.registered
