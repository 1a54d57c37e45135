package unnamed

/** The user earned the free VIP offer (after the first wallpapers set without being logged in). */
class FreeVipEvent
