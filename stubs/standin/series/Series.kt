// Stand-in for the series part of the app's GraphQL backend (the series block of the stand-in server): a page's series
// (data "serieses", each naming its page by id, as the create part keeps them) listed a part at a time, a series'
// episodes (the articles its "episodes" ids name, in that order, then the articles that name the series), a series saved
// by its page (its title, introduction, cover and episodes; the page is the one whose token the request carries, as in
// the account part), a series' stats by mode (its "stats" by mode), and the series a share post names as its origin.
package standin.series

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import standin.GraphqlStandInServer
import java.time.Instant

class Series(private val data: MutableMap<String, Any?>) {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .type("Query") {
            it.dataFetcher("serieses", DataFetcher { env -> records("serieses").filter { s -> s["page"] == env.getArgument<String?>("page") && env.getArgument<String?>("status") in listOf(null, s["status"]) }.reversed() })
        }
        .type("SeriesList") { it.dataFetcher("count", DataFetcher { env -> env.getSource<List<*>>()!!.size }) }
        .type("Series") {
            it.dataFetcher("articles", DataFetcher { env -> mapOf("items" to episodes(env.getSource<Map<String, Any?>>()!!)) })
                .dataFetcher("stat", DataFetcher { env -> stat(env) })
        }
        .type("Count") {
            it.dataFetcher("count", DataFetcher { env -> env.getSource<Map<String, Any?>>()!!.let { c -> c["count"] ?: (c["items"] as List<*>?)?.size } })
                .dataFetcher("range", DataFetcher { env ->
                    val count = env.getSource<Map<String, Any?>>()!!
                    @Suppress("UNCHECKED_CAST")
                    (count["items"] as List<Map<String, Any?>>?)?.let { items -> GraphqlStandInServer.range(items, env) } ?: count["range"]
                })
        }
        .type("NorroVexSeries") { it.dataFetcher("series", DataFetcher { env -> record("serieses", env.getSource<Map<String, Any?>>()!!["series"]) }) }
        .type("Mutation") { it.dataFetcher("series_save", DataFetcher { env -> save(env) }) }

    private fun records(name: String) = GraphqlStandInServer.records(data, name)

    private fun record(list: String, id: Any?): MutableMap<String, Any?>? = records(list).firstOrNull { it["id"] == id }

    /** The series' episodes: those its "episodes" name, in order, then the other articles that name the series. */
    private fun episodes(series: Map<String, Any?>): List<Map<String, Any?>> {
        val named = (series["episodes"] as List<*>?).orEmpty().mapNotNull { record("articles", it) }
        return named + records("articles").filter { it["series"] == series["id"] && it !in named }
    }

    /** The series' stats of the asked mode (all by default). */
    private fun stat(env: DataFetchingEnvironment): Any? =
        (env.getSource<Map<String, Any?>>()!!["stats"] as Map<*, *>?)?.get(env.getArgument<String?>("mode") ?: "all")

    /** A new series of the acting page, or the page's series of that id changed: each field given is kept. */
    private fun save(env: DataFetchingEnvironment): MutableMap<String, Any?> {
        val page = GraphqlStandInServer.actingPage(data, env) ?: throw IllegalStateException("auth-page-required")
        val input = env.getArgument<Map<String, Any?>>("series").orEmpty()
        val series = env.getArgument<String?>("id")?.let { id ->
            record("serieses", id)?.takeIf { it["page"] == page } ?: throw IllegalStateException("series-not-found")
        } ?: newSeries(page)
        @Suppress("UNCHECKED_CAST")
        val profile = (series["profile"] as Map<String, Any?>).toMutableMap()
        input["title"]?.let { profile["title"] = it }
        if ("introduction" in input) profile["introduction"] = input["introduction"]
        if ("cover" in input) profile["cover"] = input["cover"]?.let { id -> record("photos", id) }
        series["profile"] = profile
        (input["articles"] as List<*>?)?.let { ids ->
            records("articles").filter { it["series"] == series["id"] && it["id"] !in ids }.forEach { it["series"] = null }
            ids.mapNotNull { id -> record("articles", id) }.forEach { it["series"] = series["id"] }
            series["episodes"] = ids
        }
        series["updated_time"] = Instant.now().toString()
        return series
    }

    private fun newSeries(page: Any?): MutableMap<String, Any?> {
        val id = "series-${records("serieses").size + 1}"
        return mutableMapOf<String, Any?>(
            "id" to id, "status" to "published", "stat_target" to "series:$id", "page" to page, "profile" to mapOf<String, Any?>(),
            "article_types" to mapOf("read" to 0, "video" to 0, "audio" to 0), "bookmark_count" to 0, "reactions" to mapOf("count" to 0),
            "share" to mapOf("url" to "https://example.invalid/series/$id"),
        ).also { records("serieses").add(it) }
    }
}
