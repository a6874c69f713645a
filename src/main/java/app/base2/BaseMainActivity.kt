package app.base2

/**
 * The main screen's base: the app's activity base, which MainBaseActivity's injection builds on.
 */
abstract class BaseMainActivity : BaseActivity()
