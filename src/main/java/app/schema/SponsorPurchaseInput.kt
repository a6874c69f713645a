package app.schema

import app.coroutine.context.y0_2
import java.util.Calendar

/**
 * All eight fields default to y0_2.a_2, so any subset may be set by name.
 */
data class SponsorPurchaseInput(
    val budget_lifetime: y0_2<Double> = y0_2.a_2,
    val budget_daily: y0_2<Double> = y0_2.a_2,
    val start_time: y0_2<Calendar> = y0_2.a_2,
    val end_time: y0_2<Calendar> = y0_2.a_2,
    val status_user: y0_2<Boolean> = y0_2.a_2,
    val title: y0_2<String> = y0_2.a_2,
    val target: y0_2<SponsorTargetInput> = y0_2.a_2,
    val cta: y0_2<SponsorPurchaseCtaInput> = y0_2.a_2
)
