/*
 * Converts InboxMessageFragment to and from five keys, in the same order in b and a: id, content,
 * created_time, photo and inbox_subscription. created_time uses the adapter that
 * customScalarAdapters.f returns for DateType.type, so the Calendar mapping comes from that
 * registry rather than from this object. photo and inbox_subscription are handed to
 * InboxPhotoAdapter and OriginDataAdapter.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object InboxPostAdapter : n4.a_2<InboxMessageFragment> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxMessageFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer,customScalarAdapters, value.id)
    writer.p0("content")
    n4.b_2.i.b(writer,customScalarAdapters, value.content)
    writer.p0("created_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer,customScalarAdapters, value.created_time)
    writer.p0("photo")
    n4.b_2.b(n4.b_2.c(InboxPhotoAdapter)).b(writer,customScalarAdapters, value.photo)
    writer.p0("inbox_subscription")
    n4.b_2.c(OriginDataAdapter).b(writer,customScalarAdapters, value.inbox_subscription)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxMessageFragment {

    var id : String? = null
    var content : String? = null
    var created_time : Calendar? = null
    var photo : InboxMessageFragment.Photo? = null
    var inboxSubscription : InboxMessageFragment.Inbox_subscription? = null

    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> id = n4.b_2.a.a(reader,customScalarAdapters)
        1 -> content = n4.b_2.i.a(reader,customScalarAdapters)
        2 -> created_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader,customScalarAdapters)
        // Built with the same wrapper chain as in b, which keeps both directions in step.
        3 -> photo = n4.b_2.b(n4.b_2.c(InboxPhotoAdapter)).a(reader,customScalarAdapters)
        4 -> inboxSubscription = n4.b_2.c(OriginDataAdapter).a(reader,customScalarAdapters)
        else -> break
      }
    }


    // content and photo get no such call, so they may come back null. The other three are forced
    // non-null with !! in the constructor call.
    if(id == null){
      n4.f_2.a(reader,"id")
    }
    if(created_time == null){
      n4.f_2.a(reader,"created_time")
    }
    if(inboxSubscription == null){
      n4.f_2.a(reader,"inbox_subscription")
    }

    return InboxMessageFragment(id!!, content, created_time!!, photo, inboxSubscription!!)
  }

  private val RESPONSE_NAMES = listOf(
      *arrayOf("id", "content", "created_time", "photo", "inbox_subscription")
  )
}
