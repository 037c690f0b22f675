/*
 * Suspending, paged lookups of adventures, kept as two lists, active and archived, each taken by
 * page number and page size.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.Adventure;

public interface AdventureRepository {
    Object getActiveAdventures(int page, int pageSize, Continuation<? super List<Adventure>> continuation);

    Object getArchivedAdventures(int page, int pageSize, Continuation<? super List<Adventure>> continuation);
}
