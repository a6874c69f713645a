// Stands in for play-services-auth's GoogleSignIn under the obfuscated name the tree calls it by (a_2: a
// getClient, c getLastSignedInAccount, d getSignedInAccountFromIntent): hands on to the served library.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task

object a_2 {
    @JvmStatic fun a(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignIn.getClient(activity, options)

    @JvmStatic fun c(context: Context): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)

    @JvmStatic fun d(data: Intent?): Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
}
