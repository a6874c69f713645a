/*
 * Builds, once at class load, a fixed selection tree for an articles list request, and
 * getOperation hands out that same list. The tree runs articles, then range, then before and data.
 * Each data item selects __typename, the ArticleFields5 fields under an Article inline fragment,
 * and updated_time. Each static list is passed into the one above it, so the lists must be
 * initialized in that order.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.DateType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import kotlin.TuplesKt;
import java.util.List;

public final class ArticleListQuery {
  /**
   * Created before the other static fields are set. The empty constructor reads none of them, so
   * creating it first does no harm.
   */
  public static final ArticleListQuery INSTANCE = new ArticleListQuery();
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Article", AbstractQueueBase.e("Article"))).b(ArticleFields5.INSTANCE.getSelections()).a(), (new ResponseFieldBuilder("updated_time", GraphqlTypes.b(DateType.Companion.getType()))).c()});
  /**
   * Holds the two fields selected under range: the before cursor and the data list built from
   * typeSelections. Field initializers run in source order, so typeSelections is already set when
   * this line runs.
   */
  private static final List variableDefinitions = AbstractQueueBase.p(new ResponseField[]{(new ResponseFieldBuilder("before", IdScalarType.Companion.getIdScalarType())).c(), (new ResponseFieldBuilder("data", GraphqlTypes.b(GraphqlTypes.a(GraphqlTypes.b(ArticleType2.Companion.getType()))))).e(typeSelections).c()});
  private static final List rangeSelections;
  private static final List articlesSelections;

  private ArticleListQuery() {
  }

  /**
   * Returns the same prebuilt list on every call; nothing is built per request.
   */
  public final List getOperation() {
    return articlesSelections;
  }

  static {
    // Must run before the next line, because articlesSelections takes rangeSelections; if the two
    // were swapped it would receive null. The before and limit arguments are bound to variables of
    // those names, so their values come from the caller, not from here.
    rangeSelections = AbstractQueueBase.e((new ResponseFieldBuilder("range", GraphqlTypes.b(ArticleRangeType.Companion.getArticleRange()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(ArticleListType.Companion.getBeforeParam())).b(new VariableArgument("before")).a(), (new ArgumentBuilder(ArticleListType.Companion.getLimitParam())).b(new VariableArgument("limit")).a()})).e(variableDefinitions).c());
    // The creator argument mixes a variable with a literal, giving id from the pageId variable and
    // type fixed to "page". The status argument is fixed to "draft", while articleType stays a
    // variable.
    articlesSelections = AbstractQueueBase.e((new ResponseFieldBuilder("articles", GraphqlTypes.b(ArticleListType.Companion.getType()))).b(AbstractQueueBase.p(new Argument[]{(new ArgumentBuilder(FieldKeys.Companion.getCreatorId())).b(AbstractSortedMap.mapOf(TuplesKt.to("id", new VariableArgument("pageId")), TuplesKt.to("type", "page"))).a(), (new ArgumentBuilder(FieldKeys.Companion.getStatusCheck())).b("draft").a(), (new ArgumentBuilder(FieldKeys.Companion.getTypeFilter())).b(new VariableArgument("articleType")).a()})).e(rangeSelections).c());
  }
}
