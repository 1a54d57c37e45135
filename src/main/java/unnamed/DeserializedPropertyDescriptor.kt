/*
 * Describes a property read from serialized metadata, passing its declared traits to
 * PropertyDescriptorBase and keeping the protobuf record, name resolver, type table, version
 * requirements and container source alongside. createSubstitutedCopy builds a new instance that
 * carries those same five deserialization fields over while taking a new owner, modality,
 * visibility, name and kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * The base always receives AdSource.NO_SOURCE and a fixed false between isExpect and isExternal,
 * so neither comes from the caller.
 */
class DeserializedPropertyDescriptor(
  containingDeclaration: BaseVisible,
  original: PropertyDescriptor?,
  annotations: Annotations,
  modality: Modality,
  visibility: Visibility,
  isVar: Boolean,
  name: Name,
  kind: CallableMemberDescriptor.Kind,
  lateInit: Boolean,
  isConst: Boolean,
   isExternal: Boolean,
   isDelegated: Boolean,
  isExpect: Boolean,
   proto: ProtoBuf.Property,
   nameResolver: NameResolver,
   typeTable: ResolvedTypeList,
  versionRequirementTable: VersionRequirementTable,
   containerSource: DeserializedContainerSource?
) : PropertyDescriptorBase (
  containingDeclaration, original, annotations, modality, visibility, isVar, name, kind, AdSource.NO_SOURCE,
  lateInit, isConst, isExpect, false, isExternal, isDelegated
), DeserializedPropertyInfo {
  /**
   * Reads the external flag from the protobuf flags rather than from the isExternal constructor
   * argument, so the two can disagree.
   */
  override fun isExternal(): Boolean {
    return Flags.IS_EXTERNAL_PROPERTY.get(proto.getFlags())
  }

   override val proto: ProtoBuf.Property = proto

   override val nameResolver: NameResolver = nameResolver

   override val typeTable: ResolvedTypeList = typeTable

  val versionRequirementTable: VersionRequirementTable = versionRequirementTable

   override val containerSource: DeserializedContainerSource? = containerSource

  /**
   * Annotations and the lateinit, const, external, delegated and expect flags come from this
   * instance's getters, so a copy inherits the flag-derived external value.
   */
  override fun createSubstitutedCopy(newOwner: BaseVisible, newModality: Modality, newVisibility: Visibility, original: PropertyDescriptor?, kind: CallableMemberDescriptor.Kind, newName: Name, source: AdSource): PropertyDescriptorBase {
    return DeserializedPropertyDescriptor(
      newOwner,
      original,
      getAnnotations(),
      newModality,
      newVisibility,
      isVar,
      newName,
      kind,
      isLateInit(),
      isConst(),
      isExternal(),
      isDelegated(),
      isExpect(),
      proto,
      nameResolver,
      typeTable,
      versionRequirementTable,
      containerSource
    )
  }
}
