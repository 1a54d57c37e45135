/*
 * Mutable data class holding one Int, defaulting to 0; toString appends the value and a closing
 * parenthesis.
 */
package unnamed

data class PetsChangedEvent(var value:Int=0){
    override fun toString(): String = StringDecoder.decode("") + value + ")"
}
