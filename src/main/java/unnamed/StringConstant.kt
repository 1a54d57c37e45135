/*
 * A string constant whose type is the built-in string type and whose text form is its value
 * wrapped in double quotes, with no escaping.
 */
package unnamed

internal class StringConstant(value: String) : BaseConstant<String>(value) {
    override fun getType(module: BuiltInsModule): ValueType {
        return module.builtIns.stringType
    }

    override fun toString(): String {
        return """"${value}""""
    }
}
