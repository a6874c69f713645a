package app.schema

import app.coroutine.context.y0_2

// Every field defaults to an absent optional value.
data class BusinessProfileInput(
    val name_registered: y0_2 = y0_2.a_2.b,
    val tax: y0_2 = y0_2.a_2.b,
    val business_address: y0_2 = y0_2.a_2.b,
    val photo: y0_2 = y0_2.a_2.b
)
