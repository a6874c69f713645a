/*
 * Maps a chosen report option to a report reason by comparing its text with the localized option
 * strings, then reports the article through the view model.
 */
package app.article.menu

import app.base2.BaseActivity
import app.schema.FeedbackArticleReason
import com.meltatra.longtunman.R
import menu.AlertDialogFragment

class ReportArticleOptionListener(private val options: ArrayList<String>, private val activity: BaseActivity, private val viewModel: ActionsViewModel, private val articleId: String) : AlertDialogFragment.OptionListener {
    override fun onSelect(which: Int) {
        // which must be a valid index into options. Text that matches none of the three strings
        // reports nothing.
        if (options[which] == activity.getString(R.string.article_option__report_inappropriate)) {
            viewModel.reportArticle(articleId, FeedbackArticleReason.inappropriate)
        } else if (options[which] == activity.getString(R.string.article_option__report_advertising)) {
            viewModel.reportArticle(articleId, FeedbackArticleReason.advertising)
        } else if (options[which] == activity.getString(R.string.article_option__report_forwarded_content)) {
            viewModel.reportArticle(articleId, FeedbackArticleReason.forwarded_content)
        }
    }
}
