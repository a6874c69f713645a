/*
 * Describes, as a fixed tree of selections, one ab_testing request with no arguments: for each
 * experiment its name and variant, the http_header key and value, and the http_header_matched
 * flag. The lists are built once in the static initializer, leaves first, and shared through the
 * singleton INSTANCE. getRootSelections hands back the outermost list.
 */
package app.graphql2;

import java.util.List;

import app.schema.AbTestingType;
import app.schema.BooleanType;
import app.schema.ExperimentType;
import app.schema.HttpHeader;
import app.schema.IntScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class AbTestingQuery {
    public static final AbTestingQuery INSTANCE = new AbTestingQuery();
    private static final List nameSelections;
    private static final List keyValueSelections;
    private static final List experimentsSelections;
    public static final List rootSelections;

    private AbTestingQuery() {
    }

    static {
        // nameSelections and keyValueSelections are leaves and must be assigned before
        // experimentsSelections reads them. The compiler rejects reading a blank final before it
        // is assigned, so reordering these lines fails to build.
        nameSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("variant", n4.t_2.b(IntScalarType.companion.getIntScalarType())).c()});
        keyValueSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("key", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("value", n4.t_2.b(StringType.Companion.getType())).c()});
        experimentsSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("experiments", n4.t_2.b(n4.t_2.a(n4.t_2.b(ExperimentType.Companion.getType())))).e(nameSelections).c(), new n4.r_2.a_2("http_header", n4.t_2.b(HttpHeader.Companion.getHttpHeader())).e(keyValueSelections).c(), new n4.r_2.a_2("http_header_matched", n4.t_2.b(BooleanType.Companion.getType())).c()});
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("ab_testing", n4.t_2.b(AbTestingType.Companion.getType())).e(experimentsSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
