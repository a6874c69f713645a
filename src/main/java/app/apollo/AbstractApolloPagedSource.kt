/*
 * Loads pages of items through GraphQL for PaginatedListController. fetchPage builds a request
 * from the cursor and page size and runs it once. It then packs the parseItems and parseText
 * results, together with the response source, into one page result. fetchPageFlow maps each
 * queryAndCache response to its items only.
 */
package app.apollo

import android.os.Handler
import android.os.Looper
import app.analytics.EventTracker
import app.config.BuildConfig
import n4.a1_2
import app.coroutine.context.ApolloResponse
import app.error.toErrorInfo
import app.graphql4.GraphqlClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * GraphQL ページング用の抽象基底クラス。
 *
 * ## 実装手順
 * 1. [buildRequest] で GraphQL リクエストを構築する
 * 2. [parseItems] でレスポンスからアイテムリストを抽出する
 * 3. [parseText] でページ内テキスト（概要情報）を抽出する
 */
abstract class AbstractApolloPagedSource<T : Any>(
    private val apolloClient: GraphqlClient,
    externalAnalyticsUtil: EventTracker,
) : PaginatedListController<T>(externalAnalyticsUtil) {

    /**
     * カーソルと件数から GraphQL リクエストを生成する。
     */
    abstract fun buildRequest(cursor: String?, pageSize: Int): a1_2<*>

    /** レスポンスからアイテムリストを抽出する */
    abstract fun parseItems(response: ApolloResponse<*>): List<T>

    /** ページ内のテキスト（概要情報）を抽出する */
    abstract fun parseText(response: ApolloResponse<*>): String?

    final override suspend fun fetchPage(
        cursor: String?,
        pageSize: Int,
    ): GraphqlClient.Result<PaginatedListController.Result> {
        val gqlQuery = buildRequest(cursor, pageSize)
        // A failed request passes its source and error through, and neither parser runs.
        return when (val result = apolloClient.fetchWithPolicy(gqlQuery, null)) {
            is GraphqlClient.Result.Failure ->
                GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                val r = result.response
                // Both parsers run inside runCatching. An exception from either of them
                // becomes a Failure instead of escaping.
                runCatching {
                    // parseItems runs before parseText, so if parseItems throws, parseText is
                    // never called. The source from the fetch result is carried into the page.
                    PaginatedListController.Result(parseItems(r), parseText(r), result.source)
                }.fold(
                    onSuccess = { paged -> GraphqlClient.Result.Success(result.source, paged) },
                    onFailure = { e ->
                        // デバッグビルドではメインスレッドで例外を再送出する
                        if (BuildConfig.DEBUG) {
                            // The throw is posted, so it fires later on the main looper while this
                            // call still returns the Failure built below.
                            Handler(Looper.getMainLooper()).post { throw e }
                        }
                        GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
                    },
                )
            }
        }
    }

    final override suspend fun fetchPageFlow(
        cursor: String?,
        pageSize: Int,
    ): Flow<List<Any>> {
        val gqlQuery = buildRequest(cursor, pageSize)
        val apolloFlow = apolloClient.queryAndCache(gqlQuery, null, false)

        // Only parseItems is applied, so the page text is not part of this flow. An exception from
        // parseItems reaches the collector uncaught.
        return apolloFlow.map { r -> parseItems(r) }
    }
}
