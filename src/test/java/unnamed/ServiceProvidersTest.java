/*
 * Checks that ServiceProviders returns exactly one main-dispatcher factory and exactly one
 * exception pre-handler, running under Robolectric so a main looper exists. The dispatcher must
 * queue work on that looper instead of running it at once.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {
    @Test
    public void dispatcherFactory() {
        Iterator<MainDispatcherFactory> it = ServiceProviders.dispatcherFactoryIterator();
        MainDispatcherFactory factory = it.next();
        assertFalse(it.hasNext());
        // A one-element array lets the lambda set the flag, because a captured local must be
        // effectively final.
        boolean[] ran = {false};
        factory.createDispatcher(Arrays.asList(factory)).dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        // Dispatch only queues the task; idling the main looper runs it.
        assertFalse(ran[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
    }

    @Test
    public void exceptionPreHandler() {
        Iterator<CoroutineExceptionHandler> it = ServiceProviders.exceptionPreHandlerIterator();
        // The pre-handler is identified by its context key.
        assertSame(CoroutineExceptionHandler.Key, it.next().getKey());
        assertFalse(it.hasNext());
    }
}
