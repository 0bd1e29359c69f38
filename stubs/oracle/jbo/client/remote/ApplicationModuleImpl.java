// Stand-in for the ADF framework's client proxy of an application module
// (oracle.jbo.client.remote.ApplicationModuleImpl): calls exported methods on the server-side objects
// that it and its view usages are attached to.
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<Object, Object> servers = new IdentityHashMap<>();

    /** Attaches a proxy (this module or a view usage, which then belongs to it) to its server-side object. */
    public void attach(Object proxy, Object server) {
        if (proxy instanceof ViewUsageImpl) {
            ((ViewUsageImpl) proxy).setApplicationModuleProxy(this);
        }
        servers.put(proxy, server);
    }

    /** Calls the server-side method of that name with exactly the named parameter types (null: none). */
    public Object riInvokeExportedMethod(Object target, String name, String[] typeNames, Object[] args) {
        Object server = servers.get(target);
        if (server == null) {
            throw new JboException("The proxy is attached to no server-side object");
        }
        try {
            Class<?>[] types = new Class<?>[typeNames == null ? 0 : typeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = Class.forName(typeNames[i]);
            }
            for (Class<?> c = server.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m.invoke(server, args);
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                }
            }
            throw new JboException("No method " + name + Arrays.toString(typeNames) + " on "
                    + server.getClass().getName());
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof JboException ? (JboException) e.getCause() : new JboException(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw e instanceof JboException ? (JboException) e : new JboException(e);
        }
    }
}
