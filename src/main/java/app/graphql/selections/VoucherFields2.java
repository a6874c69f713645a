/*
 * Builds, once when the class is initialized, selections for a voucher. These are __typename and
 * id, a Voucher fragment that reuses VoucherFields, and a non-null properties object with three
 * required strings and optional cover photos. The covers list is aliased coversPhotoM and walks
 * range and data down to each photo set. Each photo set's size field is aliased sizePhotoM and
 * read with the variable sizePhotoM. Lists are built innermost first, so each is assigned before
 * the next one nests it.
 */
package app.graphql.selections;

import static com.apollographql.apollo3.api.CompiledGraphQL.list;
import static com.apollographql.apollo3.api.CompiledGraphQL.notNull;
import static kotlin.collections.CollectionsKt.listOf;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledVariable;
import app.schema.IdScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.VoucherPropertiesType;
import java.util.List;

/*
 * Selections for a voucher's fields.
 */
public final class VoucherFields2 {

    /**
     * The constructor is empty, so this object only serves calls to getSelections.
     */
    public static final VoucherFields2 INSTANCE = new VoucherFields2();

    private VoucherFields2() {}

    /**
     * The innermost level under the aliased size field. Its Photo fragment reuses
     * PhotoSizeSelections.
     */
    private static final List photoSelections;
    /**
     * Per photo set: id, pixelate and the size field aliased sizePhotoM, whose argument comes from
     * the operation variable of the same name.
     */
    private static final List photoSizeSelections;
    /**
     * The type is notNull(list(notNull(...))), so neither the data list nor any photo set in it
     * may be null.
     */
    private static final List dataSelections;
    /**
     * The range field is given no arguments here, unlike the category range in ArticleFields5,
     * which passes a limit of 1.
     */
    private static final List rangeSelections;
    /**
     * The description, how_to_use and term_and_condition fields are non-null. The covers field is
     * nullable and answers under the key coversPhotoM.
     */
    private static final List propertiesSelections;
    /**
     * The properties field sits outside the Voucher fragment, so it is read for any __typename.
     * VoucherFields' selections apply only when __typename is Voucher.
     */
    private static final List fields;

    /**
     * Returns the static list; every call returns the same object.
     */
    public final List getSelections() {
        return fields;
    }

    static {
        // photo selections
        photoSelections = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledFragment.Builder(
                "Photo", 
                listOf("Photo")
            ).selections(
                PhotoSizeSelections.INSTANCE.getSelections()
            ).build()
        );

        // photo fields
        photoSizeSelections = listOf(
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledField.Builder(
                "pixelate", 
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "size", 
                notNull(PhotoType.Companion.getType())
            ).alias("sizePhotoM").arguments(
                listOf(new CompiledArgument.Builder(PhotoSetType.Companion.getSize()).value(new CompiledVariable("sizePhotoM")).build())
            ).selections(photoSelections).build()
        );


        // data selections
        dataSelections = listOf(
            new CompiledField.Builder(
                "data",
                notNull(list(notNull(PhotoSetType.Companion.getType())))
            ).selections(
                photoSizeSelections
            ).build()
        );

        // range selections
        rangeSelections = listOf(
            new CompiledField.Builder(
                "range", 
                notNull(PhotoSetRangeType.Companion.getType())
            ).selections(dataSelections).build()
        );
        
        // properties selections
        propertiesSelections = listOf(
            new CompiledField.Builder(
                "description",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "how_to_use",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "term_and_condition",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "covers",
                PhotoSetListType.Companion.getType()
            ).alias("coversPhotoM")
              .selections(
                  rangeSelections
            ).build()
        );

        // fields
        fields = listOf(
            new CompiledField.Builder(
                "__typename",
                notNull(StringType.Companion.getType())
            ).build(),
            new CompiledField.Builder(
                "id", 
                notNull(IdScalarType.Companion.getIdScalarType())
            ).build(),
            new CompiledFragment.Builder(
                "Voucher", 
                listOf("Voucher")
            ).selections(VoucherFields.INSTANCE.getSelections()).build(),
            new  CompiledField.Builder(
                "properties", 
                notNull(VoucherPropertiesType.Companion.getType())
            ).selections(propertiesSelections).build()
        );
    }
}
