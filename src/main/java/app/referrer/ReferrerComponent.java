/*
 * Declares what this component hands to its users: the Android Context, MetrixStorage,
 * ReferrerLifecycle, ReferrerRepository and ReferrerCapturers, plus everything inherited from
 * AppRepository.
 */
package app.referrer;

import android.content.Context;

import referrer.ReferrerCapturers;
import referrer.ReferrerRepository;

import app.store2.MetrixStorage;

import app.lifecycle.ReferrerLifecycle;

import app.core.AppRepository;

public interface ReferrerComponent extends AppRepository {

    Context context();

    MetrixStorage metrixStorage();

    ReferrerLifecycle referrerLifecycle();

    ReferrerRepository referrer();

    ReferrerCapturers referrerCapturer();
}
