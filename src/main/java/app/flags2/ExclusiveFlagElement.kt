/*
 * Context element holding one Boolean; installing it as true first sets BooleanFlagElement false.
 */
package app.flags2

import app.coroutine.context.CoroutineContext

class ExclusiveFlagElement(
  val value: Boolean
) : CoroutineContext.Element {

  override val key: CoroutineContext.Key<*>
    get() = ExclusiveFlagKey

  companion object ExclusiveFlagKey : CoroutineContext.Key<ExclusiveFlagElement>

}
