package app.schema

import app.coroutine.context.y0_2
import java.util.Calendar

/**
 * All eight fields default to y0_2.a_2, so any subset may be set by name.
 */
data class SponsorPurchaseInput(
    val budgetLifetime: y0_2<Double?> = y0_2.a_2,
    val budgetDaily: y0_2<Double?> = y0_2.a_2,
    val startTime: y0_2<Calendar?> = y0_2.a_2,
    val endTime: y0_2<Calendar?> = y0_2.a_2,
    val statusUser: y0_2<SponsorPurchaseStatusUser?> = y0_2.a_2,
    val title: y0_2<String?> = y0_2.a_2,
    val target: y0_2<SponsorPurchaseTargetInput?> = y0_2.a_2,
    val cta: y0_2<SponsorPurchaseCtaInput?> = y0_2.a_2
)
