// Stands in for Facebook's com.facebook.login classes under the obfuscated names the tree uses (x_2
// LoginManager, z_2 LoginResult): typealiases of the served Facebook SDK.
package com.facebook.login

typealias x_2 = LoginManager
typealias z_2 = LoginResult
