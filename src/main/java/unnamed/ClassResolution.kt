package unnamed

// Walks up the containing declarations until the one directly inside a package fragment
fun Descriptor.findContainingClass(): AdServiceProvider? {
	var result: AdServiceProvider? = null
	val original = this.original
	if (this !is AdCallbackBase && original != null) {
		result =
			if (original.isInPackageFragment()) {
				original as? AdServiceProvider
			} else {
				original.findContainingClass()
			}
	}
	return result
}

// Looks the class up in its package first, then as a nested class of its parent
fun ModuleDescriptor.resolveClassByFqName(
	fqName: FqName,
	lookupLocation: LookupLocation
): ClassDescriptor? {
	return if (fqName.isRoot) {
		null
	} else {
		val classDescriptor =
			getPackage(fqName.parent()).memberScope.getContributedClassifier(fqName.shortName(
				), lookupLocation
			) as? ClassDescriptor
		classDescriptor ?: resolveClassByFqName(fqName.parent(), lookupLocation)?.unsubstitutedMemberScope
			?.getContributedClassifier(fqName.shortName(), lookupLocation)
			?.let { it as? ClassDescriptor }
	}
}

fun Descriptor.isInPackageFragment(): Boolean {
	return original is AdCallbackBase
}
