/*
 * Subclass of MainDispatcherBase whose private constructor blocks creation outside the class.
 */
package unnamed

class MainDispatcherHolder private constructor() : MainDispatcherBase()
