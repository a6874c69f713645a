// Stands in for androidx.sqlite's SQLiteConnection (o2.b_2) and SQLiteStatement (o2.e_2) under the names the
// generated DAOs use: typealiases of the served androidx.sqlite.
package o2

typealias b_2 = androidx.sqlite.SQLiteConnection
typealias e_2 = androidx.sqlite.SQLiteStatement
