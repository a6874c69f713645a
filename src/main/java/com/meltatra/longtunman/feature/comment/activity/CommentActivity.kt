/*
 * Builds the launch intent for a comment screen and, once running, hands that intent's extras to a
 * bottom-sheet comment fragment. createIntent packs article, block, target, navigation and
 * identity values into extras. setupContent then copies a refetch flag from the nested resume
 * intent into those same extras before the sheet fragment is built from them.
 */
package com.meltatra.longtunman.feature.comment.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.comment2.CommentSheetFragment
import app.feed.util.ParcelableCompat
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel

class CommentActivity : CommentActivityBase() {

    companion object {
        /**
         * Identity extras are written only when both identityId and identityType are given;
         * passing just one leaves both out.
         */
        fun createIntent(context: Context, articleId: String, blockId: String?,
                         commentOn: CommentFragmentViewModel.CommentOn,
                         showKeyboard: Boolean,
                         goToCommentId: String?,
                         goToSubCommentId: String?,
                         identityId: String?,
                         identityType: AuthorType?,
                         resumeIntent: Intent): Intent {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra("EX_COMMENT_ARTICLE_ID", articleId)
            intent.putExtra("EX_COMMENT_BLOCK_ID", blockId)
            intent.putExtra("EX_COMMENT_COMMENT_ON", commentOn as Parcelable)
            intent.putExtra("EX_COMMENT_SHOW_KEYBOARD", showKeyboard)

            intent.putExtra("EX_COMMENT_GO_TO_COMMENT_ID", goToCommentId)
            intent.putExtra("EX_COMMENT_GO_TO_SUB_COMMENT_ID", goToSubCommentId)
            // The comment mode is fixed to ARTICLE for every intent made here, whatever commentOn
            // holds.
            intent.putExtra("EX_COMMENT_COMMENT_MODE", CommentFragmentViewModel.CommentMode.ARTICLE as Parcelable)
            if (identityId != null && identityType != null) {
                intent.putExtra("EX_COMMENT_IDENTITY_ID", identityId)
                // The type travels as its enum ordinal, so reading it back depends on AuthorType
                // keeping its constant order.
                intent.putExtra("EX_COMMENT_IDENTITY_TYPE", identityType.ordinal)
            }

            // Opening slides the page in from the bottom; the other three transitions use
            // slide_none.
            intent.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_in_bottom_full)
            intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
            intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
            intent.putExtra("EX_COMMENT_RESUME_INTENT", resumeIntent)

            return intent
        }
    }

    override val screenName: String? = null

    /**
     * Reads the resume intent back out of this activity's own extras; null when there are no
     * extras or that entry is absent.
     */
    @get:JvmName("resumeIntent")
    private val launchIntent: Intent?
        get() {
            intent.extras?.let {
                return ParcelableCompat.getParcelableCompat(it, "EX_COMMENT_RESUME_INTENT", Intent::class.java)
            }
            return null
        }

    override fun setupContent(savedInstanceState: Bundle?) {
        val requireReFetch = launchIntent?.getBooleanExtra("REQUIRE_FETCH_DATA", false)
        // Written before the fragment reads the extras; with no resume intent requireReFetch is
        // null rather than false.
        intent.putExtra("REQUIRE_FETCH_DATA", requireReFetch)
        val commentSheetFragment = CommentSheetFragment.newInstance(intent?.extras)
        val fragmentTransaction = supportFragmentManager
        commentSheetFragment.show(fragmentTransaction, commentSheetFragment.javaClass.simpleName)
    }
}
