/*
 * Parcelable singleton feed screen passed an empty navigation screen name.
 */
package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

@Parcelize
object Community : FeedScreen("")
