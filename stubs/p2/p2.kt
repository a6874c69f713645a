// Stands in for the normalized cache's fetch policy under the name the tree uses in package p2: the app's own
// CachePolicy (apollo.cache), which GraphqlClient takes.
package p2

typealias h_2 = apollo.cache.CachePolicy
