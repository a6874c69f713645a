/*
 * Maps a GraphQL response to one value for StateStore. fetchItem runs a single fetchWithPolicy
 * call and wraps the parsed value in LoadResult. fetchFlow maps every queryAndCache response the
 * same way. Both are final, so buildRequest and parseResponse are the only hooks a subclass has.
 */
package app.apollo

import android.os.Handler
import android.os.Looper
import app.config.BuildConfig
import n4.a1_2
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.graphql4.GraphqlClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 単一アイテムの GraphQL データソースを Mapper に接続するための抽象基底クラス。
 *
 * ## 実装手順
 * 1. [buildRequest] で GraphQL リクエストを構築する
 * 2. [parseResponse] でレスポンスから値を取り出す（結果は [StateStore.LoadResult] に包まれる）
 *
 * @param R 取り出す値の型
 */
abstract class AbstractApolloMapper<R : Any>(
    private val apolloClient: GraphqlClient,
) : StateStore<R>() {

    /**
     * GraphQL リクエストを生成する。
     */
    protected abstract fun buildRequest(): a1_2<*>

    /** レスポンスから値を取り出す。取得できない場合は null を返す */
    protected abstract fun parseResponse(response: ApolloResponse<*>): R?

    final override suspend fun fetchItem(): GraphqlClient.Result<StateStore.LoadResult<R>> {
        val gqlQuery = buildRequest()
        // A failed request passes its source and error through unchanged, and parseResponse is
        // never called.
        return when (val result = apolloClient.fetchWithPolicy(gqlQuery, null)) {
            is GraphqlClient.Result.Failure ->
                GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                val r = result.response
                // A value gives Success. Null gives a Failure whose text starts with Conversion
                // Error and names the source and both classes. A thrown exception becomes a
                // Failure built from it.
                runCatching { parseResponse(r) }.fold(
                    onSuccess = { data ->
                        if (data != null) GraphqlClient.Result.Success(result.source, StateStore.LoadResult(data))
                        else GraphqlClient.Result.Failure(
                            result.source,
                            ErrorInfo("Conversion Error\nsource:\t${result.source}\nfromType:\t${ApolloResponse::class.java}\ntoType:\t${StateStore.LoadResult::class.java}"),
                        )
                    },
                    onFailure = { e ->
                        // デバッグビルドではメインスレッドで例外を再送出する
                        if (BuildConfig.DEBUG) {
                            // The throw is posted, so it fires later on the main looper, outside
                            // this coroutine, and the caller still gets the Failure below.
                            Handler(Looper.getMainLooper()).post { throw e }
                        }
                        GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
                    },
                )
            }
        }
    }

    final override suspend fun fetchFlow(): Flow<StateStore.LoadResult<R>?> {
        val gqlQuery = buildRequest()
        val apolloFlow = apolloClient.queryAndCache(gqlQuery, null)

        // Unlike fetchItem, a null parse is emitted as null rather than a Failure. An exception
        // from parseResponse is not caught here and reaches the collector.
        return apolloFlow.map { r -> parseResponse(r)?.let { StateStore.LoadResult(it) } }
    }
}
