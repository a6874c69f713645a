/*
 * Builds the selection for one invest_security picked by investId. It reads __typename, the
 * StockQuery fields for the InvestSecurityStock and InvestSecurityETF types, and the ids of its
 * articles. The articles range has its limit fixed in code rather than supplied by the caller. The
 * static block assigns the lists innermost first.
 */
package app.graphql2;

import app.graphql.selections.StockQuery;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InvestSecurityQuery {
    public static final InvestSecurityQuery INSTANCE;
    private static final List<n4.r_2> idFields;
    private static final List<n4.r_2> dataFields;
    private static final List<n4.r_2> rangeFields;
    private static final List<n4.x_2> investFields;
    private static final List<n4.r_2> investSelections;

    private InvestSecurityQuery() {
    }

    static {
        InvestSecurityQuery instance = new InvestSecurityQuery();
        INSTANCE = instance;
        // Each article in the range contributes just its id.
        idFields = CollectionsKt.listOf(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c());
        dataFields = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleType2.Companion.getType())))).e(idFields).c());
        // The limit argument gets the constant 1 instead of a named value, so callers cannot
        // change it.
        rangeFields = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleRangeType.Companion.getArticleRange())).b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleListType.Companion.getLimitParam()).b(1).a())).e(dataFields).c());
        // The type-conditioned part covers both InvestSecurityStock and InvestSecurityETF, and
        // __typename tells them apart.
        investFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("InvestSecurity", CollectionsKt.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})).b(StockQuery.INSTANCE.getSelections()).a(), new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType())).e(rangeFields).c()});
        // The field type comes from app.schema.InvestSecurityQuery, a class with the same simple
        // name as this one, which is why the full name is written out.
        investSelections = CollectionsKt.listOf(new n4.r_2.a_2("invest_security", app.schema.InvestSecurityQuery.Companion.getKey()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.Companion.getIdValue()).b(new n4.z_2("investId")).a())).e(investFields).c());
    }

    public final List<n4.r_2> getSelections() {
        return investSelections;
    }
}
