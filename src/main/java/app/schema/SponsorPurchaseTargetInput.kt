package app.schema

import app.coroutine.context.y0_2

/**
 * The audience a boost targets, in the types GenderAgeInputAdapter writes and the boost audience
 * screen builds; each field is written only when present.
 */
public data class SponsorPurchaseTargetInput(
	val gender: y0_2<SponsorPurchaseTargetGender?>,
	val age: y0_2<SponsorPurchaseTargetAgeInput?>,
	val articleCategories: y0_2<List<String>?>
)
