package ads;

/**
 * One method per host lifecycle event: resume, pause and destroy.
 */
public interface LifecycleListener {

  /**
   * Process a resume event.
   */
  void onResume();

  /**
   * Process a pause event.
   */
  void onPause();

  /**
   * Process a destroy event.
   */
  void onDestroy();

}
