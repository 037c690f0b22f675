/*
 * Holds shared analytics event objects for origin and destination selection, location suggestions
 * and homepage banners. Each is built once with a fixed event name and can be read from its public
 * field or from a getter. A getter returns the same instance on every call. The two submit-button
 * methods are different: each builds a new event per call, sets WebEngage tracking on it, and adds
 * a user id and a server-synced time to its params.
 */
package app.resources7;

import analytics2.AnalyticsEvent;
import app.api.errors.DateTimeUtilsKtKt;
import taxi.tap30.passenger.domain.entity.TimeEpoch;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AnalyticsEventsKt {
   public static final AnalyticsEvent selectOriginButton = new AnalyticsEvent("select_origin_button");
   public static final AnalyticsEvent selectDestinationButton = new AnalyticsEvent("select_destination_button");
   public static final AnalyticsEvent supermarketCapsule = new AnalyticsEvent("supermarket_capsule");
   public static final AnalyticsEvent selectCurrentLocation = new AnalyticsEvent("select_current_location");
   public static final AnalyticsEvent selectFavoritesHomepage = new AnalyticsEvent("select_favorites_homepage");
   public static final AnalyticsEvent selectOriginPin = new AnalyticsEvent("select_origin_pin");
   public static final AnalyticsEvent selectDestinationPin = new AnalyticsEvent("select_destination_pin");
   public static final AnalyticsEvent tapSearchBar = new AnalyticsEvent("tap_search_bar");
   public static final AnalyticsEvent suggestedDestinationView = new AnalyticsEvent("suggested_destination_view");
   public static final AnalyticsEvent suggestedDestinationAccept = new AnalyticsEvent("suggested_destination_accept");
   public static final AnalyticsEvent suggestedDestinationDecline = new AnalyticsEvent("suggested_destination_decline");
   public static final AnalyticsEvent originSuggestionView = new AnalyticsEvent("origin_suggestion_view");
   public static final AnalyticsEvent originSuggestionAccept = new AnalyticsEvent("origin_suggestion_accept");
   public static final AnalyticsEvent originSuggestionDecline = new AnalyticsEvent("origin_suggestion_decline");
   public static final AnalyticsEvent pickupSuggestionBeforeSelect = new AnalyticsEvent("pickup_suggestion_before_select");
   public static final AnalyticsEvent homepageBannerSelect = new AnalyticsEvent("homepage_banner_select");
   public static final AnalyticsEvent homepageBannerMore = new AnalyticsEvent("homepage_banner_more");

   /**
    * Getter names do not always match the event name they return: this one returns the
    * suggested_destination_accept event, and the two after it return the matching
    * suggested_destination events.
    */
   public static final AnalyticsEvent getDestinationSuggestionAcceptEvent() {
      return suggestedDestinationAccept;
   }

   public static final AnalyticsEvent getDestinationSuggestionDeclineEvent() {
      return suggestedDestinationDecline;
   }

   public static final AnalyticsEvent getDestinationSuggestionShowEvent() {
      return suggestedDestinationView;
   }

   public static final AnalyticsEvent getHomePageBannerMoreEvent() {
      return homepageBannerMore;
   }

   public static final AnalyticsEvent getHomePageBannerSelectionEvent() {
      return homepageBannerSelect;
   }

   /**
    * The pickup accept, decline and show getters return the origin_suggestion_* events. Only the
    * marker-clicked getter returns a pickup-named event, pickup_suggestion_before_select.
    */
   public static final AnalyticsEvent getPickupSuggestionAcceptEvent() {
      return originSuggestionAccept;
   }

   public static final AnalyticsEvent getPickupSuggestionDeclineEvent() {
      return originSuggestionDecline;
   }

   public static final AnalyticsEvent getPickupSuggestionMarkerClickedEvent() {
      return pickupSuggestionBeforeSelect;
   }

   public static final AnalyticsEvent getPickupSuggestionShowEvent() {
      return originSuggestionView;
   }

   public static final AnalyticsEvent getSelectCurrentLocationEvent() {
      return selectCurrentLocation;
   }

   /**
    * Returns the button event, not selectDestinationPin, which has its own getter.
    */
   public static final AnalyticsEvent getSelectDestinationEvent() {
      return selectDestinationButton;
   }

   public static final AnalyticsEvent getSelectDestinationPinEvent() {
      return selectDestinationPin;
   }

   public static final AnalyticsEvent getSelectFavoriteHomePageEvent() {
      return selectFavoritesHomepage;
   }

   public static final AnalyticsEvent getSelectOriginEvent() {
      return selectOriginButton;
   }

   public static final AnalyticsEvent getSelectOriginPinEvent() {
      return selectOriginPin;
   }

   /**
    * The POI button getter returns the event named supermarket_capsule.
    */
   public static final AnalyticsEvent getSelectPoiButtonEvent() {
      return supermarketCapsule;
   }

   public static final AnalyticsEvent getTapSearchBoxEvent() {
      return tapSearchBar;
   }

   /**
    * A new event named enter_destination is built on each call, so params added here never reach
    * another caller's event, unlike the shared static events above.
    */
   public static final AnalyticsEvent selectDestinationSubmitButtonClickedEvent(Integer passengerId) {
      AnalyticsEvent event = new AnalyticsEvent("enter_destination");
      event.setWebEngageTrack(true);
      // A null passengerId is sent as the string "not set". Time is TimeEpoch now, passed through
      // syncDeviceTimeWithServer, then converted to a Java date.
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("userId", passengerId != null ? passengerId.toString() : "not set"), TuplesKt.to("time", DateTimeUtilsKtKt.toJavaDate(DateTimeUtilsKtKt.syncDeviceTimeWithServer(TimeEpoch.Companion.now())))});
      // Adds the two entries to the event's own params map. If the map already holds a userId or
      // time key, that value is replaced.
      event.getParams().putAll(params);
      return event;
   }

   /**
    * Works the same way as the destination variant but uses the event name enter_origin. The
    * handling of a null id and of the time is identical.
    */
   public static final AnalyticsEvent selectOriginSubmitButtonClickedEvent(Integer passengerId) {
      AnalyticsEvent event = new AnalyticsEvent("enter_origin");
      event.setWebEngageTrack(true);
      // For example, passengerId 42 gives userId "42", and null gives "not set". The time value
      // comes from the server-synced device clock, not the raw local clock.
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("userId", passengerId != null ? passengerId.toString() : "not set"), TuplesKt.to("time", DateTimeUtilsKtKt.toJavaDate(DateTimeUtilsKtKt.syncDeviceTimeWithServer(TimeEpoch.Companion.now())))});
      event.getParams().putAll(params);
      return event;
   }
}
