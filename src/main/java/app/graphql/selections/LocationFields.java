/*
 * Builds the selection for a location. It asks for __typename, for the LocationFields2 selections
 * inside a Location fragment, and for up to five preview photos. Each photo has an id, a pixelate
 * string and one resized image. The static block builds the lists from the inside out: photo
 * image, then photo item, then range, then the root.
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
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class LocationFields {
   public static final LocationFields INSTANCE = new LocationFields();

   /**
    * Image fields for one photo size, applied only when the returned object is a Photo.
    */
   private static final List photoTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
   private static final List photoFields;
   private static final List photoDataFields;
   private static final List photosFields;
   private static final List locationFields;

   private LocationFields() {}

   public final List getLocationFields() {
      return locationFields;
   }

   static {
      // The size argument comes from the sizeProfilePhotoM query variable, and the result appears
      // under the key sizeS. The embedding operation must declare that variable.
      photoFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeS").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeProfilePhotoM")).build())).selections(photoTypeFields).build()});
      photoDataFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PhotoSetType.Companion.getType())))).selections(photoFields).build());
      // Caps the photo range at five through its limit argument.
      photosFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PhotoSetRangeType.Companion.getPhotoSetRange())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetListType.Companion.getLimit()).value(5).build())).selections(photoDataFields).build());
      // The third slot starts as null and is filled two lines below, before listOf runs, so the
      // final list holds no null entry. Moving listOf above that assignment would put a null
      // selection into the list.
      Selection[] locationSelections = new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Location", AbstractQueueBase.singletonList("Location")).selections(LocationFields2.INSTANCE.getFields()).build(), null};
      ResponseField.ResponseFieldBuilder previewPhotosBuilder = new ResponseField.ResponseFieldBuilder("photos", PhotoSetListType.Companion.getPhotoSetList());
      // photos is nullable and aliased previewPhotos. Consumers read it under that key and must
      // handle a missing photo set.
      locationSelections[2] = previewPhotosBuilder.alias("previewPhotos").selections(photosFields).build();
      locationFields = AbstractQueueBase.listOf(locationSelections);
   }
}
