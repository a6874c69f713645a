/*
 * Exposes ArticleWatcherFragment fields as extension properties; toTrack gets the article body
 * through the content fragment that mediaSource returns.
 */
package app.article.preview

import app.feed12.ArticleContentFragment
import app.feed12.ArticleBlocksFragment
import app.feed12.ArticleWatcherFragment
import java.util.Calendar

public fun ArticleWatcherFragment.toTrack(): ArticleBlocksFragment =
    mediaSource.getArticleBody()

public val ArticleWatcherFragment.mediaSource: ArticleContentFragment
    get() = articleContentFragment

/**
 * isPlaying and isMuted are false when auth is null.
 */
public val ArticleWatcherFragment.isPlaying: Boolean
    get() = auth?.can_delete ?: false

public val ArticleWatcherFragment.isMuted: Boolean
    get() = auth?.can_edit ?: false

public val ArticleWatcherFragment.startTime: Calendar?
    get() = updated_time
