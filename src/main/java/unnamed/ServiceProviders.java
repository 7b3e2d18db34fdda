/*
 * Supplies the Android coroutine exception pre-handler and main dispatcher factory, each as a
 * one-element iterator built fresh per call. A failure during construction is rethrown as
 * ServiceConfigurationError, the error type that service lookup reports.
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
 * Hands out fixed service provider instances as iterators.
 */
public final class ServiceProviders {
    public static Iterator<CoroutineExceptionHandler> exceptionPreHandlerIterator() {
        try {
            return Arrays.<CoroutineExceptionHandler>asList(new AndroidExceptionPreHandler()).iterator();
        } catch (Throwable t) {
            // The cause is kept, so the original stack trace survives.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
    
    public static Iterator<MainDispatcherFactory> dispatcherFactoryIterator() {
        try {
            // The iterator comes from a fixed-size list, so remove is unsupported.
            return Arrays.<MainDispatcherFactory>asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
    
}
