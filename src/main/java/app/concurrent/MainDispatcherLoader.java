package app.concurrent;

import java.util.Iterator;
import java.util.List;

import loaders.IterableSource;
import u8.x0_2;

public abstract class MainDispatcherLoader {
    public static final x0_2 mainDispatcher;

    static {
        Object value;
        // Under a security manager the property read may throw; that case is treated as if the
        // property were unset.
        try {
            value = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            value = null;
        }
        String str = (String) value;
        Boolean.valueOf(str != null ? Boolean.parseBoolean((String) value) : true);
        Iterator iterator = IterableSource.loadDispatcherFactories();
        s8.d_2 iteratorSequence = new s8.d_2(iterator);
        s8.b_2 sequence = iteratorSequence;
        final List list = s8.c_2.Z(!(sequence instanceof s8.a_2) ? new s8.a_2(iteratorSequence) : sequence);

        // Pick the factory with the highest priority; the first one wins on ties.
        Iterator factories = ((Iterable) list).iterator();
        Object best;
        if (!factories.hasNext()) {
            best = null;
        } else {
            best = factories.next();
            if (factories.hasNext()) {
                int bestPriority = ((GestureRegion) best).priority();
                do {
                    Object next = factories.next();
                    int priority = ((GestureRegion) next).priority();
                    if (bestPriority < priority) {
                        best = next;
                        bestPriority = priority;
                    }
                } while (factories.hasNext());
            }
        }
        GestureRegion mainDispatcherFactory = (GestureRegion) best;
        x0_2 createDispatcher = null;
        // A throwing factory is reported through onCreateFailed and its exception is swallowed,
        // which leaves createDispatcher null.
        if (mainDispatcherFactory != null) {
            try {
                // The whole factory list is passed in, so the chosen factory gets every loaded
                // factory.
                createDispatcher = mainDispatcherFactory.createDispatcher(list);
            } catch (Throwable e) {
                mainDispatcherFactory.onCreateFailed();
            }
        }
        // An exception from a static initializer fails class initialization, so every later use of
        // this class fails as well.
        if (createDispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'".toString());
        }
        mainDispatcher = createDispatcher;
    }
}
