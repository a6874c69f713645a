package usermapping

import app.feed12.UserOnAccountFragment
import app.profile.mapping.ProfileWatcherData
import userprofile.UserMapper

/** The user's profile header, as the account rows refresh it from a user watcher. */
fun UserOnAccountFragment.toProfileWatcherData(): ProfileWatcherData = UserMapper.toProfile(this)
