/*
 * Declares a subclass of UnitHolder whose private constructor blocks construction from outside.
 */
package unnamed

class ConstantsHolder private constructor() : UnitHolder()
