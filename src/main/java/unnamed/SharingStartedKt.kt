/*
 * Adds a whileSubscribed factory that takes Duration values and converts both to whole
 * milliseconds for StartedWhileSubscribed.
 */
package unnamed

import kotlinx.coroutines.flow.StartedWhileSubscribed

public fun SharingStarted.Companion.whileSubscribed(stopTimeout: Duration = Duration.defaultStopTimeout(),
                                             replayExpiration: Duration = Duration.defaultReplayExpiration()): SharingStarted =
    StartedWhileSubscribed(stopTimeout.inWholeMilliseconds, replayExpiration.inWholeMilliseconds)
