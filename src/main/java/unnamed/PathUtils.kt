/*
 * Computes relative paths with java.nio: both inputs are normalized, a base that climbs above the
 * path is rejected, and a leading separator is stripped from the result.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

object PathUtils {

    private val CURRENT_DIR = Paths.get("")
    private val PARENT_DIR = Paths.get("..")

    /**
     * Computes a relative path of the specified [path], starting from the specified [base] path.
     *
     * Fails if [base] starts with more '..' than [path].
     */
    fun relativize(path: Path, base: Path): Path {
        // normalize the path (remove sequences like "path/../otherpath")
        val cleanBase = base.normalize()
        val cleanPath = path.normalize()

        val result: Path = cleanBase.relativize(cleanPath)
        var countParentsBase = 0
        var countParentsPath = 0
        // Counts leading '..' names in base and how many of them path matches at the same
        // positions, stopping at the first non-'..' in base or the first mismatch. Example: base
        // '../a' with path 'b' gives 1 and 0, so it throws; base '../a' with path '../b' gives 1
        // and 1 and returns '../b'.
        implicitParents@ for (i in 0 until min(cleanBase.nameCount, cleanPath.nameCount)) {
            if (cleanBase.getName(i) == PARENT_DIR) {
                countParentsBase++
                if (cleanPath.getName(i) == PARENT_DIR) {
                    countParentsPath++
                } else {
                    break@implicitParents
                }
            } else {
                break@implicitParents
            }
        }

        if (countParentsBase - countParentsPath > 0) {
            throw IllegalArgumentException("Unable to compute relative path")
        }

        // When base is the empty path and differs from path, the normalized path is returned as
        // is, e.g. base '' and path 'a/b' give 'a/b'; otherwise one leading separator is dropped
        // from the relativized result.
        return if (cleanPath == cleanBase || cleanBase != CURRENT_DIR) {
            var resultString = result.toString()
            if (resultString.startsWith(result.fileSystem.separator)) {
                resultString = resultString.drop(result.fileSystem.separator.length)
                result.fileSystem.getPath(resultString)
            } else {
                result
            }
        } else cleanPath
    }
}
