package app.boost.navigation

import coupon.CouponInteractor

/** The screens a boost's detail opens from its menus and dialogs. */
interface BoostNavigator : CouponInteractor
