package app.schema

import app.coroutine.context.y0_2

// Every field defaults to an absent optional value; the names are the ones its adapter
// (app.adapter2.BusinessProfileInputAdapter) writes them from.
data class BusinessProfileInput(
    val nameRegistered: y0_2<String?> = y0_2.a_2,
    val tax: y0_2<String?> = y0_2.a_2,
    val businessAddress: y0_2<BusinessAddressInput?> = y0_2.a_2,
    val photo: y0_2<String?> = y0_2.a_2
)
