/*
 * Wraps the controller_support_and_ticketing layout. It is a ConstraintLayout root holding a
 * toolbar, a Group, an image, a progress bar, a RecyclerView, four text views and two dividers.
 * Both inflate overloads parse the layout and pass the root to bind. bind resolves eleven children
 * by ID in order and takes the root itself by cast, so supportRootLayout and root end up as the
 * same object. Any missing child aborts binding with a NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class SupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar fancytoolbarSupport;

  @NonNull
  public final Group groupSupportMessages;

  @NonNull
  public final ImageView imageviewSupportArrow;

  @NonNull
  public final ProgressBar progressbarSupport;

  @NonNull
  public final RecyclerView recyclerviewSupportFaq;

  /**
   * Refers to the same ConstraintLayout instance as root, since bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout supportRootLayout;

  @NonNull
  public final TextView textviewSupportMessages;

  @NonNull
  public final TextView textviewSupportPhone;

  @NonNull
  public final TextView textviewSupportTitle;

  @NonNull
  public final TextView textviewSupportUnread;

  @NonNull
  public final View viewSupportDivider1;

  @NonNull
  public final View viewSupportDivider2;

  /**
   * Does not check that root and supportRootLayout match; that pairing comes only from bind.
   */
  public SupportBinding(@NonNull ConstraintLayout root,
      @NonNull Toolbar fancytoolbarSupport, @NonNull Group groupSupportMessages,
      @NonNull ImageView imageviewSupportArrow, @NonNull ProgressBar progressbarSupport,
      @NonNull RecyclerView recyclerviewSupportFaq,
      @NonNull ConstraintLayout supportRootLayout, @NonNull TextView textviewSupportMessages,
      @NonNull TextView textviewSupportPhone, @NonNull TextView textviewSupportTitle,
      @NonNull TextView textviewSupportUnread, @NonNull View viewSupportDivider1,
      @NonNull View viewSupportDivider2) {
    this.root = root;
    this.fancytoolbarSupport = fancytoolbarSupport;
    this.groupSupportMessages = groupSupportMessages;
    this.imageviewSupportArrow = imageviewSupportArrow;
    this.progressbarSupport = progressbarSupport;
    this.recyclerviewSupportFaq = recyclerviewSupportFaq;
    this.supportRootLayout = supportRootLayout;
    this.textviewSupportMessages = textviewSupportMessages;
    this.textviewSupportPhone = textviewSupportPhone;
    this.textviewSupportTitle = textviewSupportTitle;
    this.textviewSupportUnread = textviewSupportUnread;
    this.viewSupportDivider1 = viewSupportDivider1;
    this.viewSupportDivider2 = viewSupportDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the ConstraintLayout root, not the parent, is returned
    // for bind; the parent only provides layout params.
    View root = inflater.inflate(R.layout.controller_support_and_ticketing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    // A break skips to the error path with id holding the ID of the lookup that returned null.
    missingId: {
      id = R.id.fancytoolbar_support;
      Toolbar fancytoolbarSupport = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSupport == null) {
        break missingId;
      }

      id = R.id.group_support_messages;
      // Group is a ConstraintLayout helper but still a View child, so it is found by ID like the
      // other views.
      Group groupSupportMessages = ViewBindings.findChildViewById(rootView, id);
      if (groupSupportMessages == null) {
        break missingId;
      }

      id = R.id.imageview_support_arrow;
      ImageView imageviewSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportArrow == null) {
        break missingId;
      }

      id = R.id.progressbar_support;
      ProgressBar progressbarSupport = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSupport == null) {
        break missingId;
      }

      id = R.id.recyclerview_support_faq;
      RecyclerView recyclerviewSupportFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSupportFaq == null) {
        break missingId;
      }

      // The root view itself is the support_root_layout.
      ConstraintLayout supportRootLayout = (ConstraintLayout) rootView;

      // findChildViewById skips the root view itself, which is why the root is taken by cast above
      // rather than looked up, and the cast leaves id untouched. A root that is not a
      // ConstraintLayout throws ClassCastException at that cast, after the first five lookups have
      // succeeded.
      id = R.id.textview_support_messages;
      TextView textviewSupportMessages = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportMessages == null) {
        break missingId;
      }

      id = R.id.textview_support_phone;
      TextView textviewSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportPhone == null) {
        break missingId;
      }

      id = R.id.textview_support_title;
      TextView textviewSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportTitle == null) {
        break missingId;
      }

      id = R.id.textview_support_unread;
      TextView textviewSupportUnread = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportUnread == null) {
        break missingId;
      }

      id = R.id.view_support_divider1;
      View viewSupportDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportDivider1 == null) {
        break missingId;
      }

      // Example: if only view_support_divider2 is absent, ten lookups succeed and the message
      // names view_support_divider2.
      id = R.id.view_support_divider2;
      View viewSupportDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportDivider2 == null) {
        break missingId;
      }

      // supportRootLayout is passed twice, filling both root and the supportRootLayout field with
      // the root view.
      return new SupportBinding(supportRootLayout, fancytoolbarSupport,
          groupSupportMessages, imageviewSupportArrow, progressbarSupport, recyclerviewSupportFaq,
          supportRootLayout, textviewSupportMessages, textviewSupportPhone, textviewSupportTitle,
          textviewSupportUnread, viewSupportDivider1, viewSupportDivider2);
    }
    // getResourceName resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
