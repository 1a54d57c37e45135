package unnamed

/** The device's user info (VIP state, user config) was refreshed from the server. */
class DeviceInfoEvent
