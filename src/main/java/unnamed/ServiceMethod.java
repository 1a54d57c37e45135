/*
 * Abstract base for a callable service method. create builds a RequestFactory for the reflected
 * interface method, checks the method's generic return type, and leaves building the concrete
 * ServiceMethod to AdapterFactory.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Utils;

public abstract class ServiceMethod<T> {

    @Nullable
    public abstract T invoke(Object[] args);

    public static <T> ServiceMethod<T> create(ServiceFactory retrofit, Method method) {
        // Runs before the return-type checks, so RequestFactory's own validation of the method
        // fails first.
        RequestFactory requestFactory = RequestFactory.create(retrofit, method);
        Type returnType = method.getGenericReturnType();

        // Rejects type variables, wildcards and void before any adapter is chosen, throwing the
        // error built by Utils.methodError.
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(method, "Method return type must not include a type variable or wildcard: %s", returnType);
        }
        if (returnType == Void.TYPE) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }

        return AdapterFactory.createAdapter(retrofit, method, requestFactory);
    }

}
