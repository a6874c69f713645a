package profilemapping

import app.feed12.PageOnAccountFragment
import app.profile.mapping.ProfileWatcherData
import pageprofile.PageMapper

/** The page's profile header, as the account rows refresh it from a page watcher. */
fun PageOnAccountFragment.toProfileWatcherData(): ProfileWatcherData = PageMapper.toProfile(this)
