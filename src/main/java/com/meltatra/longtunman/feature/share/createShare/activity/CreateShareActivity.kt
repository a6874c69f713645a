/*
 * Runs the screen for writing a new share or editing an existing one. createIntent packs an
 * origin, optional edited ids and slide animations into the launch intent, and setupContent reads
 * them back to set the toolbar title and show one CreateShareFragment. The toolbar share action
 * asks that fragment for a validation error and shows it as a snackbar. Otherwise it logs a click,
 * saves through the fragment and returns the saved article's author, id and status to the caller.
 * The up button opens a discard dialog instead of leaving, and shareEnabled keeps the share item's
 * state until the menu exists.
 */
package com.meltatra.longtunman.feature.share.createShare.activity

import app.ui.alert.AlertFactory
import app.screen.BaseActivity.OptionsItemHandler
import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.article.preview.getArticleDetail
import app.graphql4.GraphqlClient
import app.article.preview.getArticleId
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.room.BditRoomDatabase
import util.getParcelableCompat
import app.share.create.CreateShareFragment
import app.binding.ActivityCreateShareBinding
import javax.inject.Inject
import menu.MenuDialogFragment
import app.feed12.ArticleFragment

class CreateShareActivity : CreateShareBaseActivity() {

    companion object {
        /**
         * A null editedArticleId means a new share; setupToolbar uses it to choose between the
         * create and edit titles, and the fragment receives it too.
         */
        fun createIntent(
            context: Context,
            editedStatTarget: String?,
            norroVex: NorroVex,
            editedArticleId: String?
        ): Intent = Intent(context, CreateShareActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putParcelable("CREATE_SHARE_ORIGIN", norroVex)
            putExtras(bundle)

            putExtra("CREATE_SHARE_EDITED_STAT_TARGET", editedStatTarget)
            putExtra("CREATE_SHARE_EDITED_ARTICLE_ID", editedArticleId)
            // Opening slides this page up from the bottom while the page below stays still, and
            // closing slides it back down.
            putExtra(
                "ACTIVITY_OPEN_PAGE_IN_ANIMATION",
                R.anim.slide_in_bottom_full
            )
            putExtra(
                "ACTIVITY_OPEN_PAGE_OUT_ANIMATION",
                R.anim.slide_none
            )
            putExtra(
                "ACTIVITY_CLOSE_PAGE_IN_ANIMATION",
                R.anim.slide_none
            )
            putExtra(
                "ACTIVITY_CLOSE_PAGE_OUT_ANIMATION",
                R.anim.slide_out_bottom_full
            )
        }
    }

    private var trackingScreenName: String? = null
    private var editedStatTarget: String? = null
    private var editedArticleId: String? = null
    private var norroVex: NorroVex? = null
    /**
     * Remembered so onCreateOptionsMenu can apply a state that setShareEnabled set before the menu
     * was inflated.
     */
    private var shareEnabled = false

    /**
     * Assigned in readIntentExtras only when the origin extra is present; the share handler and
     * the author helpers read it, so launches must carry that extra.
     */
    private lateinit var createShareFragment: CreateShareFragment
    private var menu: Menu? = null

    private lateinit var binding: ActivityCreateShareBinding

    @Inject
    lateinit var database: BditRoomDatabase

    override fun onStop() {
        super.onStop()
        // Ends whatever was tied to the stop disposable each time the screen stops being visible.
        getStopDisposable().dispose()
    }

    /**
     * The content view must be set before readIntentExtras adds the fragment into
     * fragment_container, and extras must be read before setupToolbar, whose title depends on
     * editedArticleId.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityCreateShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupToolbar()
    }

    override val screenName get() = trackingScreenName

    /**
     * Asks the user to confirm discarding the share before leaving
     * @return always true, the back press is handled by the dialog
     */
    override fun isBackPressBlocked(): Boolean {

        // The dialog has a single item at index 0, the red discard confirmation; the cancel text
        // only closes the dialog and leaves the screen open.
        MenuDialogFragment.newInstance(
            getString(R.string.share_create__action_discard_title),
            true,
            arrayOf(
                getString(R.string.share_create__action_discard_confirm)
            ),
            object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(infoTypeIndex: Int) {
                    if (infoTypeIndex == 0) {
                        // Finishes without setting a result, so the caller receives no saved
                        // article.
                        finish()
                    }
                }
            },
            true,
            itemColors = arrayListOf(R.color.textError),
            cancelText = getString(R.string.share_create__action_discard_cancel)
        )
            .show(supportFragmentManager, "discard_share")

