// Stand-in for the HTTP-interface client (renamed h.d0)
package h;

import f.t;
import f.x;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Executor;

public class d0 {
    public x client;
    public t baseUrl;
    public List<?> converterFactories;
    public List<?> callAdapterFactories;
    public Executor callbackExecutor;

    public d0(x client, t baseUrl, List<?> converterFactories, List<?> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
    }

    /** Makes the interface: each method call gives a call that posts the method's form. */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> new b_2<Object>(this, method, args));
    }
}
