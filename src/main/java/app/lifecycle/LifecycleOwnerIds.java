package app.lifecycle;

public final class LifecycleOwnerIds {
  /**
   * Blank final, so it is not a constant expression and cannot be a switch case label; reading it
   * runs the static block first.
   */
  public static final int view_tree_lifecycle_owner;

  // Assigned at class initialization, so the value is not inlined as a compile-time constant.
  static {
    view_tree_lifecycle_owner = 2131365035;
  }
}
