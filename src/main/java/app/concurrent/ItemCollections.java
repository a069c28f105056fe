/*
 * Gathers every element from IterableSource.loadServices into the list items once, during class
 * initialization.
 */
package app.concurrent;

import java.util.Collection;
import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import loaders.IterableSource;

public abstract class ItemCollections {
    public static final Collection items;

    static {
        Iterator iterator = IterableSource.loadServices();
        Sequence iteratorSequence = SequencesKt.asSequence(iterator);
        // Wrapping limits the sequence to one pass; a sequence already wrapped is used as it is.
        items = SequencesKt.toList(!(iteratorSequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(iteratorSequence) : iteratorSequence);
    }
}
