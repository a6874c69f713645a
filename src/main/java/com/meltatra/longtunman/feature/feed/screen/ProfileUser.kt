package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * ProfileUser screen feed.
 */
@Parcelize
data object ProfileUser : FeedScreen(
    navigationScreenName = "",
)
