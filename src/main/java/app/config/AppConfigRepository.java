/*
 * Declares access to the app configuration as an observable flow, a current snapshot, and a setter
 * that replaces it.
 */
package app.config;

import kotlinx.coroutines.flow.Flow;
import taxi.tap30.passenger.domain.entity.AppConfig;

public interface AppConfigRepository {

   Flow<AppConfig> appConfigFlow();

   AppConfig getCurrentAppConfig();

   void setAppConfig(AppConfig appConfig);
}
