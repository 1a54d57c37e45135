/*
 * Holds a Long in p55; toString prints it followed by ".toLong()".
 */
package unnamed

class LongConstant(value: Long) : p55<Long>(value) {
    override fun toString() = "${转想玩畅想()}.toLong()"

    override fun 想想想想畅转转玩玩转(module: zr4): ha5 {
        return module.畅转想转().玩畅转畅()
    }
}
