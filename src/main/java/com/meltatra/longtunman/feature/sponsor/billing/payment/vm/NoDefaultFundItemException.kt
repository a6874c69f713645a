/*
 * Exception that carries only a message, with no extra state.
 */
package com.meltatra.longtunman.feature.sponsor.billing.payment.vm

internal class NoDefaultFundItemException(message: String) : Exception(message)
