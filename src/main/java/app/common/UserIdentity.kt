package app.common

/**
 * Holds the id of the app's user.
 */
class UserIdentity(val userId: String)
