package unnamed

/** The user's state (VIP, sign-in, config) is kept by [UserStatusManager]; UserSettings is its other name. */
typealias UserSettings = UserStatusManager
