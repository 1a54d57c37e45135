/*
 * Combines the LoaderBase superclass with the Loader interface and adds no members of its own.
 */
package unnamed

abstract class AbstractLoader : LoaderBase(), Loader
