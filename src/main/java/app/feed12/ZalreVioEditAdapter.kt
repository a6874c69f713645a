package app.feed12

object ZalreVioEditAdapter : n4.a_2<ZalreVioEditModels> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ZalreVioEditModels) {
    // This pairing must mirror the read side: the photo type uses ZalreVioEditIntroductionAdapter
    // and the introduction type uses ZalreVioEntryAdapter.
    when (value) {
      is ZalreVioEditIntroductionZalreVioFragment -> ZalreVioEntryAdapter.writeZalreVioEntry(writer,customScalarAdapters, value)
      is ZalreVioEditPhotoZalreVioFragment -> ZalreVioEditIntroductionAdapter.write(writer,customScalarAdapters, value)
      is OtherZalreVioFragment -> ZalreVioEntryAdapter2.writeEntry(writer,customScalarAdapters, value)
    }
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ZalreVioEditModels {
    // picks the concrete adapter from the object's __typename
    val toString = r4.g_2.a(reader)
    // Only these two typenames get their own adapters. Every other typename, including unknown
    // ones, goes to ZalreVioEntryAdapter2.
    return when {
      toString== "ZalreVioEditPhoto" -> ZalreVioEditIntroductionAdapter.read(reader,customScalarAdapters,toString)
      toString== "ZalreVioEditIntroduction" -> ZalreVioEntryAdapter.readZalreVioEntry(reader,customScalarAdapters,toString)
      else -> ZalreVioEntryAdapter2.readEntry(reader,customScalarAdapters,toString)
    }
  }
}
