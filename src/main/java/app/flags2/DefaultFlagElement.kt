/*
 * Carries one Boolean as a context element, keyed by its companion object; absence reads false.
 */
package app.flags2

import app.coroutine.context.CoroutineContext

class DefaultFlagElement(
  val value: Boolean
) : CoroutineContext.Element {

  override val key: CoroutineContext.Key<*>
    get() = DefaultFlagKey

  companion object DefaultFlagKey : CoroutineContext.Key<DefaultFlagElement>

}
