/*
 * Builds the five home tab pages for a view pager and keeps a reference to each page as it is
 * created or restored. It also routes deep link destination lists to the page for a tab.
 * findTabIndex turns the first path segment into a position. dispatchDestinations then hands the
 * list to that position's page at once, or holds it until the next instantiateItem. Positions 0 to
 * 4 follow the HomeTab order and match getCount.
 */
package app.homepager

import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.article.mapper.ownerId
import app.feed.discover.FeedDiscoverFragment
import app.feed6.FeedFragment
import app.fragment2.StatCollectFragment
import app.injection.FeedQuestionFragment
import app.profile3.FeedInvestFragment
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl

/**
 * Every page built in getItem must extend StatCollectFragment, because instantiateItem casts each page to it and
 * queues destinations on it.
 */
class HomePagerAdapter(
    manager: FragmentManager,
    private val currentUserProvider: CurrentUserProvider
) : FragmentPagerAdapter(manager, 1) {

    /**
     * Holds the latest page for each position, null until that page is built or restored; the home
     * and profile pages share the FeedFragment type.
     */
    private var feedFragment: FeedFragment? = null
    private var optionFragment: FeedDiscoverFragment? = null
    private var investFragment: FeedInvestFragment? = null
    private var questionsFragment: FeedQuestionFragment? = null
    private var profileFragment: FeedFragment? = null

    /**
     * Only one held request exists at a time, so a second dispatch made before any page is
     * instantiated overwrites the first. dispatchDestinations always sets both fields together.
     */
    private var pendingDestinations: List<String>? = null
    private var pendingUri: Uri? = null

    /**
     * Entry order is the pager position, so an entry's index doubles as the page index that
     * findTabIndex returns.
     */
    enum class HomeTab(val pathList: Array<String>) {
        HOME(arrayOf("home")),
        EXPLORE(arrayOf("discover")),
        INVEST(arrayOf("invest")),
        QUESTIONS(arrayOf("questions")),
        PROFILE(arrayOf("profile"))
    }

    override fun getCount(): Int = 5

    /**
     * super.instantiateItem returns the page the FragmentManager already has for this position,
     * such as one restored from saved state, and only otherwise calls getItem. Storing the page
     * here keeps the references correct after a restore, when getItem is skipped.
     */
    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        val fragment = super.instantiateItem(container, i) as StatCollectFragment

        when (i) {
            0 -> feedFragment = fragment as FeedFragment
            1 -> optionFragment = fragment as FeedDiscoverFragment
            2 -> investFragment = fragment as FeedInvestFragment
            3 -> questionsFragment = fragment as FeedQuestionFragment
            4 -> profileFragment = fragment as FeedFragment
        }

        // Hand over destinations that arrived before any page existed to receive them
        pendingDestinations?.let { list ->
            pendingUri?.let { uri ->
                fragment.queueDestinations(list, uri)
            }
        }

        // Cleared after every instantiateItem call, so the held request goes to whichever page comes next,
        // whatever position it was dispatched for.
        pendingDestinations = null
        pendingUri = null
        return fragment
    }

    override fun getItem(position: Int): Fragment = when (position) {
        // getItem and instantiateItem both store the page, so the getters return the latest instance for each
        // position.
        0 -> FeedFragment.createHomeFragment(FeedHomeViewModelImpl.FeedHomeTab.HOME, null).also { feedFragment = it }
        1 -> FeedDiscoverFragment.create().also { optionFragment = it }
        2 -> FeedInvestFragment.create().also { investFragment = it }
        3 -> FeedQuestionFragment.newInstance().also { questionsFragment = it }
        // The profile page is built for the current business's owner id, with an empty id when no
        // business is set.
        4 -> FeedFragment.createProfileUserFragment(
            userId = currentUserProvider.currentBusiness?.ownerId ?: "",
            navOptions = null,
            trigger = "main"
        ).also { profileFragment = it }
        else -> FeedFragment.createProfileUserFragment(
            userId = currentUserProvider.currentBusiness?.ownerId ?: "",
            navOptions = null,
            trigger = "main"
        ).also { profileFragment = it }
    }

    fun getOptionFragment(): FeedDiscoverFragment? = optionFragment
    fun getHomeFragment(): FeedFragment? = feedFragment
    fun getInvestFragment(): FeedInvestFragment? = investFragment
    fun getQuestionsFragment(): FeedQuestionFragment? = questionsFragment
    fun getProfileFragment(): FeedFragment? = profileFragment

    /**
     * Example: ["discover", "x"] matches EXPLORE and returns 1. An empty list, or an unknown first
     * segment such as "settings", returns null because indexOfFirst gives -1.
     */
    fun findTabIndex(destinationList: List<String>): Int? =
        destinationList.firstOrNull()?.let { first ->
            HomeTab.entries.indexOfFirst { tab -> tab.pathList.contains(first) }
                .takeIf { it >= 0 }
        }

    fun dispatchDestinations(
        position: Int,
        destinationList: List<String>,
        originalUri: Uri
    ) {
        // Any position outside 0 to 4 maps to null, so its destinations are held and later go to
        // whichever page is instantiated next.
        val fragment: StatCollectFragment? = when (position) {
            0 -> feedFragment
            1 -> optionFragment
            2 -> investFragment
            3 -> questionsFragment
            4 -> profileFragment
            else -> null
        }

        if (fragment != null) {
            fragment.queueDestinations(destinationList, originalUri)
        } else {
            pendingDestinations = destinationList
            pendingUri = originalUri
        }
    }
}
