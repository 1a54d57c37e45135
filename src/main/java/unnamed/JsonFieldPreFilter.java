/*
 * Limits the properties fastjson writes for one response class. The constructor gathers the names
 * of that class's own declared fields carrying @JSONField, using the annotation's name or else the
 * field name. apply then decides, for each property fastjson is about to write, whether to keep
 * it. Objects of other classes pass through untouched. An explicit exclusion always wins over the
 * include set.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldPreFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    /**
     * Declared fields only, so annotated fields of superclasses are not included.
     */
    private final Set<String> includedNames = new HashSet<>();
    /**
     * Nothing here adds to this set; getExcludedNames returns the set itself, so callers can fill
     * it.
     */
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldPreFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        Field[] declaredFields = targetClass.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                includedNames.add(annotation.name().isEmpty() ? field.getName() : annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        // A null owner object is never filtered.
        if (object == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529047L) {
                System.out.println(costTime + "ms)");
            }
            return true;
        }
        // Properties of objects that are not instances of the target class are all kept.
        if (this.targetClass != null && !this.targetClass.isInstance(object)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529048L) {
                System.out.println(costTime + "ms)");
            }
            return true;
        }
        if (this.excludedNames.contains(name)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529048L) {
                System.out.println(costTime + "ms)");
            }
            return false;
        }
        // An empty include set means the class had no annotated fields, so every name not excluded
        // passes. For example, with field a annotated as name x and field b unannotated, the set
        // is {x}, so x is written and b is dropped.
        if (includedNames.size() != 0 && !includedNames.contains(name)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529048L) {
                System.out.println(costTime + "ms)");
            }
            return false;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529048L) {
            System.out.println(costTime + "ms)");
        }
        return true;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> targetClass;
        targetClass = this.targetClass;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529047L) {
            System.out.println(costTime + "ms)");
        }
        return targetClass;
    }

    /**
     * Returns the live set rather than a copy, so changes through it affect later apply calls.
     */
    public Set<String> getIncludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> includedNames = this.includedNames;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529047L) {
            System.out.println(costTime + "ms)");
        }
        return includedNames;
    }

    public Set<String> getExcludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> excludedNames;
        excludedNames = this.excludedNames;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529047L) {
            System.out.println(costTime + "ms)");
        }
        return excludedNames;
    }
}
