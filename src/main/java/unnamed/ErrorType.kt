/*
 * A Unit-valued constant that stands for an error. The no-argument getType throws, while
 * ErrorTypeImpl's module-aware getType builds an error type from its message.
 */
package unnamed

abstract class ErrorType : BaseConstant<Unit>(Unit) {
    override fun getType(): Unit = throw UnsupportedOperationException()

    class ErrorTypeImpl(private val message: String) : ErrorType() {
        override fun toString(): String = message

        override fun getType(module: ModuleDescriptor): AdStatistics =
            TypeUtils.createErrorType(message)
    }

    companion object {
        /**
         * Lets callers write ErrorType(message), which yields an ErrorTypeImpl.
         */
        operator fun invoke(message: String): ErrorType = ErrorTypeImpl(message)
    }
}
