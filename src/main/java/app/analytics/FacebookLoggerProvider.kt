package app.analytics

import android.content.Context
import app.cache.ArticleCacheUtil

class FacebookLoggerProvider(private val appContext: Context) {
    /**
     * Created once, from the app context, when first used.
     */
    val logger : ArticleCacheUtil by lazy { ArticleCacheUtil.newLogger(appContext) }
}
