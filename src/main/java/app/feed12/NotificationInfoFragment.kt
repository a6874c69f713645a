/*
 * Holds five nullable strings: title, description, icon, link and caption.
 */
package app.feed12

data class NotificationInfoFragment(
    val title: String?,
    val description: String?,
    val icon: String?,
    val link: String?,
    val caption: String?
): n4.n0_2.a_2
