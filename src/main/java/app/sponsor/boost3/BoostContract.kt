package app.sponsor.boost3

/**
 * The boost form's choices: how the budget is spent, and when a boost starts and ends. The
 * condition sheets keep their choice by name or ordinal.
 */
interface BoostContract {
    enum class BudgetType { ONE_TIME, DAILY }

    enum class StartCondition { IMMEDIATELY, START_DATE }

    enum class EndCondition { CONTINUOUSLY, END_DATE, SPENDING_LIMIT }
}
