package app.flags2

import app.coroutine.context.ContextHolder
import app.coroutine.context.ContextProcessor

// Reads as true when the flag was never installed.
fun ContextHolder.readTrueDefaultFlag(): Boolean = context[TrueDefaultFlagElement.TrueDefaultFlagKey]?.value ?: true

// Enabling this flag switches the default flag off first.
fun <T> ContextProcessor<T>.installTrueDefaultFlag(enabled: Boolean): T {
  if (enabled) {
    process(DefaultFlagElement(false))
  }
  // Disabling installs an explicit false, which overrides the true fallback when read.
  return process(TrueDefaultFlagElement(enabled))
}
