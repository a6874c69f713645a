package com.meltatra.longtunman.feature.feed.feedFragment.vm

/**
 * The feed list view model under the name five of its feeds give it (community, nearby, older
 * posts, top pick, community search); they build it with FeedListViewModel's arguments.
 */
typealias FeedBaseViewModel = FeedListViewModel
