package app.article.preview

import app.feed12.ArticleContentFragment
import fragment.ArticleMediaFragment
import app.feed12.ArticleWatcherFragment
import java.util.Calendar

/**
 * Delegates to the content fragment's conversion.
 */
public fun ArticleWatcherFragment.toTrack(): ArticleMediaFragment =
    mediaSource.toArticleMedia()

public val ArticleWatcherFragment.mediaSource: ArticleContentFragment
    get() = articleContentFragment

/**
 * Both flags are false when auth is missing.
 */
public val ArticleWatcherFragment.isPlaying: Boolean
    get() = auth?.canDelete ?: false

public val ArticleWatcherFragment.isMuted: Boolean
    get() = auth?.canEdit ?: false

public val ArticleWatcherFragment.startTime: Calendar?
    get() = updatedTime
