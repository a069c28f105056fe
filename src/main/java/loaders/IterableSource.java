/*
 * Wraps java.util.ServiceLoader lookups for two kotlinx.coroutines service types, each using its
 * own class's loader. The iterators are lazy: providers are found and created as iteration
 * advances, and a broken provider throws ServiceConfigurationError at that point.
 */
package loaders;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Service iterators for the coroutine machinery, each loaded with its service class's loader.
 */
public final class IterableSource {
    public static Iterator loadServices() {
        return ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
    }

    public static Iterator loadDispatcherFactories() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }
}
