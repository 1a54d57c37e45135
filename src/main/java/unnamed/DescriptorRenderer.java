/*
 * A base Visitor in which every visit method eventually reaches visitFallback, which returns null,
 * so subclasses override only the cases they need. Some visits pass through intermediate hooks
 * first. Type aliases and properties go through visitTyped. Function, package fragment and local
 * variable descriptors go through visitFunction(Descriptor2) before reaching the fallback.
 */
package unnamed;

public class DescriptorRenderer<R, D> implements Visitor<R, D> {
    @Override
    public R visitClassDescriptor(ClassDescriptor classDescriptor, D data) {
        return visitFallback(classDescriptor, data);
    }

    @Override
    public R visitTypeAlias(TypeAliasDescriptor aliasDescriptor, D data) {
        return visitTyped(aliasDescriptor, data);
    }

    @Override
    public R visitConstructor(ConstructorDescriptor constructorDescriptor, D data) {
        return visitFallback(constructorDescriptor, data);
    }

    @Override
    public R visitAdCallbackBase(AdCallbackBase adCallbackBase, D data) {
        return visitFallback(adCallbackBase, data);
    }

    @Override
    public R visitTypeParameter(TypeParameter typeParameterDescriptor, D data) {
        return visitFallback(typeParameterDescriptor, data);
    }

    @Override
    public R visitFunctionDescriptor(FunctionDescriptor functionDescriptor, D data) {
        // Because of this routing, overriding visitFunction(Descriptor2) also changes function
        // descriptor, package fragment and local variable visits.
        return visitFunction(functionDescriptor, data);
    }

    @Override
    public R visitSubstitutable(SubstitutableDescriptor substitutableDescriptor, D data) {
        return visitFallback(substitutableDescriptor, data);
    }

    @Override
    public R visitProperty(PropertyDescriptor propertyDescriptor, D data) {
        return visitTyped(propertyDescriptor, data);
    }

    @Override
    public R visitFunction(Descriptor2 descriptor2, D data) {
        return visitFallback(descriptor2, data);
    }

    @Override
    public R visitPackageFragment(PackageFragmentDescriptor packageFragmentDescriptor, D data) {
        return visitFunction(packageFragmentDescriptor, data);
    }

    @Override
    public R visitReceiver(ReceiverParameterDescriptor receiverParameterDescriptor, D data) {
        return visitFallback(receiverParameterDescriptor, data);
    }

    /**
     * Shared hook for type alias and property visits, so overriding it changes both.
     */
    public R visitTyped(VariableDescriptor variableDescriptor, D data) {
        return visitFallback(variableDescriptor, data);
    }

    @Override
    public R visitLocalVariable(LocalVariableDescriptor localVariableDescriptor, D data) {
        return visitFunction(localVariableDescriptor, data);
    }

    @Override
    public R visitModule(ModuleDescriptor moduleDescriptor, D data) {
        return visitFallback(moduleDescriptor, data);
    }

    /**
     * Default result for every unhandled descriptor: null unless a subclass overrides this method.
     */
    public R visitFallback(Descriptor descriptor, D data) {
        return null;
    }
}
