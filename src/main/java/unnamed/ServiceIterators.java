/*
 * Supplies fixed, single-element iterators of coroutine extension objects: one yields an Android
 * exception pre-handler, the other an Android main-dispatcher factory. Each method builds its
 * instance eagerly inside a try block, so any throwable from construction reaches the caller as a
 * ServiceConfigurationError that keeps the original as its cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Service iterators for Android, built by direct instantiation of the known implementations.
 */
public final class ServiceIterators {
    public static Iterator loadExceptionHandlers() /* throws ServiceConfigurationError */
    {
        try {
            // Arrays.asList gives a fixed-size list, so remove on this iterator throws
            // UnsupportedOperationException, and elements come back untyped through the raw
            // Iterator.
            return Arrays.asList(new CoroutineExceptionHandler[] {
                    new AndroidExceptionPreHandler()
            }).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static Iterator loadDispatcherFactories() /* throws ServiceConfigurationError */
    {
        try {
            return Arrays.asList(new MainDispatcherFactory[] {
                    new AndroidDispatcherFactory()
            }).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }
}