        return true
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // The first handler claims only the home (up) item and turns it into the discard dialog;
        // any other item returns false and falls through to the share handler.
        optionsItemHandlerChain
            .addHandler { menuItem: MenuItem? ->
                if (menuItem != null && menuItem.itemId == android.R.id.home) {
                    isBackPressBlocked()
                } else {
                    false
                }
            }
            .addSuspendHandler(
                canHandle = { menuItem: MenuItem? ->
                    menuItem != null && menuItem.itemId == R.id.action_share
                },
                handleSuspend = { menuItem ->
                    val errMsg = createShareFragment.getSharedText()
                    if (errMsg != null) {
                        // getSharedText returns an error message while the content is invalid and
                        // null once it can be saved.
                        bditAlertDialog.snackBar(
                            this@CreateShareActivity,
                            getContentRootView(),
                            errMsg,
                            AlertFactory.ButtonColor.RED,
                        )
                        // The content fails validation: the error is shown and nothing is saved.
                        return@addSuspendHandler
                    }

                    externalAnalyticsUtil.logViewClick(
                        EventTracker.ViewClickEvent(
                            "share",
                            "CreateShareActivity"
                        )
                    )

                    when (val result = createShareFragment.saveShare(
                        getFragmentAuthorId(),
                        getFragmentAuthorType()
                    )) { is GraphqlClient.Result.Success -> finishWithResult(result.response)
                        is GraphqlClient.Result.Failure -> {
                            // On failure the activity stays open with the user's content, so the
                            // share can be tried again.
                            bditErrorDialog.handleError(
                                this@CreateShareActivity,
                                result.error
                            )
                        } }
                }
            )
    }

    /**
     * Packs the saved article for the caller: author id, author type as a Parcelable, article id,
     * and the status as its enum ordinal, which the reader must map back with the same enum order.
     */
    private fun finishWithResult(article: ArticleFragment) {
        val intent = Intent().apply {
            putExtra("RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID", getFragmentAuthorId())
            putExtra("RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE", getFragmentAuthorType() as Parcelable)
            putExtra(
                "RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID",
                article.getArticleId()
            )
            putExtra(
                "RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS",
                article.getArticleDetail().status.ordinal
            )
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Both author values come from the fragment at the moment they are read, so saving and the
     * result report the same account.
     */
    private fun getFragmentAuthorId(): String? =
        createShareFragment.getAccountId()

    private fun getFragmentAuthorType(): AuthorType? =
        createShareFragment.authorType

    private fun readIntentExtras() {
        editedStatTarget = intent.getStringExtra("CREATE_SHARE_EDITED_STAT_TARGET")
        editedArticleId = intent.getStringExtra("CREATE_SHARE_EDITED_ARTICLE_ID")

        norroVex = intent?.run {
            // getParcelableCompat reads the typed parcelable from the extras; if it is absent,
            // norroVex stays null and no fragment is shown.
            extras?.getParcelableCompat("CREATE_SHARE_ORIGIN", NorroVex::class.java)
        }
        norroVex?.run {
            createShareFragment = CreateShareFragment.newInstance(this, editedArticleId)
            showFragment(createShareFragment)
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The first fragment is added when the back stack is empty and later ones replace it; both
        // paths push an entry named after the fragment class.
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportFragmentManager.apply {
                beginTransaction().run {
                    add(
                        R.id.fragment_container,
                        fragment
                    )
                    addToBackStack(fragment::class.java.name)
                    commit()
                }
            }
        } else {
            supportFragmentManager.apply {
                beginTransaction().run {
                    replace(
                        R.id.fragment_container,
                        fragment
                    )
                    addToBackStack(fragment::class.java.name)
                    commit()
                }
            }
        }
    }

    /**
     * The toolbar becomes the action bar with an up arrow, whose clicks reach the home handler
     * registered in registerOptionsHandler.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        val actionBar = supportActionBar
        actionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(
                if (editedArticleId == null) {
                    R.string.share_create__title_create
                } else {
                    R.string.share_create__title_edit
                }
            )
        }
    }

    /**
     * Can be called before or after the menu exists: the flag is stored, and the item is updated
     * at once only when menu is already set.
     */
    fun setShareEnabled(enable: Boolean) {
        shareEnabled = enable
        menu?.findItem(R.id.action_share)?.isEnabled = shareEnabled
    }

    /**
     * Keeps the inflated menu so later setShareEnabled calls can reach the share item, and applies
     * the current flag right away.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_share, menu)
        this.menu = menu
        menu.findItem(R.id.action_share)?.isEnabled = shareEnabled
        return true
    }
}
