/*
 * Maps button type names to ButtonType values. buttonTypeOf upper-cases its input with Locale.ROOT
 * and matches it against the five known names, so "submit" gives the Submit object. Any other name
 * becomes a new Other that keeps the input as given, not upper-cased, so two Other values for the
 * same name are separate instances.
 */
package co.solvilix.android.threeds.customization

import java.util.Locale

/**
 * Enumeration listing possible types of button for customization.
 */
sealed class ButtonType {
    companion object {
        const val CANCEL_BUTTON = "CANCEL"
        const val CONTINUE_BUTTON = "CONTINUE"
        const val NEXT_BUTTON = "NEXT"
        const val RESEND_BUTTON = "RESEND"
        const val SUBMIT_BUTTON = "SUBMIT"

        fun buttonTypeOf( type: String ): ButtonType {
            return when ( type.uppercase( Locale.ROOT ) ) {
                SUBMIT_BUTTON -> Submit
                CONTINUE_BUTTON -> Continue
                NEXT_BUTTON -> Next
                CANCEL_BUTTON -> Cancel
                RESEND_BUTTON -> Resend
                else -> Other( type )
            }
        }
    }

    val type: String

    @Suppress( "UNUSED" )
    constructor( type: String ) {
        this.type = type
    }

    object Submit : ButtonType( SUBMIT_BUTTON )
    object Continue : ButtonType( CONTINUE_BUTTON )
    object Next : ButtonType( NEXT_BUTTON )
    object Cancel : ButtonType( CANCEL_BUTTON )
    object Resend : ButtonType( RESEND_BUTTON )
    class Other( type: String ) : ButtonType( type )
}
