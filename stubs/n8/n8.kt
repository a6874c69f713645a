// Stands in for Glide's DataSource under the obfuscated name the tree uses (n8.a_2): a typealias.
package n8

typealias a_2 = com.bumptech.glide.load.DataSource
