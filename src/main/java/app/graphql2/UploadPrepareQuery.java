/*
 * Requests upload_prepare for a fixed MIME type and reads back two non-null strings, url and key.
 * There are no variables. The only argument is the literal "image/jpeg", so this tree prepares
 * uploads of that type alone.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.schema.Columns;
import app.schema.SignedUrlType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class UploadPrepareQuery {
    public static final UploadPrepareQuery INSTANCE = new UploadPrepareQuery();

    private static final List uploadFieldSelections;
    private static final List rootSelections;

    static {
        List t;
        List e;
        StringType.Companion companion = StringType.Companion;
        // Both fields are notNull, so a successful response always has a url string and a key
        // string.
        t = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("url", GraphqlTypes.notNull(companion.getType())).build(), new ResponseField.ResponseFieldBuilder("key", GraphqlTypes.notNull(companion.getType())).build()});
        uploadFieldSelections = t;
        // The argument key comes from Columns.accessors.getMimeType(). Any other content type
        // would need a different literal or a variable in place of "image/jpeg".
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("upload_prepare", GraphqlTypes.notNull(SignedUrlType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(Columns.accessors.getMimeType()).value("image/jpeg").build())).selections(t).build());
        rootSelections = e;
    }

    private UploadPrepareQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
