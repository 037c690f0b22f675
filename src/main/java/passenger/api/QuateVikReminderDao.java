/*
 * Suspending storage operations for QuateVikReminder records, plus a Flow of change events that
 * lets callers watch for changes instead of polling.
 */
package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.OnDbChanges;
import taxi.tap30.passenger.domain.entity.QuateVikReminder;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface QuateVikReminderDao {
    Object addQuateVikReminder(QuateVikReminder quateVikReminder, Continuation<? super Unit> continuation);

    Object deleteQuateVikReminder(int id, Continuation<? super Unit> continuation);

    /**
     * Existence is checked by a String id, whereas delete and update take an int id.
     */
    Object existInTable(String id, Continuation<? super Boolean> continuation);

    Object getAllQuateVikReminders(Continuation<? super List<QuateVikReminder>> continuation);

    Flow<OnDbChanges> observeEvents();

    Object updateQuateVikReminder(int id, boolean enabled, Continuation<? super Unit> continuation);
}
