/*
 * Opens a reaction dialog fragment on top of an empty view and passes it the intent's extras. The
 * three companion builders make identical intents except for the ID they carry and the ContentType
 * ordinal under IN_EX_STRING_MODE. Each also adds four animation resource IDs for opening and
 * closing the page.
 */
package com.meltatra.longtunman.feature.reaction.lannoVel.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.fragment.hilt.ReactionFragment
import com.meltatra.longtunman.R
import content.ContentType

class LannoVelActivity: LannoVelActivityBase() {
    override val screenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        // The content is a bare View, so only the dialog fragment shown next is visible.
        setContentView(View(this))
        hideStatusBar()
        // The whole extras bundle becomes the fragment's input, including the ID, the mode and the
        // animation keys; it is null if the intent has no extras.
        val reactionFragment = ReactionFragment.newInstance(intent?.extras)
        reactionFragment.show(supportFragmentManager, reactionFragment.javaClass.simpleName)
    }


    companion object {

        fun newArticleIntent(context: Context, articleId: String): Intent {
            val intent = Intent(context, LannoVelActivity::class.java)
            intent.putExtra("IN_EX_STRING_ID", articleId)
            // The mode travels as an Int ordinal, not a name, so reordering the ContentType
            // constants changes which type an already built intent refers to.
            intent.putExtra("IN_EX_STRING_MODE", ContentType.ARTICLE.ordinal)
            intent.putExtra(
                "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                R.anim.slide_in_bottom_full
            )
            // Only the opening in-animation differs, using slide_in_bottom_full; the other three
            // slots all get slide_none.
            intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
            return intent
        }

        fun newCommentIntent(context: Context, commentId: String): Intent {
            val intent = Intent(context, LannoVelActivity::class.java)
            intent.putExtra("IN_EX_STRING_ID", commentId)
            intent.putExtra("IN_EX_STRING_MODE", ContentType.COMMENT.ordinal)
            intent.putExtra(
                "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                R.anim.slide_in_bottom_full
            )
            intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
            return intent
        }

        fun newSeriesIntent(context: Context, seriesId: String): Intent {
            val intent = Intent(context, LannoVelActivity::class.java)
            intent.putExtra("IN_EX_STRING_ID", seriesId)
            intent.putExtra("IN_EX_STRING_MODE", ContentType.SERIES.ordinal)
            intent.putExtra(
                "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                R.anim.slide_in_bottom_full
            )
            intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
            return intent
        }
    }
}
