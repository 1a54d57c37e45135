package unnamed

/**
 * This class represents a compile-time constant that holds the `null` value of type `Nothing?`.
 */
class NullableNothingConstant : BaseConstant<Nothing?>(null) {
    override fun getType(module: ModuleDescriptor): AdStatistics {
        return module.builtIns.nullableNothingType
    }
}
