/*
 * Finds class data within one package fragment. The constructor indexes each class in the proto by
 * the ClassId that nameResolver gives it. findClassData looks up that index and builds ClassData,
 * using the source element from classSource.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class ProtoClassProvider(
    proto: ProtoBuf.PackageFragment,
    private val nameResolver: NameResolver,
    private val metadataVersion: MetadataVersion,
    private val classSource: (ClassId) -> SourceElement
) : ClassDataFinder {
    /**
     * associateBy keeps the last class when two classes resolve to the same ClassId.
     */
    private val classIdToProto: Map<ClassId, ProtoBuf.Class> =
        proto.class_List.associateBy { nameResolver.getClassId(it.fqName) }

    override fun findClassData(classId: ClassId): ClassData? {
        // An id that is not in this fragment yields null rather than an error.
        val classProto = classIdToProto[classId] ?: return null

        return ClassData(
            nameResolver, classProto, metadataVersion,
            classSource(classId)
        )
    }

    fun allClassIds(): Collection<ClassId> {
        return classIdToProto.keys
    }
}
