/*
 * A single-method source of a version string; DefaultUnityVersionProvider resolves it once and
 * caches it.
 */
package app.unity.version;

public interface UnityVersionProvider {

    String getUnityVersion();

}
