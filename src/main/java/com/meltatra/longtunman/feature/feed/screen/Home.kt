/*
 * Parcelable singleton feed screen whose navigation screen name is "home".
 */
package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

@Parcelize
object Home : FeedScreen("home")
