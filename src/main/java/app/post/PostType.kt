package app.post

import app.schema.ArticleType

/**
 * The kind of post a preview, bookmark or draft tab shows: an article by its type, a series or a location.
 */
enum class PostType {
    ARTICLES, VIDEOS, PODCASTS, SERIES, LOCATION;

    companion object {
        /**
         * read, video and audio articles map to their post kinds; any other type, including UNKNOWN__, reads as ARTICLES.
         */
        fun from(type: ArticleType): PostType = when (type) {
            ArticleType.video -> VIDEOS
            ArticleType.audio -> PODCASTS
            else -> ARTICLES
        }

        fun fromArticleType(type: ArticleType): PostType = from(type)
    }
}
