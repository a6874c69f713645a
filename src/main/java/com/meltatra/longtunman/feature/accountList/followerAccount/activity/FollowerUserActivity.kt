/*
 * Shows the followers of a user. userIntent stores the user id under an extra. setupContent
 * inflates the layout, sets the toolbar and, on first creation only, puts a follower-list
 * AccountRelationFragment for that id with AuthorType.USER into the container. Each onResume asks
 * that fragment to reload its list.
 */
package com.meltatra.longtunman.feature.accountList.followerAccount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.UserFollowingAccountBinding
import app.accountlist.relation.AccountRelationFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R

class FollowerUserActivity : FollowerUserBaseActivity() {

    companion object {
        /**
         * The id is non-null here, so the !! in loadFollowerFragment fails only for an intent that
         * reached this activity without this extra.
         */
        fun userIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, FollowerUserActivity::class.java)
            intent.putExtra(
                "IN_EX_USER_ID",
                userId
            )
            return intent
        }
    }

    override val screenName: String? = null

    private lateinit var binding: UserFollowingAccountBinding


    /**
     * Yields null through the safe cast when nothing, or a different fragment type, sits in the
     * container.
     */
    private fun findAccountFragment(): AccountRelationFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as? AccountRelationFragment
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.feed__user_profile_follower)
        }
    }

    private fun loadFollowerFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_container,
                AccountRelationFragment.factory.newFollowerList(
                    intent.extras?.getString("IN_EX_USER_ID")!!,
                    AuthorType.USER
                )
            )
            commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the list is reloaded each time the
        // screen becomes visible again.
        findAccountFragment()?.refreshList()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = UserFollowingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // On recreation the restored fragment is kept; replacing it here would rebuild the list
        // and lose its saved state.
        if (savedInstanceState == null) {
            loadFollowerFragment()
        }
    }
}
