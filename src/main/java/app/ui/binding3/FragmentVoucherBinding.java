/*
 * Gives typed access to the views of the fragment_voucher layout: a toolbar, a code entry row, a
 * divider, a list title and a RecyclerView. inflate creates the view tree from the layout and
 * passes its root to bind. bind checks nine required ids in turn and constructs the binding only
 * when all of them are found. A missing id raises a NullPointerException carrying that id's
 * resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tapsi.passengers.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoucherBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * The torvaVex prefix is used exactly as the layout id spells it, and bind looks the view up
    * under that same id.
    */
   public final AppCompatImageView torvaVexSettingOptionAddDestinationImage;
   public final AppCompatTextView torvaVexSettingOptionAddDestinationText;
   public final AppCompatImageView voucherCodeImage;
   /**
    * Kept as a plain View with no cast, so only the id's presence is required.
    */
   public final View voucherCodeView;
   public final View voucherDivider;
   public final RecyclerView voucherListRecycler;
   public final AppCompatTextView voucherListTitle;
   /**
    * The submit control is a LinearLayout, not a Button, so click listeners attach to the whole
    * row.
    */
   public final LinearLayout voucherSubmitCodeBtn;
   /**
    * Typed as the androidx Toolbar, so any title text goes through the Toolbar's own API even
    * though the field is named like a text view.
    */
   public final Toolbar voucherTitle;

   /**
    * The parameters are positional, and several share a type (two AppCompatImageView, two View).
    * Keep bind's argument order matching this list.
    */
   public FragmentVoucherBinding(ConstraintLayout rootView,
                                 AppCompatImageView torvaVexSettingOptionAddDestinationImage,
                                 AppCompatTextView torvaVexSettingOptionAddDestinationText,
                                 AppCompatImageView voucherCodeImage,
                                 View voucherCodeView,
                                 View voucherDivider,
                                 RecyclerView voucherListRecycler,
                                 AppCompatTextView voucherListTitle,
                                 LinearLayout voucherSubmitCodeBtn,
                                 Toolbar voucherTitle) {
      this.rootView = rootView;
      this.torvaVexSettingOptionAddDestinationImage = torvaVexSettingOptionAddDestinationImage;
      this.torvaVexSettingOptionAddDestinationText = torvaVexSettingOptionAddDestinationText;
      this.voucherCodeImage = voucherCodeImage;
      this.voucherCodeView = voucherCodeView;
      this.voucherDivider = voucherDivider;
      this.voucherListRecycler = voucherListRecycler;
      this.voucherListTitle = voucherListTitle;
      this.voucherSubmitCodeBtn = voucherSubmitCodeBtn;
      this.voucherTitle = voucherTitle;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Precondition: rootView must be the inflated root of fragment_voucher. The method returns a
    * complete binding or throws; it never returns null.
    */
   public static FragmentVoucherBinding bind(View rootView) {
      int id;
      // When a lookup gives null, the nested checks end and control leaves this block with id
      // holding the id that failed.
      missingId: {
         // id is assigned before each search, so the error message names the view being searched
         // for when it turned up missing.
         id = R.id.torvaVexSettingOptionAddDestinationImage;
         AppCompatImageView torvaVexSettingOptionAddDestinationImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.torvaVexSettingOptionAddDestinationImage);
         if (torvaVexSettingOptionAddDestinationImage != null) {
            id = R.id.torvaVexSettingOptionAddDestinationText;
            AppCompatTextView torvaVexSettingOptionAddDestinationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.torvaVexSettingOptionAddDestinationText);
            if (torvaVexSettingOptionAddDestinationText != null) {
               id = R.id.voucherCodeImage;
               AppCompatImageView voucherCodeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.voucherCodeImage);
               if (voucherCodeImage != null) {
                  id = R.id.voucherCodeView;
                  View voucherCodeView = ViewBindings.findChildViewById(rootView, R.id.voucherCodeView);
                  if (voucherCodeView != null) {
                     id = R.id.voucherDivider;
                     View voucherDivider = ViewBindings.findChildViewById(rootView, R.id.voucherDivider);
                     if (voucherDivider != null) {
                        id = R.id.voucherListRecycler;
                        // A view with this id that is not a RecyclerView causes a
                        // ClassCastException here rather than the missing-view message.
                        RecyclerView voucherListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.voucherListRecycler);
                        if (voucherListRecycler != null) {
                           id = R.id.voucherListTitle;
                           AppCompatTextView voucherListTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.voucherListTitle);
                           if (voucherListTitle != null) {
                              id = R.id.voucherSubmitCodeBtn;
                              LinearLayout voucherSubmitCodeBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.voucherSubmitCodeBtn);
                              if (voucherSubmitCodeBtn != null) {
                                 id = R.id.voucherTitle;
                                 Toolbar voucherTitle = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.voucherTitle);
                                 if (voucherTitle != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // nine children are found, so a wrong root type shows up only
                                    // when every child exists.
                                    return new FragmentVoucherBinding((ConstraintLayout) rootView, torvaVexSettingOptionAddDestinationImage, torvaVexSettingOptionAddDestinationText, voucherCodeImage, voucherCodeView, voucherDivider, voucherListRecycler, voucherListTitle, voucherSubmitCodeBtn, voucherTitle);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // For example, with voucherDivider absent, id still holds that id and the message ends in
      // ":id/voucherDivider".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentVoucherBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and is not attached.
      return inflate(inflater, null, false);
   }

   public static FragmentVoucherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so that the layout root, not the parent, is returned for
      // bind.
      View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
      if (attachToParent) {
         // parent must be non-null when attachToParent is true, or this line throws before bind
         // runs.
         parent.addView(root);
      }
      return bind(root);
   }
}
