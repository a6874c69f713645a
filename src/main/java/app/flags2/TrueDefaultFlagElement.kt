/*
 * One Boolean stored under its companion key; a missing element counts as true for reads.
 */
package app.flags2

import app.coroutine.context.CoroutineContext

class TrueDefaultFlagElement(
  val value: Boolean
) : CoroutineContext.Element {

  override val key: CoroutineContext.Key<*>
    get() = TrueDefaultFlagKey

  companion object TrueDefaultFlagKey : CoroutineContext.Key<TrueDefaultFlagElement>

}
