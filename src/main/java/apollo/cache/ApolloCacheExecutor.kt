package apollo.cache

import app.data.codec.CacheHeaders

/**
 * Reads from and writes to the [ApolloStore] using the given cache headers and execution options.
 *
 * @property cacheManager The store that reads and writes are delegated to.
 * @property customScalarAdapters The custom scalar adapters passed along with every write.
 * @property cacheHeaders The cache headers added to every write.
 * @property executionOptions The execution options that decide which extra cache headers are written.
 */
class ApolloCacheExecutor(
  private val cacheManager: ApolloStore,
  private val customScalarAdapters: n4.a0_2,
  private val cacheHeaders: CacheHeaders,
  private val executionOptions: n4.m0_2
) {

  /**
   * Delegates the read to the [cacheManager].
   */
  suspend fun readCache(refresh: Boolean = false) = cacheManager.gc(refresh)

  /**
   * Writes the given data through the [cacheManager].
   *
   * The written cache headers are this executor's [cacheHeaders] combined with the given
   * [cacheHeaders]; when the execution options are cachable, the headers derived from their
   * cache key are added in front of the given ones.
   *
   * @param publish passed on to the [cacheManager] unchanged.
   */
  suspend fun executeOperation(
    data: n4.n0_2<*>,
    rootKey: String,
    variables: n4.n0_2.a_2,
    cacheHeaders: CacheHeaders = CacheHeaders.NONE,
    publish: Boolean = false
  ): Set<String> {
    // The executor's own headers wrap the merged result, so they apply to every write whether or
    // not the options are cachable.
    val writeCacheHeader = this.cacheHeaders.plus(
        if (isCachable(this.executionOptions)) {
          // Only cachable options add key-derived headers. These are combined first, and the
          // caller's headers second.
          toCacheHeaders(getCacheKey(this.executionOptions)).plus(cacheHeaders)
        } else cacheHeaders
    )
    return cacheManager.writeRecord(
        /* records = */ data,
        /* cacheKey = */ rootKey,
        /* variables = */ variables,
        /* customScalarAdapters = */ this.customScalarAdapters,
        /* cacheHeaders = */ writeCacheHeader,
        /* publish = */ publish
    ) as Set<String>
  }
}
