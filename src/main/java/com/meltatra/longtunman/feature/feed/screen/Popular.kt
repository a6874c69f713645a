package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Popular screen feed.
 */
@Parcelize
data object Popular : FeedScreen(
    navigationScreenName = "popular",
)
