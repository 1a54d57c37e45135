/*
 * A fixed pair of singleton BaseState variants, so when-expressions over SealedState can be
 * exhaustive.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
sealed class SealedState : BaseState() {
    object FirstVariant : SealedState()
    object SecondVariant : SealedState()

}
