package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcurrentTest {

    @Test
    public void mainDispatcherRunsBlocksOnTheMainLooper() {
        List<Thread> ranOn = new ArrayList<>();
        MainDispatcherLoader.mainDispatcher.dispatch(EmptyCoroutineContext.INSTANCE,
                () -> ranOn.add(Thread.currentThread()));
        assertTrue(ranOn.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ranOn.size());
        assertSame(Looper.getMainLooper().getThread(), ranOn.get(0));
    }

    @Test
    public void itemsHoldTheExceptionHandlerServices() {
        assertFalse(ItemCollections.items.isEmpty());
        boolean handler = false;
        for (Object item : ItemCollections.items) {
            handler |= item instanceof CoroutineExceptionHandler;
        }
        assertTrue(handler);
    }

    @Test
    public void lambdaKindsReturnFirstNullOrSecond() {
        Object first = new Object();
        Object second = new Object();
        assertSame(first, LambdaFunction.returnFirst.invoke(first, second));
        assertNull(LambdaFunction.returnNull.invoke(first, second));
        assertSame(second, LambdaFunction.returnSecond.invoke(first, second));
    }
}
