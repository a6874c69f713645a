package app.flags2

import app.coroutine.context.ContextHolder
import app.coroutine.context.ContextProcessor

/**
 * Reads as false when never installed, unlike the true-by-default flag.
 */
fun ContextHolder.readDefaultFlag(): Boolean = context[DefaultFlagElement.DefaultFlagKey]?.value ?: false

// Enabling this flag switches the true-by-default flag off first.
fun <T> ContextProcessor<T>.installDefaultFlag(enabled: Boolean): T {
  if (enabled) {
    process(TrueDefaultFlagElement(false))
  }
  // Disabling leaves the true-by-default flag as it was.
  return process(DefaultFlagElement(enabled))
}
