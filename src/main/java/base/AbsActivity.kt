package base

/**
 * Base of the meditation player screen; the same activity-component entry point as [BaseActivity].
 */
abstract class AbsActivity : BaseActivity()
