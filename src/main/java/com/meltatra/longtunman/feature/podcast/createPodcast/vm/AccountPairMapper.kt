/*
 * Pairs a loaded page with a null time; used when no existing article is being edited.
 */
package com.meltatra.longtunman.feature.podcast.createPodcast.vm

import app.feed12.PageFragment
import java.util.Calendar

internal object AccountPairMapper : (PageFragment) -> Pair<Calendar?, PageFragment> {

    override fun invoke(input: PageFragment): Pair<Calendar?, PageFragment> {
        return Pair(null, input)
    }
}
