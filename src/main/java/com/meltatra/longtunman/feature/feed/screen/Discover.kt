/*
 * Parcelable singleton feed screen whose navigation screen name is "discover".
 */
package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

@Parcelize
object Discover : FeedScreen("discover")
