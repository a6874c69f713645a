// Stand-in for the app's GraphQL backend, which can't be had here: a small server on this machine that keeps its data
// (seeded from seed.json and each part's seed-*.json beside this file) and answers the operations the app sends,
// through graphql-java, with the schema in schema.graphqls and each part's *.graphqls beside this file. Each field the
// jobs use reads or changes that data (resolvers below and in each part's wiring class).
package standin

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.ParseAndValidate
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.language.EnumTypeDefinition
import graphql.language.EnumTypeExtensionDefinition
import graphql.language.InputObjectTypeDefinition
import graphql.language.InputObjectTypeExtensionDefinition
import graphql.language.InterfaceTypeDefinition
import graphql.language.InterfaceTypeExtensionDefinition
import graphql.language.ObjectTypeDefinition
import graphql.language.ObjectTypeExtensionDefinition
import graphql.language.UnionTypeDefinition
import graphql.language.UnionTypeExtensionDefinition
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeDefinitionRegistry
import graphql.validation.rules.OverlappingFieldsCanBeMerged
import java.io.File
import java.net.InetSocketAddress
import java.util.function.Predicate

class GraphqlStandInServer(dataDir: File, port: Int = 0) {

    private val json = ObjectMapper()

    /** The server's data: seed.json as read, changed by mutations while the server runs. */
    @Suppress("UNCHECKED_CAST")
    val data: MutableMap<String, Any?> = (listOf(File(dataDir, "seed.json")) + (dataDir.listFiles { f -> f.name.matches(Regex("seed-.+\\.json")) } ?: emptyArray()).sorted())
        .map { json.readValue(it, MutableMap::class.java) as MutableMap<String, Any?> }.reduce { all, part -> joinData(all, part) }

    private val media = standin.media.Media(File(dataDir, "media"))

