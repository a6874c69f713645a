package app.flags2

import app.coroutine.context.ContextHolder
import app.coroutine.context.ContextProcessor

/**
 * Reads as false when the flag was never installed.
 */
fun ContextHolder.readExclusiveFlag(): Boolean = context[ExclusiveFlagElement.ExclusiveFlagKey]?.value ?: false

// Enabling this flag switches the boolean flag off first.
fun <T> ContextProcessor<T>.installExclusiveFlag(enabled: Boolean): T {
  if (enabled) {
    process(BooleanFlagElement(false))
  }
  // Disabling leaves the boolean flag as it was, so both may read false.
  return process(ExclusiveFlagElement(enabled))
}
