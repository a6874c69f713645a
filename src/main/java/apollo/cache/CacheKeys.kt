package apollo.cache

import app.data.codec.CacheHeaders

/** The cache headers that the options' execution context carries for their writes, if any. */
fun getCacheKey(options: n4.m0_2): CacheHeadersElement? = options.c().a(CacheHeadersElement) as CacheHeadersElement?

/** Whether the options' writes carry cache headers of their own. */
fun isCachable(options: n4.m0_2): Boolean = getCacheKey(options) != null

/** The headers the element carries; none without one. */
fun toCacheHeaders(element: CacheHeadersElement?): CacheHeaders = element?.value ?: CacheHeaders.NONE
