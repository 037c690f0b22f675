/*
 * Compares two service types and returns true only when old equals new under ==.
 */
package app.favorite3

import taxi.tap30.passenger.domain.entity.AppServiceType

object ServiceTypeComparator : (AppServiceType, AppServiceType) -> Boolean {
  override fun invoke(old: AppServiceType, new: AppServiceType): Boolean {
    return old == new
  }
}
