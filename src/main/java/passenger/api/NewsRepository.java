/*
 * One suspending call that returns the list of in-ride news items.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.InRideNews;

public interface NewsRepository {
    Object getNews(Continuation<? super List<InRideNews>> continuation);
}
