/*
 * Holds the prototype id that is published when the prototype load succeeds.
 */
package app.sending

data class DiamondSendingPrototypeViewState(val prototypeId: String)
