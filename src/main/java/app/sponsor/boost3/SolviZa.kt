package app.sponsor.boost3

import androidx.annotation.StringRes
import com.meltatra.longtunman.R

/**
 * A boost's objective: more impressions, engagement, traffic to a link, or followers. Screens hand
 * it on as its ordinal (IN_EX_BOOST_TYPE) and read it back from entries. Its title is the name the
 * objective list (SolviZaViewModel.ObjectiveType) gives the same choice.
 */
enum class SolviZa(@StringRes val title: Int) {
    BOOST_IMPRESSION(R.string.sponsor__boost_create_objective_more_reach),
    BOOST_ENGAGEMENT(R.string.sponsor__boost_create_objective_more_engagement),
    BOOST_TRAFFIC(R.string.sponsor__boost_create_objective_more_traffic),
    BOOST_FOLLOWERS(R.string.sponsor__boost_create_objective_more_followers)
}
