package apollo.cache

class CacheHeadersElement(val value: f5.a_2) : n4.k0_2.b_2 {

  companion object Key : n4.k0_2.c_2<CacheHeadersElement>

  /**
   * Returning the companion Key means lookups by CacheHeadersElement find this element.
   */
  override val key: n4.k0_2.c_2<*>
    get() = Key
}
