/*
 * Shows the banned list of either a page or a user. pageIntent and userIntent each set one id
 * extra. setupContent inflates the layout and sets the toolbar. On first creation,
 * loadAccountFragment reads whichever extra is present, pairs it with the matching AuthorType and
 * puts a banned-list AccountRelationFragment into the container. Each onResume asks that fragment
 * to reload its list.
 */
package com.meltatra.longtunman.feature.accountList.solneTec.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.SolneTecBinding
import app.accountlist.relation.AccountRelationFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R

class SolneTecActivity : SolneTecBaseActivity() {

    companion object {
        fun pageIntent(context: Context, pageId: String): Intent {
            val intent = Intent(context, SolneTecActivity::class.java)
            intent.putExtra(
                "IN_EX_PAGE_ID",
                pageId
            )
            return intent
        }

        fun userIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, SolneTecActivity::class.java)
            intent.putExtra(
                "IN_EX_USER_ID",
                userId
            )
            return intent
        }
    }

    override val screenName: String? = null

    private lateinit var binding: SolneTecBinding

    private fun findAccountFragment(): AccountRelationFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccountRelationFragment
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.edit_user__banned_user_title))
        }
    }

    private fun loadAccountFragment() {
        // The page extra is checked first. If an intent carries both ids, for example page "p1"
        // and user "u1", the pair becomes ("p1", PAGE). The user id is used only when the page
        // extra is absent.
        val coord = intent.getStringExtra("IN_EX_PAGE_ID")?.let { pageId ->
            pageId to AuthorType.PAGE
        } ?: intent.getStringExtra("IN_EX_USER_ID")?.let { userId ->
            userId to AuthorType.USER
        }
        // If neither extra is present, coord is null and !! throws.
        val (accountId, type) = coord!!
        // Because the transaction goes onto the back stack, the first Back press pops the fragment
        // and leaves the container empty. Only a second Back press finishes the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, AccountRelationFragment.factory.newBannedList(accountId, type))
            .addToBackStack(AccountRelationFragment::class.java.name)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        findAccountFragment()?.refreshList()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SolneTecBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // This skips recreation, where the FragmentManager has already restored the fragment and
        // its back-stack entry.
        if (savedInstanceState == null) {
            loadAccountFragment()
        }
    }
}
