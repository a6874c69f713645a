package app.flags2

import app.coroutine.context.ContextHolder
import app.coroutine.context.ContextProcessor

/**
 * Reads as false when the flag was never installed.
 */
fun ContextHolder.readBooleanFlag(): Boolean = context[BooleanFlagElement.BooleanFlagKey]?.value ?: false

// Enabling this flag switches the exclusive flag off first.
fun <T> ContextProcessor<T>.installBooleanFlag(enabled: Boolean): T {
  if (enabled) {
    process(ExclusiveFlagElement(false))
  }
  // Disabling leaves the exclusive flag as it was.
  return process(BooleanFlagElement(enabled))
}
