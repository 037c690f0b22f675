/*
 * Builds navigation requests for the ride flow. Each nested data class pairs one fixed action id
 * with the values a target screen needs. Its arguments getter packs those values into a new Bundle
 * under fixed string keys. Callers usually go through the companion factories, which return the
 * NavDirections interface, and hand the result to a NavController, which reads actionId and
 * arguments. For non-primitive values, the getter uses putParcelable when the declared class
 * implements Parcelable and putSerializable when it only implements Serializable. Most such values
 * throw UnsupportedOperationException when the class implements neither, but some are left out of
 * the Bundle instead. Instances share no state, and each getter call works only from the immutable
 * constructor values.
 */
package app.ride.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.TorvaVexWelcomeItemNto
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SurgePriceChangeRequestNto
import taxi.tap30.passenger.SurgePricingInfoNto
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.TimeEpoch
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The outer class has no fields or methods of its own and serves only as a namespace. Directions
 * are built through the nested types or the companion functions, so nothing here needs an
 * instance.
 */
class RideNavigationDirections {
  /**
   * Carries a prebook request: reserved time, origin, destinations, estimated price, passenger
   * count and service key. Because destinations is an Array, the data-class equals and hashCode
   * compare it by reference. So two instances built from separate arrays holding the same places
   * are not equal, and hashing them as keys treats them as different.
   */
  data class ActionSubmitPrebook(
    val reservedTime: TimeEpoch,
    val origin: Place,
    val destinations: Array<Place>,
    val estimatedPrice: EstimatedPrice,
    val numberOfPassenger: Int,
    val serviceKey: String,
  ) : NavDirections {
    /**
     * The action id is fixed per class and is the only link to the navigation graph. Navigating
     * with it fails if the current destination cannot resolve this id, so the direction must be
     * used from a screen whose graph defines it.
     */
    override val actionId: Int = R.id.action_submit_prebook

    /**
     * The Bundle is computed on every read, not stored. Each access builds a fresh Bundle, so
     * changes a caller makes to one returned Bundle never show up in the next read, and reading
     * twice costs the full packing twice.
     */
    override val arguments: Bundle
      /**
       * The casts below go from a type the compiler cannot relate to Parcelable or Serializable.
       * The suppression silences the warning that such a cast can never succeed, and the
       * isAssignableFrom guard picks at run time which cast is reached.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test is on the declared class TimeEpoch, not on the runtime class of reservedTime. A
        // value whose subclass adds an interface is still written by the branch that TimeEpoch
        // itself qualifies for. A class that implements both interfaces always takes the
        // Parcelable branch, because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
          result.putParcelable("reservedTime", this.reservedTime as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimeEpoch::class.java)) {
          // An enum type lands here, since every Java and Kotlin enum implements Serializable. The
          // receiving screen must then read the value with getSerializable under the same key.
          result.putSerializable("reservedTime", this.reservedTime as Serializable)
        } else {
          // This runs only when TimeEpoch implements neither interface. The exception comes from
          // the arguments getter, so it shows up when navigation reads the arguments, not when the
          // direction object is built.
          throw UnsupportedOperationException(TimeEpoch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the same dispatch as for reservedTime, applied to origin under the key "origin".
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray accepts an Array of Parcelable, so this line type-checks only if
        // Place is a Parcelable subtype. That means the Parcelable branch for origin above is the
        // one taken. An empty array is stored as an empty array, not left out.
        result.putParcelableArray("destinations", this.destinations)
        // The estimated price follows the same three-way dispatch. If EstimatedPrice qualified for
        // neither put, the getter would throw here, after reservedTime, origin and destinations
        // were already put into the local Bundle, which is then discarded.
        if (Parcelable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
          result.putParcelable("estimatedPrice", this.estimatedPrice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EstimatedPrice::class.java)) {
          result.putSerializable("estimatedPrice", this.estimatedPrice as Serializable)
        } else {
          throw UnsupportedOperationException(EstimatedPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The passenger count is stored as a plain Int with no range check. Zero or a negative
        // count passes through unchanged to the receiver.
        result.putInt("numberOfPassenger", this.numberOfPassenger)
        result.putString("serviceKey", this.serviceKey)
        return result
      }
  }

  /**
   * Shares key names and value types with ActionSubmitPrebook for origin, destinations,
   * numberOfPassenger and serviceKey, but leaves out reservedTime and estimatedPrice. The
   * destinations Array again makes equals and hashCode compare by reference.
   */
  data class ActionPrebookDatePicker(
    val origin: Place,
    val destinations: Array<Place>,
    val numberOfPassenger: Int,
    val serviceKey: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_prebook_date_picker

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in ActionSubmitPrebook, an Array<Place> can only reach putParcelableArray because
        // Place is a Parcelable subtype.
        result.putParcelableArray("destinations", this.destinations)
        result.putInt("numberOfPassenger", this.numberOfPassenger)
        result.putString("serviceKey", this.serviceKey)
        return result
      }
  }

