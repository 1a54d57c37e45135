/*
 * Extension helpers that add one identifier segment to a qualified name, and for the unsafe form
 * also convert the result to the safe form.
 */
package unnamed

fun FqName.child(s: String): FqName = safeChildFqName(this, s)

private fun safeChildFqName(f: FqName, s: String): FqName = f.child(Name.identifier(s))

private fun FqNameUnsafe.appendName(b: String): FqName = child(Name.identifier(b)).toSafe()

fun FqNameUnsafe.safeChild(s: String): FqName = appendName(s)
