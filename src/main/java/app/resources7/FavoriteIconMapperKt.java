/*
 * Maps a nullable smart-location icon id to a drawable, one function for map pins and one for list
 * icons. Each checks the id against SmartLocationIcon ids in a fixed order, the first match wins,
 * and a null or unmatched id falls through to a default.
 */
package app.resources7;

import taxi.tap30.SmartLocationIcon;

public final class FavoriteIconMapperKt {
   /**
    * A null or unknown id gives pin_recent. This function has no RECENT branch, so RECENT's id
    * also reaches pin_recent through the fallback, unless it equals one of the eight ids checked
    * here.
    */
   public static final int mapFavoriteIconToPinResource(Integer $this$mapFavoriteIconToPinResource) {
      int resource;
      // The null check must come first: comparing an Integer with an int unboxes it, so a null id
      // would throw a NullPointerException instead of falling to the default.
      if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.HOME.getId()) {
         resource = DrawableResources.pin_home;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.WORK.getId()) {
         resource = DrawableResources.pin_work;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.OFFICE.getId()) {
         resource = DrawableResources.pin_office;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.HEART.getId()) {
         resource = DrawableResources.pin_heart;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.UNIVERSITY.getId()) {
         resource = DrawableResources.pin_university;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.SCHOOL.getId()) {
         resource = DrawableResources.pin_school;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.STAR.getId()) {
         resource = DrawableResources.pin_star;
      } else if ($this$mapFavoriteIconToPinResource != null && $this$mapFavoriteIconToPinResource == SmartLocationIcon.AIRPORT.getId()) {
         resource = DrawableResources.pin_airport;
      } else {
         resource = DrawableResources.pin_recent;
      }

      return resource;
   }

   /**
    * A null or unknown id gives ic_star_favorite. Unlike the pin mapper, STAR has no branch of its
    * own here and gets the star icon only through this fallback, while RECENT maps to
    * ic_recent_black.
    */
   public static final int mapFavoriteIconToResource(Integer $this$mapFavoriteIconToResource) {
      int resource;
      // RECENT is checked first here but never in the pin mapper, so the same id can give a
      // recent-style list icon and a pin from a different branch.
      if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.RECENT.getId()) {
         resource = DrawableResources.ic_recent_black;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.HOME.getId()) {
         resource = DrawableResources.ic_home_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.WORK.getId()) {
         resource = DrawableResources.ic_work_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.OFFICE.getId()) {
         resource = DrawableResources.ic_office_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.HEART.getId()) {
         resource = DrawableResources.ic_heart_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.UNIVERSITY.getId()) {
         resource = DrawableResources.ic_university_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.SCHOOL.getId()) {
         resource = DrawableResources.ic_school_favorite;
      } else if ($this$mapFavoriteIconToResource != null && $this$mapFavoriteIconToResource == SmartLocationIcon.AIRPORT.getId()) {
         resource = DrawableResources.ic_airport_favorite;
      } else {
         resource = DrawableResources.ic_star_favorite;
      }

      return resource;
   }
}
