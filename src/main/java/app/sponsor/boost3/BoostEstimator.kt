/*
 * Stateless helpers that compare budgets to a minimum, derive reach from CPM values and render the
 * results as localized strings through the given Context.
 */
package app.sponsor.boost3

import android.content.Context
import app.locale.thai.ThailandCurrencies.getCurrencySymbol
import app.locale.thai.ThailandCurrencies.thaiCurrency
import com.meltatra.longtunman.R
import format.formatCurrency
import format.formatNumber
import kotlin.math.max
import kotlin.math.min
import rounding.DistanceFormatter

/**
 * Budget checks and reach estimates for boosting a post.
 */
class BoostEstimator {
    fun budgetWarning(context: Context, currentBudget: Double, minBudget: Double): String? {
        val cs = getCurrencySymbol(thaiCurrency)
        // The check is strictly below: a budget of 90 with a minimum of 100 warns, and 100 with a
        // minimum of 100 gives null.
        return if (currentBudget < minBudget) {
            context.getString(
                R.string.sponsor__boost_post_warning_current_budget_less_than_min_budget,
                minBudget.formatCurrency(),
                cs
            )
        } else {
            null
        }
    }

    fun reachRangeText(context: Context, currentBudget: Double, minCpm: Int, maxCpm: Int): String {
        // The lower CPM gives the larger reach: a budget of 500 with CPMs of 50 and 100 gives
        // 10000 and 5000.
        val min = 1000.0 / minCpm * currentBudget
        val max = 1000.0 / maxCpm * currentBudget
        return if (min > 0.0 && max > 0.0) {
            DistanceFormatter.format(min).formatNumber() + " " +
                    context.getString(R.string.all__symbol_range) + " " +
                    DistanceFormatter.format(max).formatNumber()
        } else {
            context.getString(R.string.sponsor__boost_estimate_not_available)
        }
    }

    fun clampBudget(current: Double, minBudget: Double): Double {
        // Adds 10%, but no more than minBudget, and never returns less than minBudget: 1000 with a
        // minimum of 200 gives 1100, and 50 with a minimum of 100 gives 100.
        return max(min(current * 1.1, current + minBudget), minBudget)
    }

    fun atLeast(value: Double, min: Double): Double {
        return if (value < min) min else value
    }

    fun isBoostValid(destination: String?, subject: String?, budget: Double?, minBudget: Double): Boolean {
        // A null budget passes only when a destination is set, and a present budget must reach
        // minBudget. An empty subject fails the check.
        val hasValidBudget = (budget == null && destination != null) || (budget != null && budget >= minBudget)
        val hasValidSubject = subject == null || subject.isNotEmpty()
        return hasValidBudget && hasValidSubject
    }
}
