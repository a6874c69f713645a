/*
 * Command wrapping a PaymentRequest, distinguished as a fetch by its type.
 */
package app.event

import app.coroutine.context.PaymentRequest

class FetchCommand(val request: PaymentRequest) : Command
