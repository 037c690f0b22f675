/*
 * Package, version, installer, timestamps and name of an app; only packageName has no default.
 */
package app.advertising

class AppInfo(
  val packageName: String?,
  val appVersion: String? = null,
  val installer: String? = null,
  val installationTime: Long? = null,
  val lastUpdateTime: Long? = null,
  val name: String? = null,
)
