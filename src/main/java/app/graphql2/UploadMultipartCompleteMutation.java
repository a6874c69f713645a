/*
 * Builds once at class load the selection for the "upload_multipart_complete" mutation field,
 * which returns a not-null string and takes the key and uploadId variables; selections() returns
 * it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class UploadMultipartCompleteMutation {
   public static final UploadMultipartCompleteMutation INSTANCE;
   private static final List uploadMultipartCompleteSelections;

   private UploadMultipartCompleteMutation() {
   }

   public final List selections() {
      return uploadMultipartCompleteSelections;
   }

   static {
      UploadMultipartCompleteMutation instance = new UploadMultipartCompleteMutation();
      INSTANCE = instance;
      // A string result has no child fields, so no selections() call is made on this builder; both
      // arguments are variables passed under names from Columns accessors.
      List list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("upload_multipart_complete", GraphqlTypes.notNull(StringType.Companion.getType()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(Columns.accessors.getSecretKey())).value(new VariableArgument("key")).build(), (new Argument.ArgumentBuilder(Columns.accessors.getUploadId())).value(new VariableArgument("uploadId")).build()})).build());
      uploadMultipartCompleteSelections = list;
   }
}
