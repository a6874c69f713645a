/*
 * Describes the upload_multipart_prepare call, which takes a mime subtype from mimeType and the
 * upload parts from part. It returns a list of signed URL entries, each with upload_id, url, key
 * and part. Both lists are built once in the static initializer and reached through
 * INSTANCE.getRootSelections.
 */
package app.graphql2;

import java.util.List;

import app.schema.Columns;
import app.schema.IntScalarType;
import app.schema.SignedUrlType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class UploadMultipartPrepareQuery {
    public static final UploadMultipartPrepareQuery INSTANCE = new UploadMultipartPrepareQuery();
    private static final List prepareInputSelections;
    private static final List rootSelections;

    private UploadMultipartPrepareQuery() {
    }

    static {
        prepareInputSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("upload_id", StringType.Companion.getType()).c(), new n4.r_2.a_2("url", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("key", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("part", IntScalarType.companion.getIntScalarType()).c()});
        // The name part feeds the upload parts argument and is also a field read back on each
        // entry; these are two separate uses of the same word.
        rootSelections = CollectionsKt.listOf(new n4.r_2.a_2("upload_multipart_prepare", n4.t_2.b(n4.t_2.a(n4.t_2.b(SignedUrlType.Companion.getType())))).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getMimeSubtype()).b(new n4.z_2("mimeType")).a(), new n4.n_2.a_2(Columns.accessors.getUploadParts()).b(new n4.z_2("part")).a()})).e(prepareInputSelections).c());
    }

    public final List getRootSelections() {
        return rootSelections;
    }
}
