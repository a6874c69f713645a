package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Location screen detail feed.
 */
@Parcelize
data object LocationDetail : FeedScreen(
    navigationScreenName = "",
)