  /**
   * Passes one nullable string. A null fromWhere is still written, so containsKey("fromWhere") is
   * true on the receiver and getString returns null for it.
   */
  data class ActionGlobalSafetyWithShareDialog(
    val fromWhere: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_safety_with_share_dialog

    override val arguments: Bundle
      /**
       * This getter contains no cast, so the suppression has no effect here.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("fromWhere", this.fromWhere)
        return result
      }
  }

  /**
   * Wraps a single TorvaVexRequestData under the key "param" for action_to_ride_preview_view.
   * ActionToTorvaVexPopToOrigin and ActionToTorvaVexPopToOriginInclusive build an identical Bundle
   * and differ only in action id. Any back-stack handling therefore comes from how those actions
   * are defined in the graph, not from this code.
   */
  data class ActionToTorvaVexView(
    val param: TorvaVexRequestData,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_ride_preview_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // If TorvaVexRequestData qualifies for neither put, reading arguments throws, and
        // navigation with this direction cannot proceed.
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same key "param" and the same dispatch as ActionToTorvaVexView; only the action id
   * differs.
   */
  data class ActionToTorvaVexPopToOrigin(
    val param: TorvaVexRequestData,
  ) : NavDirections {
    override val actionId: Int = R.id.actionToTorvaVexPopToOrigin

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the third variant with the same Bundle shape. Choosing among the three only changes
   * which action id the NavController follows.
   */
  data class ActionToTorvaVexPopToOriginInclusive(
    val param: TorvaVexRequestData,
  ) : NavDirections {
    override val actionId: Int = R.id.actionToTorvaVexPopToOriginInclusive

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Sends a smart location plus two coordinates. origin and userDestination share the type
   * Coordinates, so they are told apart only by their keys. Passing the two in the wrong order
   * compiles and stores each value under the other's key.
   */
  data class ActionDestinationSelectionViewToDestinationSuggestionView(
    val smartLocation: SmartLocationNto,
    val origin: Coordinates,
    val userDestination: Coordinates,
  ) : NavDirections {
    override val actionId: Int = R.id.action_destination_selection_view_to_destination_suggestion_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // SmartLocationNto is dispatched first. If it throws, neither coordinate is written, since
        // the Bundle is discarded along with the exception.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
          result.putParcelable("smartLocation", this.smartLocation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationNto::class.java)) {
          result.putSerializable("smartLocation", this.smartLocation as Serializable)
        } else {
          throw UnsupportedOperationException(SmartLocationNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putSerializable("origin", this.origin as Serializable)
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Coordinates is checked a second time for the second key. Both checks give the same
        // answer, so origin and userDestination always go through the same put method.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putParcelable("userDestination", this.userDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putSerializable("userDestination", this.userDestination as Serializable)
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the old and new passenger shares as Long values with a currency string. Nothing here
   * compares or checks them, so for example 15000 and 12000 are stored as given. Any difference or
   * direction of change is worked out by the receiving dialog.
   */
  data class ActionShowChangePriceDialog(
    val oldPassengerShare: Long,
    val newPassengerShare: Long,
    val currency: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_show_change_price_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("oldPassengerShare", this.oldPassengerShare)
        result.putLong("newPassengerShare", this.newPassengerShare)
        result.putString("currency", this.currency)
        return result
      }
  }

  /**
   * location is required, while smartLocationType and smartLocationIcon default to FAVORITE and
   * STAR; the companion factory repeats those defaults. The type and icon branches have no else
   * arm. If either type implemented neither interface, its key would simply be missing from the
   * Bundle rather than causing an exception, unlike location.
   */
  data class ActionGlobalShowAddFavoriteDialog(
    val location: LatLng,
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_show_add_favorite_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Defaulted values are written like any other value when their type qualifies. The
        // receiver then sees FAVORITE and STAR explicitly even when the caller left them out.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putSerializable("smartLocationIcon", this.smartLocationIcon as Serializable)
        }
        // location is written last but is the only one of the three values whose failure throws.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * description is required, while title and buttonText default to null. The nulls are still put,
   * so all three keys exist on the receiver. The put order differs from the constructor order,
   * which has no effect because a Bundle is looked up by key.
   */
  data class ActionGlobalGuideScreenDestination(
    val description: String,
    val title: String? = null,
    val buttonText: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_guide_screen_destination

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("buttonText", this.buttonText)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * Carries one surge pricing object under "surgePricingInfo". ActionSurgePriceChangeDestination
   * writes the same key with the same dispatch.
   */
  data class ActionSurgeScreenDestination(
    val surgePricingInfo: SurgePricingInfoNto,
  ) : NavDirections {
    override val actionId: Int = R.id.action_surge_screen_destination

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
          result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
          result.putSerializable("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
          throw UnsupportedOperationException(SurgePricingInfoNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Adds a price change request under "priceChangeRequest" next to the same surgePricingInfo. The
   * two dispatches are independent, so one type may go through putParcelable and the other through
   * putSerializable.
   */
  data class ActionSurgePriceChangeDestination(
    val surgePricingInfo: SurgePricingInfoNto,
    val priceChangeRequest: SurgePriceChangeRequestNto,
  ) : NavDirections {
    override val actionId: Int = R.id.action_surge_price_change_destination

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
          result.putParcelable("surgePricingInfo", this.surgePricingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePricingInfoNto::class.java)) {
          result.putSerializable("surgePricingInfo", this.surgePricingInfo as Serializable)
        } else {
          throw UnsupportedOperationException(SurgePricingInfoNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
          result.putParcelable("priceChangeRequest", this.priceChangeRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SurgePriceChangeRequestNto::class.java)) {
          result.putSerializable("priceChangeRequest", this.priceChangeRequest as Serializable)
        } else {
          throw UnsupportedOperationException(SurgePriceChangeRequestNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries two flags and optional origin-screen params, all with defaults, so the companion call
   * with no arguments is valid. ActionGlobalNewOriginSelectionView and
   * ActionOpenOriginSelectionView write the identical Bundle and differ only in action id.
   */
  data class ActionGlobalOriginSelectionView(
    val isEdit: Boolean = false,
    val hasResetEverything: Boolean = false,
    val params: OriginScreenParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_origin_selection_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // These keys are snake_case, "is_edit" and "has_reset_everything", while
        // ActionGlobalNewDestinationSelectionView writes "isEdit". A receiver must read the exact
        // key written by the direction that reached it.
        result.putBoolean("is_edit", this.isEdit)
        result.putBoolean("has_reset_everything", this.hasResetEverything)
        // params may be null; the cast to Parcelable? lets a null through, and a null entry is
        // stored under "params". There is no else arm, so a type that qualifies for neither put
        // leaves the key out without failing.
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  /**
   * Has the same three arguments, defaults and keys as ActionGlobalOriginSelectionView, sent under
   * action_global_new_origin_selection_view.
   */
  data class ActionGlobalNewOriginSelectionView(
    val isEdit: Boolean = false,
    val hasResetEverything: Boolean = false,
    val params: OriginScreenParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_new_origin_selection_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("is_edit", this.isEdit)
        result.putBoolean("has_reset_everything", this.hasResetEverything)
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  /**
   * This is the third origin-selection variant with the same Bundle; only
   * action_open_origin_selection_view differs.
   */
  data class ActionOpenOriginSelectionView(
    val isEdit: Boolean = false,
    val hasResetEverything: Boolean = false,
    val params: OriginScreenParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_origin_selection_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("is_edit", this.isEdit)
        result.putBoolean("has_reset_everything", this.hasResetEverything)
        if (Parcelable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginScreenParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        return result
      }
  }

  /**
   * Takes two nullable ids, a nullable related POI and optional params. Only params has a default,
   * so callers must pass the first three explicitly even when they are null.
   */
  data class ActionGlobalDestinationSelectionView(
    val destinationId: String?,
    val relatedPoiId: String?,
    val relatedPoi: OriginPoiNto?,
    val params: DestinationScreenParams? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_destination_selection_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Null ids are stored as null string entries, not left out.
        result.putString("destinationId", this.destinationId)
        result.putString("relatedPoiId", this.relatedPoiId)
        // params has no else arm and is left out if its type qualifies for neither put. relatedPoi
        // below throws in that case instead. Both accept null values.
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        // The throw depends only on the OriginPoiNto type, so it would fire even when relatedPoi
        // itself is null.
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putSerializable("relatedPoi", this.relatedPoi as Serializable?)
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Extends ActionGlobalDestinationSelectionView with an isEdit flag that defaults to false. The
   * flag is stored under the camelCase key "isEdit", not the "is_edit" key used by the
   * origin-selection directions.
   */
  data class ActionGlobalNewDestinationSelectionView(
    val destinationId: String?,
    val relatedPoiId: String?,
    val relatedPoi: OriginPoiNto?,
    val params: DestinationScreenParams? = null,
    val isEdit: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_new_destination_selection_view

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("destinationId", this.destinationId)
        result.putString("relatedPoiId", this.relatedPoiId)
        if (Parcelable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DestinationScreenParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putParcelable("relatedPoi", this.relatedPoi as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putSerializable("relatedPoi", this.relatedPoi as Serializable?)
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  /**
   * Both values are required. The service id goes under "torvaVexServiceId", the same key
   * ActionGlobalViewPassengerCount uses.
   */
  data class ActionGlobalToGuideScreen(
    val shouldRequestRide: Boolean,
    val torvaVexServiceId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_guide_screen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("shouldRequestRide", this.shouldRequestRide)
        result.putString("torvaVexServiceId", this.torvaVexServiceId)
        return result
      }
  }

  /**
   * Passes the request description object and a button title. The title is a non-null String, so
   * whenever the getter completes the receiver finds a value under "requestButtonTitle".
   */
  data class ActionRequestOptionsDialog(
    val requestDescription: TorvaVexRequestDescription,
    val requestButtonTitle: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_request_options_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
          result.putParcelable("requestDescription", this.requestDescription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestDescription::class.java)) {
          result.putSerializable("requestDescription", this.requestDescription as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexRequestDescription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestButtonTitle", this.requestButtonTitle)
        return result
      }
  }

  /**
   * serviceColor is stored as an Int with putInt. welcomePages is a single
   * TorvaVexWelcomeItemNto despite the plural name.
   */
  data class ActionGlobalTorvaVexWelcome(
    val serviceTitle: String,
    val serviceColor: Int,
    val welcomePages: TorvaVexWelcomeItemNto,
  ) : NavDirections {
    /**
     * The action id is action_global_ride_preview_welcome, whose name does not match the class
     * name, so tracing this route in the graph has to go by the id.
     */
    override val actionId: Int = R.id.action_global_ride_preview_welcome

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("serviceTitle", this.serviceTitle)
        result.putInt("serviceColor", this.serviceColor)
        // Only welcomePages goes through the Parcelable or Serializable dispatch; the title and
        // color use typed puts directly.
        if (Parcelable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
          result.putParcelable("welcomePages", this.welcomePages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexWelcomeItemNto::class.java)) {
          result.putSerializable("welcomePages", this.welcomePages as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexWelcomeItemNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Pairs a bottom-sheet type with an Int index. The index is written without bounds checking, so
   * any value, including a negative one, reaches the dialog.
   */
  data class ActionPeykInfoDialog(
    val bottomSheetType: PeykBottomSheetType,
    val index: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_peyk_info_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
          result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
          result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
          throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The index is put after the type dispatch, so a throw there means the index is never
        // written.
        result.putInt("index", this.index)
        return result
      }
  }

  /**
   * Shares the "bottomSheetType" key and dispatch with ActionPeykInfoDialog but carries a title
   * string instead of an index.
   */
  data class ActionPeykAddFavoriteDialog(
    val bottomSheetType: PeykBottomSheetType,
    val title: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_peyk_add_favorite_dialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
          result.putParcelable("bottomSheetType", this.bottomSheetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PeykBottomSheetType::class.java)) {
          result.putSerializable("bottomSheetType", this.bottomSheetType as Serializable)
        } else {
          throw UnsupportedOperationException(PeykBottomSheetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Carries an Int id, a title and the change type. The id is stored with putInt, so the receiver
   * reads it with getInt, which returns 0 when the key is missing.
   */
  data class ActionChangeFavorite(
    val id: Int,
    val title: String,
    val favType: ConfirmChangeFavoriteType,
  ) : NavDirections {
    override val actionId: Int = R.id.action_change_favorite

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
          result.putParcelable("favType", this.favType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmChangeFavoriteType::class.java)) {
          result.putSerializable("favType", this.favType as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmChangeFavoriteType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All three arguments have defaults, so it can be built with no values. Unlike
   * ActionGlobalShowAddFavoriteDialog, it carries no location and adds the isFromList flag.
   */
  data class ActionGlobalAddFavorite(
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
    val isFromList: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_add_favorite

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // As in the dialog variant, type and icon have no else arm, so a type that qualifies for
        // neither put leaves its key out silently.
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putParcelable("smartLocationIcon", this.smartLocationIcon as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationIcon::class.java)) {
          result.putSerializable("smartLocationIcon", this.smartLocationIcon as Serializable)
        }
        // isFromList is a primitive put and is always present, false unless the caller says
        // otherwise.
        result.putBoolean("isFromList", this.isFromList)
        return result
      }
  }

  /**
   * Requires a location and defaults favoriteType to REGULAR, smartLocationType to FAVORITE and
   * isFromList to false.
   */
  data class ActionAddFavoriteSubmit(
    val location: LatLng,
    val favoriteType: FavoriteType = FavoriteType.REGULAR,
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val isFromList: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_favorite_submit

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // favoriteType and smartLocationType are left out when their type qualifies for neither
        // put, while location between them throws in that case.
        if (Parcelable::class.java.isAssignableFrom(FavoriteType::class.java)) {
          result.putParcelable("favoriteType", this.favoriteType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteType::class.java)) {
          result.putSerializable("favoriteType", this.favoriteType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putParcelable("smartLocationType", this.smartLocationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SmartLocationType::class.java)) {
          result.putSerializable("smartLocationType", this.smartLocationType as Serializable)
        }
        result.putBoolean("isFromList", this.isFromList)
        return result
      }
  }

  /**
   * The property is named Pricing with a capital letter, and the Bundle key "Pricing" keeps the
   * same casing, so a receiver reading "pricing" would find nothing. putParcelableArray requires
   * PricingNto to be Parcelable. The Array field also makes equals compare by reference.
   */
  data class ActionGlobalViewPassengerCount(
    val Pricing: Array<PricingNto>,
    val torvaVexServiceId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_view_passenger_count

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("Pricing", this.Pricing)
        result.putString("torvaVexServiceId", this.torvaVexServiceId)
        return result
      }
  }

  /**
   * cameraLocation and params are nullable but have no default, so they must be passed. source
   * defaults to SearchFullScreenSource.Default and isVoiceSearch to false.
   */
  data class ActionHomeToSearchFullScreen(
    val cameraLocation: Coordinates?,
    val params: RequestRideNavigationParams?,
    val source: SearchFullScreenSource = SearchFullScreenSource.Default,
    val isVoiceSearch: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_search_full_screen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null cameraLocation is cast to Parcelable? or Serializable? and stored as a null
        // entry. The throw depends only on the Coordinates type, so it fires even when the value
        // is null.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // source has no else arm: if its type qualifies for neither put, the key is left out and
        // the getter continues to params.
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // params follows the same rule as cameraLocation: a null value is stored, and a type that
        // qualifies for neither put throws.
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isVoiceSearch", this.isVoiceSearch)
        return result
      }
  }

  /**
   * Three nullable arguments with no default come first, followed by two flags that default to
   * false. A null searchText is stored as a null string entry.
   */
  data class ActionHomeToSearch(
    val cameraLocation: Coordinates?,
    val searchText: String?,
    val carpoolOrigin: OriginPoiNto?,
    val initiateByVoice: Boolean = false,
    val removeTopMargin: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_home_to_search

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
          result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(Coordinates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("searchText", this.searchText)
        // carpoolOrigin uses the same OriginPoiNto dispatch as relatedPoi in the
        // destination-selection directions. A null value is stored, and a type that qualifies for
        // neither put throws regardless of null.
        if (Parcelable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putParcelable("carpoolOrigin", this.carpoolOrigin as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OriginPoiNto::class.java)) {
          result.putSerializable("carpoolOrigin", this.carpoolOrigin as Serializable?)
        } else {
          throw UnsupportedOperationException(OriginPoiNto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("initiateByVoice", this.initiateByVoice)
        result.putBoolean("removeTopMargin", this.removeTopMargin)
        return result
      }
  }

  /**
   * Sends one PickUpSuggestion under "suggestion". ActionTorvaVexToPickupSuggestion builds the
   * same Bundle for action_ride_preview_to_pickup_suggestion.
   */
  data class ActionOriginToPickupSuggestion(
    val suggestion: PickUpSuggestion,
  ) : NavDirections {
    override val actionId: Int = R.id.action_origin_to_pickup_suggestion

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
          result.putParcelable("suggestion", this.suggestion as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
          result.putSerializable("suggestion", this.suggestion as Serializable)
        } else {
          throw UnsupportedOperationException(PickUpSuggestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Has the same key and dispatch as ActionOriginToPickupSuggestion; only the action id differs.
   */
  data class ActionTorvaVexToPickupSuggestion(
    val suggestion: PickUpSuggestion,
  ) : NavDirections {
    override val actionId: Int = R.id.action_ride_preview_to_pickup_suggestion

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
          result.putParcelable("suggestion", this.suggestion as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickUpSuggestion::class.java)) {
          result.putSerializable("suggestion", this.suggestion as Serializable)
        } else {
          throw UnsupportedOperationException(PickUpSuggestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps a TorvaVexRequestData, like the three TorvaVex view directions, for
   * action_pickup_suggestion_screen.
   */
  data class ActionPickupSuggestionScreen(
    val params: TorvaVexRequestData,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pickup_suggestion_screen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          // This is the same TorvaVexRequestData class the ride preview actions carry, but it
          // is stored under "params" rather than "param".
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TorvaVexRequestData::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(TorvaVexRequestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * declineButtonText defaults to null and is put as is. With the default, the key is present on
   * the receiver with a null value.
   */
  data class ActionGlobalTurnGpsOn(
    val declineButtonText: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_turn_gps_on

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("declineButtonText", this.declineButtonText)
        return result
      }
  }

  /**
   * Passes one LatLng under "coordinate". The action id is action_open_favorite_suggestion, which
   * does not match the class name, so tracing this route has to go by the id.
   */
  data class ActionOpenTorveVik(
    val coordinate: LatLng,
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_favorite_suggestion

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The coordinate must be Parcelable or Serializable, or reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("coordinate", this.coordinate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("coordinate", this.coordinate as Serializable)
        } else {
          throw UnsupportedOperationException(LatLng::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Takes nullable params with no default. The Bundle gets a "params" entry, holding null when
   * params is null. If RequestRideNavigationParams qualifies for neither put, the getter throws
   * instead.
   */
  data class ActionOpenDestinationScreen(
    val params: RequestRideNavigationParams?,
  ) : NavDirections {
    override val actionId: Int = R.id.actionOpenDestinationScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Builds the same Bundle as ActionOpenDestinationScreen under action_destination_to_origin.
   */
  data class ActionDestinationToOrigin(
    val params: RequestRideNavigationParams?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_destination_to_origin

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the third single-params variant with the identical Bundle, differing only by
   * actionOpenNewDestinationScreen.
   */
  data class ActionOpenNewDestinationScreen(
    val params: RequestRideNavigationParams?,
  ) : NavDirections {
    override val actionId: Int = R.id.actionOpenNewDestinationScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestRideNavigationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factory functions return the NavDirections interface rather than the concrete data class,
   * so callers cannot read or copy individual fields from the result without a cast. The seven
   * parameterless functions return ActionOnlyNavDirections, whose arguments Bundle is empty.
   */
  companion object {
    /**
     * No values travel with this action or the six below it, so each target screen must work
     * without any Bundle arguments.
     */
    fun actionDestinationToOnborading(): NavDirections = ActionOnlyNavDirections(R.id.actionDestinationToOnborading)

    fun actionFavoriteDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_favorite_dialog)

    fun actionFavoriteList(): NavDirections = ActionOnlyNavDirections(R.id.action_favorite_list)

    fun actionGlobalVoucherDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_voucher_dialog)

    fun actionPeykTransitionDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_peyk_transition_dialog)

    /**
     * actionEvvoMex maps to action_smart_preview; the function name and the id name do not match.
     */
    fun actionEvvoMex(): NavDirections = ActionOnlyNavDirections(R.id.action_smart_preview)

    fun actionToConfirmDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_to_confirm_destination)

    /**
     * The defaults here repeat those of ActionAddFavoriteSubmit. Changing one set without the
     * other would make calling the factory and building the class directly produce different
     * Bundles.
     */
    fun actionAddFavoriteSubmit(
      location: LatLng,
      favoriteType: FavoriteType = FavoriteType.REGULAR,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      isFromList: Boolean = false,
    ): NavDirections = ActionAddFavoriteSubmit(location, favoriteType, smartLocationType, isFromList)

    /**
     * All three values are required and forwarded in order; id ends up under the Int key "id".
     */
    fun actionChangeFavorite(
      id: Int,
      title: String,
      favType: ConfirmChangeFavoriteType,
    ): NavDirections = ActionChangeFavorite(id, title, favType)

    /**
     * Both Coordinates parameters are positional and of the same type, so the order here decides
     * which key each value lands under.
     */
    fun actionDestinationSelectionViewToDestinationSuggestionView(
      smartLocation: SmartLocationNto,
      origin: Coordinates,
      userDestination: Coordinates,
    ): NavDirections = ActionDestinationSelectionViewToDestinationSuggestionView(smartLocation, origin,
        userDestination)

    /**
     * A null params is accepted and ends up as a null "params" entry.
     */
    fun actionDestinationToOrigin(params: RequestRideNavigationParams?): NavDirections =
        ActionDestinationToOrigin(params)

    /**
     * Called with no arguments, this yields FAVORITE, STAR and false, matching the data-class
     * defaults.
     */
    fun actionGlobalAddFavorite(
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
      isFromList: Boolean = false,
    ): NavDirections = ActionGlobalAddFavorite(smartLocationType, smartLocationIcon, isFromList)

    /**
     * Only params is optional; the two ids and relatedPoi must be given, even as null.
     */
    fun actionGlobalDestinationSelectionView(
      destinationId: String?,
      relatedPoiId: String?,
      relatedPoi: OriginPoiNto?,
      params: DestinationScreenParams? = null,
    ): NavDirections = ActionGlobalDestinationSelectionView(destinationId, relatedPoiId, relatedPoi, params)

    fun actionGlobalGuideScreenDestination(
      description: String,
      title: String? = null,
      buttonText: String? = null,
    ): NavDirections = ActionGlobalGuideScreenDestination(description, title, buttonText)

    /**
     * isEdit is added after params, so a caller passing it positionally must also supply params,
     * or use a named argument.
     */
    fun actionGlobalNewDestinationSelectionView(
      destinationId: String?,
      relatedPoiId: String?,
      relatedPoi: OriginPoiNto?,
      params: DestinationScreenParams? = null,
      isEdit: Boolean = false,
    ): NavDirections = ActionGlobalNewDestinationSelectionView(destinationId, relatedPoiId, relatedPoi, params, isEdit)

    /**
     * This and the two origin-selection factories below share defaults and differ only in the
     * action they target.
     */
    fun actionGlobalNewOriginSelectionView(
      isEdit: Boolean = false,
      hasResetEverything: Boolean = false,
      params: OriginScreenParams? = null,
    ): NavDirections = ActionGlobalNewOriginSelectionView(isEdit, hasResetEverything, params)

    fun actionGlobalOriginSelectionView(
      isEdit: Boolean = false,
      hasResetEverything: Boolean = false,
      params: OriginScreenParams? = null,
    ): NavDirections = ActionGlobalOriginSelectionView(isEdit, hasResetEverything, params)

    fun actionGlobalTorvaVexWelcome(
      serviceTitle: String,
      serviceColor: Int,
      welcomePages: TorvaVexWelcomeItemNto,
    ): NavDirections = ActionGlobalTorvaVexWelcome(serviceTitle, serviceColor, welcomePages)

    /**
     * A null fromWhere is forwarded and stored as a null string entry.
     */
    fun actionGlobalSafetyWithShareDialog(fromWhere: String?): NavDirections =
        ActionGlobalSafetyWithShareDialog(fromWhere)

    /**
     * location must come first; the two enum-like values can be left out to get FAVORITE and STAR.
     */
    fun actionGlobalShowAddFavoriteDialog(
      location: LatLng,
      smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
      smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
    ): NavDirections = ActionGlobalShowAddFavoriteDialog(location, smartLocationType, smartLocationIcon)

    /**
     * Both values are required; nothing is checked before the direction is built.
     */
    fun actionGlobalToGuideScreen(shouldRequestRide: Boolean, torvaVexServiceId: String): NavDirections =
        ActionGlobalToGuideScreen(shouldRequestRide, torvaVexServiceId)

    /**
     * With no argument, the direction carries a null declineButtonText.
     */
    fun actionGlobalTurnGpsOn(declineButtonText: String? = null): NavDirections =
        ActionGlobalTurnGpsOn(declineButtonText)

    /**
     * The parameter keeps the capitalised name Pricing to match the property and the Bundle key.
     */
    fun actionGlobalViewPassengerCount(Pricing: Array<PricingNto>, torvaVexServiceId: String): NavDirections =
        ActionGlobalViewPassengerCount(Pricing, torvaVexServiceId)

    /**
     * The first three parameters must be given even when null; only the two flags default to
     * false.
     */
    fun actionHomeToSearch(
      cameraLocation: Coordinates?,
      searchText: String?,
      carpoolOrigin: OriginPoiNto?,
      initiateByVoice: Boolean = false,
      removeTopMargin: Boolean = false,
    ): NavDirections = ActionHomeToSearch(cameraLocation, searchText, carpoolOrigin, initiateByVoice, removeTopMargin)

    /**
     * source and isVoiceSearch may be left out; cameraLocation and params must be passed, even as
     * null.
     */
    fun actionHomeToSearchFullScreen(
      cameraLocation: Coordinates?,
      params: RequestRideNavigationParams?,
      source: SearchFullScreenSource = SearchFullScreenSource.Default,
      isVoiceSearch: Boolean = false,
    ): NavDirections = ActionHomeToSearchFullScreen(cameraLocation, params, source, isVoiceSearch)

    fun actionOpenDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
        ActionOpenDestinationScreen(params)

    /**
     * The single coordinate is forwarded unchanged to ActionOpenTorveVik.
     */
    fun actionOpenTorveVik(coordinate: LatLng): NavDirections = ActionOpenTorveVik(coordinate)

    fun actionOpenNewDestinationScreen(params: RequestRideNavigationParams?): NavDirections =
        ActionOpenNewDestinationScreen(params)

    /**
     * This is the third origin-selection factory with the same defaults, targeting
     * action_open_origin_selection_view.
     */
    fun actionOpenOriginSelectionView(
      isEdit: Boolean = false,
      hasResetEverything: Boolean = false,
      params: OriginScreenParams? = null,
    ): NavDirections = ActionOpenOriginSelectionView(isEdit, hasResetEverything, params)

    /**
     * The suggestion is required and is checked only when arguments is read.
     */
    fun actionOriginToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
        ActionOriginToPickupSuggestion(suggestion)

    fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections =
        ActionPeykAddFavoriteDialog(bottomSheetType, title)

    fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, index: Int): NavDirections =
        ActionPeykInfoDialog(bottomSheetType, index)

    /**
     * The result stores the value under "params", not the "param" key used by the TorvaVex view
     * factories below.
     */
    fun actionPickupSuggestionScreen(params: TorvaVexRequestData): NavDirections =
        ActionPickupSuggestionScreen(params)

    /**
     * The same destinations array is kept by reference in the direction, so changing it before
     * navigation changes what gets packed.
     */
    fun actionPrebookDatePicker(
      origin: Place,
      destinations: Array<Place>,
      numberOfPassenger: Int,
      serviceKey: String,
    ): NavDirections = ActionPrebookDatePicker(origin, destinations, numberOfPassenger, serviceKey)

    fun actionRequestOptionsDialog(
      requestDescription: TorvaVexRequestDescription,
      requestButtonTitle: String,
    ): NavDirections = ActionRequestOptionsDialog(requestDescription, requestButtonTitle)

    fun actionTorvaVexToPickupSuggestion(suggestion: PickUpSuggestion): NavDirections =
        ActionTorvaVexToPickupSuggestion(suggestion)

    /**
     * Both shares are Long values and are forwarded without comparison.
     */
    fun actionShowChangePriceDialog(
      oldPassengerShare: Long,
      newPassengerShare: Long,
      currency: String,
    ): NavDirections = ActionShowChangePriceDialog(oldPassengerShare, newPassengerShare, currency)

    /**
     * Every parameter is required. The factory adds no defaults and no checks before building
     * ActionSubmitPrebook.
     */
    fun actionSubmitPrebook(
      reservedTime: TimeEpoch,
      origin: Place,
      destinations: Array<Place>,
      estimatedPrice: EstimatedPrice,
      numberOfPassenger: Int,
      serviceKey: String,
    ): NavDirections = ActionSubmitPrebook(reservedTime, origin, destinations, estimatedPrice, numberOfPassenger,
        serviceKey)

    /**
     * Both surge objects are required and dispatched independently when arguments is read.
     */
    fun actionSurgePriceChangeDestination(surgePricingInfo: SurgePricingInfoNto,
        priceChangeRequest: SurgePriceChangeRequestNto): NavDirections =
        ActionSurgePriceChangeDestination(surgePricingInfo, priceChangeRequest)

    fun actionSurgeScreenDestination(surgePricingInfo: SurgePricingInfoNto): NavDirections =
        ActionSurgeScreenDestination(surgePricingInfo)

    /**
     * This and the next two factories take the same single argument. Picking one only selects
     * which action id the NavController follows.
     */
    fun actionToTorvaVexPopToOrigin(param: TorvaVexRequestData): NavDirections =
        ActionToTorvaVexPopToOrigin(param)

    fun actionToTorvaVexPopToOriginInclusive(param: TorvaVexRequestData): NavDirections =
        ActionToTorvaVexPopToOriginInclusive(param)

    fun actionToTorvaVexView(param: TorvaVexRequestData): NavDirections =
        ActionToTorvaVexView(param)
  }
}
