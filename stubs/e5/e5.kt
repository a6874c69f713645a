// Stands in for the normalized cache's fetch policy under the name the tree uses in package e5: the app's own
// CachePolicy (apollo.cache), which GraphqlClient takes.
package e5

typealias x_2 = apollo.cache.CachePolicy
