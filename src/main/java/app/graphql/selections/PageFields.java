/*
 * Builds the selection for a page. It asks for __typename, for the ProfileFields3 selections
 * inside a Page fragment, and for a nullable profile holding about text and a cover photo set. The
 * cover is fetched in three sizes: two chosen by query variables and one by a fixed string, each
 * with the same Photo fragment beneath it. Lists are assigned from the photo level outward, since
 * each one is passed into the next.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.PageProfileType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PageFields {
   public static final PageFields INSTANCE = new PageFields();

   /**
    * Image selection for the cover's small size. sizeMFields and sizeFullscreenFields below are
    * built the same way, as separate lists.
    */
   private static final List photoTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
   private static final List sizeMFields;
   private static final List sizeFullscreenFields;
   private static final List coverFields;
   private static final List profileFields;
   private static final List pageFields;

   private PageFields() {}

   public final List getPageFields() {
      return pageFields;
   }

   static {
      sizeMFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      sizeFullscreenFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
      // size is requested three times with different arguments, so each request needs its own
      // alias (sizeS, sizeM and sizeFullscreen), or GraphQL would reject the clashing response
      // key. sizeS and sizeM take their size from the sizeProfileCoverS and sizeProfileCoverM
      // variables. sizeFullscreen uses a literal, so every request gets that size whatever the
      // variables hold.
      coverFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeS").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeProfileCoverS")).build())).selections(photoTypeFields).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeM").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeProfileCoverM")).build())).selections(sizeMFields).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeFullscreen").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value("s1200x0").build())).selections(sizeFullscreenFields).build()});
      // about and cover are both nullable, so a page without a cover returns null here.
      profileFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("about", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("cover", PhotoSetType.Companion.getType()).selections(coverFields).build()});
      // profile sits outside the Page fragment and is requested whatever the concrete type is.
      pageFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page")).selections(ProfileFields3.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("profile", PageProfileType.Companion.getType()).selections(profileFields).build()});
   }
}
