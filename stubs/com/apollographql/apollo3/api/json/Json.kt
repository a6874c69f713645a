// Stand-in for com.apollographql.apollo3.api.json as the tree names it: the same JsonReader and JsonWriter as r4.
package com.apollographql.apollo3.api.json

import r4.readTypename as typename

typealias JsonReader = r4.f_2
typealias JsonWriter = r4.h_2

fun r4.f_2.readTypename(): String = typename()
