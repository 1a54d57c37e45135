/*
 * Reports whether a class descriptor counts as a custom type. It does when the value
 * DescriptorUtilsKt derives from it is in ExcludedTypes' type set, or when its annotations pass
 * the check against ExcludedTypes' annotation set.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class AnnotationUtilsKt {
    public static final boolean isCustomType(ar4 classDescriptor) {
        return hasMatchingAnnotation(classDescriptor);
    }

    private static final boolean hasMatchingAnnotation(ar4 classDescriptor) {
        return ExcludedTypes.getExcludedTypes().contains(DescriptorUtilsKt.畅转想转(classDescriptor))
                || classDescriptor.getAnnotations().畅畅转想转玩想玩(ExcludedTypes.getExcludedAnnotations());
    }
}
