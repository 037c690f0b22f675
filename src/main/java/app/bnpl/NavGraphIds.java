/*
 * Gives each navigation graph name an int id. The 28 values form one unbroken run from 2131755008
 * to 2131755035 in declaration order, so each value is distinct. nav_ride_history is the only
 * field assigned in a static block instead of by its initializer.
 */
package app.bnpl;

public final class NavGraphIds {
  public static final int application_nav_graph = 2131755008;

  public static final int auth_nav_graph = 2131755009;

  public static final int bnpl_nav_graph = 2131755010;

  public static final int component_preview_nav_graph = 2131755011;

  public static final int driver_referral_nav_graph = 2131755012;

  public static final int favorite_nav_graph = 2131755013;

  public static final int guide_nav_graph = 2131755014;

  public static final int home_nav_graph = 2131755015;

  public static final int in_ride_nav_graph = 2131755016;

  public static final int inbox_nav_graph = 2131755017;

  public static final int loyalty_nav_graph = 2131755018;

  public static final int main_nav_graph = 2131755019;

  public static final int nav_finding_driver = 2131755020;

  public static final int nav_menu = 2131755021;

  public static final int nav_ride = 2131755022;

  /**
   * Blank final, so not a compile-time constant. Other classes read it at run time and cannot use
   * it as a switch case label. It takes 2131755023, the slot between nav_ride (2131755022) and
   * pre_ride_nav_graph (2131755024).
   */
  public static final int nav_ride_history;

  public static final int pre_ride_nav_graph = 2131755024;

  public static final int profile_nav_graph = 2131755025;

  public static final int rate_nav_graph = 2131755026;

  public static final int reward_nav_graph = 2131755027;

  public static final int ride_preview_nav_graph = 2131755028;

  public static final int ride_request_nav_graph = 2131755029;

  public static final int safety_confirmation_nav_graph = 2131755030;

  public static final int safety_nav_graph = 2131755031;

  public static final int safety_v2_nav_graph = 2131755032;

  public static final int smart_preview_nav_graph = 2131755033;

  public static final int splash_nav_graph = 2131755034;

  public static final int super_app_nav_graph = 2131755035;

  static {
    // The one required assignment of the blank final. Removing or duplicating it fails
    // compilation.
    nav_ride_history = 2131755023;
  }
}
