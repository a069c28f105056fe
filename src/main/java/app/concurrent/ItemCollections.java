package app.concurrent;

import java.util.Collection;
import java.util.Iterator;

import loaders.IterableSource;

/**
 * Services are loaded and collected once, when this class is first initialized.
 */
public abstract class ItemCollections {
    public static final Collection items;

    static {
        Iterator iterator = IterableSource.loadServices();
        s8.d_2 iteratorSequence = new s8.d_2(iterator);
        s8.b_2 sequence = iteratorSequence;
        items = s8.c_2.Z(!(sequence instanceof s8.a_2) ? new s8.a_2(iteratorSequence) : sequence);
    }
}
