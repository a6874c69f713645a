package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Share screen feed.
 */
@Parcelize
data object Share : FeedScreen(
    navigationScreenName = "",
)
