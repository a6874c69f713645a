/*
 * Hosts a following-account fragment under a toolbar. createIntent stores the account id as an
 * extra, and setupContent inflates the layout and configures the toolbar. On first creation only,
 * it hands the whole intent extras bundle to the fragment.
 */
package com.meltatra.longtunman.feature.accountList.followingAccount.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.UserFollowingAccountBinding
import app.hilt.fragment.FollowingAccountFragment
import com.meltatra.longtunman.R

class UserFollowingAccountActivity : FollowingAccountBaseActivity() {

    companion object {
        fun createIntent(context: Context, accountId: String): Intent {
            return Intent(context, UserFollowingAccountActivity::class.java).apply {
                // The extras bundle carrying this key is forwarded as-is to the fragment in
                // addFollowingFragment.
                putExtra("FOLLOWING_ACCOUNT_ACCOUNT_ID", accountId)
            }
        }
    }

    override val screenName: String? = null
    private lateinit var binding: UserFollowingAccountBinding

    private fun addFollowingFragment() {
        val followingFragment =
            FollowingAccountFragment.newInstance(intent.extras)
        supportFragmentManager.beginTransaction()
            .apply {
                // replace rather than add, so the container ends up holding only this fragment.
                replace(binding.fragmentContainer.id, followingFragment)
                commit()
            }
    }

    private fun setUpToolbar() {
        binding.includeToolbar.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = getString(R.string.feed__user_profile_followings)
            }
        }
    }

    /**
     * The base class is given the fragment container, not the binding root, as the content root
     * view.
     */
    override fun getContentRootView(): View = binding.fragmentContainer

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = UserFollowingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFollowingFragment()
        }
    }
}
