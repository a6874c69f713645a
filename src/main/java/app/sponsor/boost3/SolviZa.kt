package app.sponsor.boost3

/**
 * A boost's objective: more impressions, engagement, traffic to a link, or followers. Screens hand
 * it on as its ordinal (IN_EX_BOOST_TYPE) and read it back from entries.
 */
enum class SolviZa {
    BOOST_IMPRESSION,
    BOOST_ENGAGEMENT,
    BOOST_TRAFFIC,
    BOOST_FOLLOWERS
}
