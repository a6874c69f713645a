// Stand-in for package f5, the normalized cache's API (Apollo's cache package, not served) under its obfuscated
// letters: a_2 is CacheHeaders (c its empty value, d adds other headers), the stand-in of app.data.codec.
package f5

typealias a_2 = app.data.codec.CacheHeaders
