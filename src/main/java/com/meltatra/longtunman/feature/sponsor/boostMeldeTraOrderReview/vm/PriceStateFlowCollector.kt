/*
 * Maps each incoming create result to its business's coupon_remaining and forwards it, emitting
 * 0.0 when the result, its business or that value is null.
 */
package com.meltatra.longtunman.feature.sponsor.boostMeldeTraOrderReview.vm

import kotlinx.coroutines.flow.FlowCollector

import app.feed12.MeldeTraFragment as MeldeTraCreateResult

internal class PriceStateFlowCollector(
    private val collector: FlowCollector<Double>
) : FlowCollector<MeldeTraCreateResult?> {
    override suspend fun emit(value: MeldeTraCreateResult?) {
        val price = value?.business?.coupon_remaining
        collector.emit(price ?: 0.0)
    }
}
