/*
 * Exposes the last session end time as a property stored in MetrixStorage under a fixed key. Reads
 * before any write return zero milliseconds.
 */
package session2

import app.advertising.TimeSpan
import app.store2.MetrixStorage
import java.util.concurrent.TimeUnit

class SessionEndTimeStorage(
    metrixStorage: MetrixStorage,
) {

    var lastSessionEndTime: TimeSpan by
        metrixStorage.storedObject(
            key = "last_session_end_time",
            defaultValue = TimeSpan(0, TimeUnit.MILLISECONDS),
            TimeSpan::class.java
        )
}
