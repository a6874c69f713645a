/*
 * Builds once, at class load, a "photo_save" field that passes the key variable under a key from
 * Columns and reads back the photo's id, its pixelate string and one chosen size. The size field
 * takes the preferredSize variable and is returned under the alias preferredSize. Its result
 * carries __typename, plus the PhotoSizeSelections fields when it is a Photo. Lists are built
 * inner-first, and getSelections returns the single outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PhotoSizeSelections;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PhotoSaveSelections {
   public static final PhotoSaveSelections INSTANCE = new PhotoSaveSelections();

   private static final List<Selection> photoTypeSelections;
   private static final List sizeSelections;
   public static final List selections;

   private PhotoSaveSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // The PhotoSizeSelections fields apply only when the size result's type is Photo, and
      // __typename tells the reader which case it got.
      Selection[] photoFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Photo", AbstractQueueBase.listOf("Photo"))).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()};
      List photoList = AbstractQueueBase.listOfItems(photoFragment);
      photoTypeSelections = photoList;
      // The alias and the variable share the name preferredSize, but the alias sets the response
      // key while the variable supplies the size argument's value.
      ResponseField[] photoFields = new ResponseField[]{(new ResponseField.Builder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType()))).build(), (new ResponseField.Builder("pixelate", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new ResponseField.Builder("size", GraphqlTypes.nonNull(PhotoType.Companion.getType()))).alias("preferredSize").arguments(AbstractQueueBase.listOf((new Argument.Builder(PhotoSetType.Companion.getSize())).value(new VariableArgument("preferredSize")).build())).selections(photoList).build()};
      sizeSelections = AbstractQueueBase.listOfItems(photoFields);
      // photo_save itself is nullable, while id, pixelate and size inside it are declared
      // non-null.
      ResponseField.Builder builder = new ResponseField.Builder("photo_save", PhotoSetType.Companion.getType());
      n4.o_2 argumentName = Columns.accessors.getKeyValue();
      VariableArgument key = new VariableArgument("key");
      // The key argument's value is the key variable supplied with each request, not a fixed
      // string.
      Argument argument = (new Argument.Builder(argumentName)).value(key).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(sizeSelections).build());
   }
}
