/*
 * Command wrapping a PaymentRequest, distinguished as a send by its type.
 */
package app.event

import app.coroutine.context.PaymentRequest

class SendCommand(val request: PaymentRequest) : Command
