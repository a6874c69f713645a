/*
 * Holds one Boolean in a coroutine context, found by its companion key object.
 */
package app.flags2

import app.coroutine.context.CoroutineContext

class BooleanFlagElement(
  val value: Boolean
) : CoroutineContext.Element {

  override val key: CoroutineContext.Key<*>
    get() = BooleanFlagKey

  companion object BooleanFlagKey : CoroutineContext.Key<BooleanFlagElement>

}
