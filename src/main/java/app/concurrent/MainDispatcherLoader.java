/*
 * Builds the single main coroutine dispatcher during class initialization. Dispatcher factories
 * from IterableSource are collected into a list, the one with the highest load priority is chosen,
 * and it is asked to create the dispatcher from the whole list. A missing factory, a null result
 * or a thrown error becomes an IllegalStateException from the static block, which the JVM wraps in
 * ExceptionInInitializerError on first use of the class.
 */
package app.concurrent;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import loaders.IterableSource;

public abstract class MainDispatcherLoader {
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        Object value;
        try {
            value = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            value = null;
        }
        String str = (String) value;
        Boolean.valueOf(str != null ? Boolean.parseBoolean((String) value) : true);
        Iterator iterator = IterableSource.loadDispatcherFactories();
        Sequence iteratorSequence = SequencesKt.asSequence(iterator);
        // The factories are gathered into a list because the iterator can be walked only once, and
        // the list is needed twice: to pick a factory and as the argument to createDispatcher.
        final List list = SequencesKt.toList(!(iteratorSequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(iteratorSequence) : iteratorSequence);

        // Pick the factory with the highest priority; the first one wins on ties.
        Iterator factories = list.iterator();
        Object best;
        // An empty list leaves best null, which ends in the missing-module exception below.
        if (!factories.hasNext()) {
            best = null;
        } else {
            best = factories.next();
            if (factories.hasNext()) {
                int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object next = factories.next();
                    int priority = ((MainDispatcherFactory) next).getLoadPriority();
                    // The comparison is strict, so priorities 1, 3, 3 select the factory at index
                    // 1.
                    if (bestPriority < priority) {
                        best = next;
                        bestPriority = priority;
                    }
                } while (factories.hasNext());
            }
        }
        MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) best;
        MainCoroutineDispatcher createDispatcher = null;
        // A throwing factory leaves createDispatcher null; its exception and hintOnError are kept
        // for the failure below.
        Throwable failure = null;
        String hint = null;
        if (mainDispatcherFactory != null) {
            try {
                createDispatcher = mainDispatcherFactory.createDispatcher(list);
            } catch (Throwable e) {
                failure = e;
                // hintOnError is asked for only after createDispatcher has thrown; a non-null hint
                // is added to the message after a period and a space.
                hint = mainDispatcherFactory.hintOnError();
            }
        }
        if (failure != null) {
            throw new IllegalStateException("Module with the Main dispatcher had failed to initialize" + (hint != null ? ". " + hint : ""), failure);
        }
        if (createDispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = createDispatcher;
    }
}
