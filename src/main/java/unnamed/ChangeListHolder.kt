/*
 * Carries a list of change keys that is posted as an event to widgets.
 */
package unnamed

data class ChangeListHolder(
    val changeList: List<String>
) {
    override fun toString(): String {
        return (StringDecoder.decode("") + changeList) + ")"
    }
}
