// Stand-in for Apollo's okHttpClient(...) builder call under the name GraphqlClient uses (applyHttpClient).
package app.network.http

import app.coroutine.ApolloClient
import okhttp3.OkHttpClient

fun ApolloClient.Builder.applyHttpClient(okHttpClient: OkHttpClient): ApolloClient.Builder = okHttpClient(okHttpClient)
