package unnamed

data class IntBox2(var value:Int=0){
    override fun toString(): String = StringDecoder.decode("") + value + ")"
}