    private val graphql: GraphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(
            (listOf(File(dataDir, "schema.graphqls")) + (dataDir.listFiles { f -> f.name.endsWith(".graphqls") && f.name != "schema.graphqls" } ?: emptyArray()).sorted())
                .map { SchemaParser().parse(it) }.reduce { all, part -> joinSchema(all, part) },
            RuntimeWiring.newRuntimeWiring()
                .type("Query") {
                    it.dataFetcher("compatibility", compatibility())
                        .dataFetcher("config") { data["config"] }
                        .dataFetcher("config_validation") { data["config_validation"] }
                        .dataFetcher("iap_products", iapProducts())
                        .dataFetcher("interstitial_ad") { data["interstitial_ad"] }
                }
                .type("InterstitialAdPhoto") { it.dataFetcher("size", photoSize()) }
                .also { SignIn(data).wire(it) }
                .also { Social(data).wire(it) }
                .also { standin.feed.Feed(data).wire(it) }
                .also { standin.place.Place(data).wire(it) }
                .also { standin.pay.Pay(data).wire(it) }
                .also { standin.create.Create(data).wire(it) }
                .also { standin.account.Account(data).wire(it) }
                .also { standin.series.Series(data).wire(it) }
                .also { media.wire(it) }
                .also { standin.actions.Actions(data).wire(it) }
                .build()
        )
    ).build()

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext(standin.sink.StatSinkHandler.PATH, standin.sink.StatSinkHandler())
        createContext(standin.create.Uploads.PATH, standin.create.Uploads(data))
        createContext(standin.media.Media.PATH, media)
        createContext("/graphql") { exchange ->
            @Suppress("UNCHECKED_CAST")
            val request = json.readValue(exchange.requestBody, Map::class.java) as Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val result = graphql.execute(
                ExecutionInput.newExecutionInput()
                    .query(request["query"] as String)
                    .operationName(request["operationName"] as String?)
                    .variables((request["variables"] as Map<String, Any?>?) ?: emptyMap())
                    .graphQLContext(mapOf("authorization" to (exchange.requestHeaders.getFirst("Authorization") ?: ""), "host" to exchange.requestHeaders.getFirst("Host"), ParseAndValidate.INTERNAL_VALIDATION_PREDICATE_HINT to MERGEABLE))
                    .build()
            )
            val body = json.writeValueAsBytes(result.toSpecification())
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** The address the app's server-address setting takes. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/graphql"

    fun start(): GraphqlStandInServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** A version below minimumVersion is unsupported, below latestVersion outdated, else current. */
    private fun compatibility() = DataFetcher { env ->
        @Suppress("UNCHECKED_CAST")
        val app = data["app"] as Map<String, String>
        val version = env.getArgument<String>("version")!!
        when {
            compareVersions(version, app.getValue("minimumVersion")) < 0 -> "unsupported"
            compareVersions(version, app.getValue("latestVersion")) < 0 -> "outdated"
            else -> "current"
        }
    }

    /** The products of the asked platform, of the asked type when one is given. */
    private fun iapProducts() = DataFetcher { env ->
        @Suppress("UNCHECKED_CAST")
        records(data, "iap_products").filter {
            it["platform"] == env.getArgument<String>("platform") &&
                (env.getArgument<String?>("type") == null || it["type"] == env.getArgument<String>("type"))
        }
    }

    /** The photo at the asked size; a size the photo isn't kept at gets its original. */
    private fun photoSize() = DataFetcher { env ->
        @Suppress("UNCHECKED_CAST")
        val sizes = env.getSource<Map<String, Any?>>()!!["sizes"] as Map<String, Any?>
        sizes[env.getArgument<String>("size")] ?: sizes["original"]
    }

    /** Parts written side by side may each hold a record list or map of the same name: lists join, maps join by key. */
    @Suppress("UNCHECKED_CAST")
    private fun joinData(all: MutableMap<String, Any?>, part: Map<String, Any?>): MutableMap<String, Any?> = all.apply {
        part.forEach { (key, value) ->
            val old = this[key]
            this[key] = when {
                old is List<*> && value is List<*> -> old + value
                old is MutableMap<*, *> && value is Map<*, *> -> joinData(old as MutableMap<String, Any?>, value as Map<String, Any?>)
                else -> value
            }
        }
    }

    /**
     * A type that two parts both declare is one type with the fields (values, members) of both, each field with the
     * arguments of both.
     */
    private fun joinSchema(all: TypeDefinitionRegistry, part: TypeDefinitionRegistry): TypeDefinitionRegistry {
        part.types().values.filter { all.getType(it.name).isPresent }.forEach { type ->
            val have = all.getType(type.name).get()
            // A field that both declare takes the arguments of both.
            if (have is ObjectTypeDefinition && type is ObjectTypeDefinition) {
                val fields = have.fieldDefinitions.map { f ->
                    val more = type.fieldDefinitions.firstOrNull { it.name == f.name }?.inputValueDefinitions.orEmpty()
                        .filter { a -> f.inputValueDefinitions.none { it.name == a.name } }
                    if (more.isEmpty()) f else f.transform { it.inputValueDefinitions(f.inputValueDefinitions + more) }
                }
                if (fields != have.fieldDefinitions) { all.remove(have); all.add(have.transform { it.fieldDefinitions(fields) }) }
            }
            part.remove(type)
            part.add(when (type) {
                is ObjectTypeDefinition -> ObjectTypeExtensionDefinition.newObjectTypeExtensionDefinition().name(type.name)
                    .implementz(type.implements.filter { i -> (have as ObjectTypeDefinition).implements.none { it.isEqualTo(i) } })
                    .fieldDefinitions(type.fieldDefinitions.filter { f ->
                        ((have as ObjectTypeDefinition).fieldDefinitions + all.objectTypeExtensions()[type.name].orEmpty().flatMap { it.fieldDefinitions }).none { it.name == f.name }
                    }).build()
                is InterfaceTypeDefinition -> InterfaceTypeExtensionDefinition.newInterfaceTypeExtensionDefinition().name(type.name)
                    .definitions(type.fieldDefinitions.filter { f -> (have as InterfaceTypeDefinition).fieldDefinitions.none { it.name == f.name } }).build()
                is EnumTypeDefinition -> EnumTypeExtensionDefinition.newEnumTypeExtensionDefinition().name(type.name)
                    .enumValueDefinitions(type.enumValueDefinitions.filter { v -> (have as EnumTypeDefinition).enumValueDefinitions.none { it.name == v.name } }).build()
                is UnionTypeDefinition -> UnionTypeExtensionDefinition.newUnionTypeExtensionDefinition().name(type.name)
                    .memberTypes(type.memberTypes.filter { m -> (have as UnionTypeDefinition).memberTypes.none { it.isEqualTo(m) } }).build()
                is InputObjectTypeDefinition -> InputObjectTypeExtensionDefinition.newInputObjectTypeExtensionDefinition().name(type.name)
                    .inputValueDefinitions(type.inputValueDefinitions.filter { f -> (have as InputObjectTypeDefinition).inputValueDefinitions.none { it.name == f.name } }).build()
                else -> return@forEach
            })
        }
        // and an extension's field that another part already gave the type is that field
        part.objectTypeExtensions().values.flatten().forEach { ext ->
            val have = (all.getType(ext.name).orElse(null) as ObjectTypeDefinition?)?.fieldDefinitions.orEmpty() +
                all.objectTypeExtensions()[ext.name].orEmpty().flatMap { it.fieldDefinitions }
            part.remove(ext)
            part.add(ext.transformExtension { it.fieldDefinitions(ext.fieldDefinitions.filter { f -> have.none { h -> h.name == f.name } }) })
        }
        return all.merge(part)
    }

    /**
     * Every validation rule but the merging of same-named fields: the app's documents select a field twice with other
     * arguments in places (the feed's shared article, auth within and without a fragment), which its backend takes,
     * answering with the first.
     */
    private val MERGEABLE = Predicate<Class<*>> { it != OverlappingFieldsCanBeMerged::class.java }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    companion object {
        /**
         * One page of a list's range(before, limit), for every part: the items after the one whose id is `before`,
         * `limit` of them at most ([PAGE_SIZE] when none is asked), and the cursor of the next page (none after the last page).
         */
        fun range(items: List<Map<String, Any?>>, env: DataFetchingEnvironment): Map<String, Any?> {
            val start = env.getArgument<String?>("before")?.let { before -> items.indexOfFirst { it["id"] == before } + 1 } ?: 0
            val page = items.drop(start).take(env.getArgument<Int?>("limit") ?: PAGE_SIZE)
            return mapOf("before" to page.lastOrNull()?.takeIf { start + page.size < items.size }?.get("id"), "data" to page)
        }

        /** How many items a page of a range holds when the request asks for no limit. */
        const val PAGE_SIZE = 20

        /** The range field of a list whose source is its items, or a map that holds them under "data" (or under "range", as the parts keep a list: count, range.data). */
        @Suppress("UNCHECKED_CAST")
        fun range() = DataFetcher { env -> env.getSource<Any>().let { range((if (it is Map<*, *>) it["data"] ?: (it["range"] as Map<*, *>?)?.get("data") ?: emptyList<Any>() else it) as List<Map<String, Any?>>, env) } }

        /** The data's records of [name], for every part (an empty list, kept, on first use). */
        @Suppress("UNCHECKED_CAST")
        fun records(data: MutableMap<String, Any?>, name: String): MutableList<MutableMap<String, Any?>> =
            data.getOrPut(name) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

        /** The Firebase uid the request is made for ("USER:<uid>", or a Firebase id token "Bearer <providers>:<uid>"), or null. */
        fun firebaseUid(env: DataFetchingEnvironment): String? {
            val authorization = env.graphQlContext.get<String>("authorization") ?: ""
            val uid = when {
                authorization.startsWith("Bearer ") -> authorization.removePrefix("Bearer ").substringAfter(':')
                authorization.startsWith("USER:") -> authorization.removePrefix("USER:")
                else -> null
            }
            return uid?.takeUnless { it.isEmpty() || it == "null" }
        }

        /** The registered user the request is made for, for every part: the one of its Firebase uid, or null. */
        fun signedInUser(data: MutableMap<String, Any?>, env: DataFetchingEnvironment): MutableMap<String, Any?>? =
            firebaseUid(env)?.let { uid -> records(data, "users").firstOrNull { it["firebase_uid"] == uid } }

        /** The page whose token the request's Authorization header carries (the account part mints them), for every part, or null. */
        fun actingPage(data: MutableMap<String, Any?>, env: DataFetchingEnvironment): Any? {
            val bearer = (env.graphQlContext.get<String>("authorization") ?: "").removePrefix("Bearer ")
            return records(data, "page_tokens").firstOrNull { it["token"] == bearer }?.get("page")
        }

        /** Runs the server alone: `[data folder] [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = GraphqlStandInServer(File(args.getOrElse(0) { "stubs/standin" }), args.getOrNull(1)?.toInt() ?: 8480).start()
            println("stand-in server at ${server.url}")
        }
    }
}
