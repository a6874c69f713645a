/*
 * Builds one u0_2 value from "RecentSearch", reachable under two names.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class RecentSearchType {
    companion object {
        /**
         * A getter, not a stored value, so reading type runs after recentSearch is initialized,
         * even though type is declared first.
         */
        val type get() = recentSearch
        val recentSearch: u0_2 = u0_2.a_2("RecentSearch").a()
    }
}
