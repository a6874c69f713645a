/*
 * Builds once, at class load, a single "article" field that takes its id argument from the
 * articleId variable and reads back only the article's non-null id and updated_time. The child
 * list is made first because the outer builder needs it finished, and getSelections returns the
 * resulting one-element list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleType2;
import app.schema.DateType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;

public final class ArticleQuery2 {
   public static final ArticleQuery2 INSTANCE = new ArticleQuery2();

   private static final List articleIdSelections;
   public static final List selections;

   private ArticleQuery2() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      ResponseField[] articleFields = new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseField.Builder("updated_time", GraphqlTypes.nonNull(DateType.Companion.getType()))).build()};
      List articleList = AbstractQueueBase.listOfItems(articleFields);
      articleIdSelections = articleList;
      ResponseField.Builder builder = new ResponseField.Builder("article", ArticleType2.Companion.getType());
      // The argument key comes from FieldKeys, while its value is left to the articleId variable
      // supplied with each request rather than fixed here.
      n4.o_2 argumentName = FieldKeys.Companion.getIdField();
      VariableArgument articleId = new VariableArgument("articleId");
      Argument argument = (new Argument.Builder(argumentName)).value(articleId).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(articleList).build());
   }
}
