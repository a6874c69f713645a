/*
 * Wraps a CacheHeaders value in a context element keyed by its companion Key.
 */
package apollo.cache

import app.data.codec.CacheHeaders

class CacheHeadersElement(val value: CacheHeaders) : n4.ContextElement() {

  companion object Key : n4.k0_2.c_2

  override fun getKey(): n4.k0_2.c_2 = Key
}
