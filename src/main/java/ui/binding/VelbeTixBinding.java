/*
 * Holds typed references to the views of one inflated layout with a ConstraintLayout root. These
 * are an AppBarLayout, a MaterialToolbar with its TextView, an ImageView button, two RecyclerView
 * lists and two children kept as plain Views. inflate creates the tree and bind checks eight
 * children in a fixed order. bind returns the binding only when every child exists and otherwise
 * throws with the id of the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.id;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class VelbeTixBinding implements ViewBinding {
    public final AppBarLayout chatAppBar;
    /**
     * Plain View: bind only checks that something has this id, so the submit area may be any view
     * class; suggestedReplyShadowLayout is held the same way.
     */
    public final View chatMessageSubmitLayout;
    public final ImageView velbeTixCallButton;
    public final RecyclerView velbeTixList;
    public final RecyclerView suggestedReplyList;
    public final View suggestedReplyShadowLayout;
    public final MaterialToolbar toolbar;
    public final TextView toolbarText;
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    /**
     * Assigns every field as given, with no null checks; only bind guarantees the views are
     * present.
     */
    public VelbeTixBinding(ConstraintLayout root, AppBarLayout chatAppBar, View chatMessageSubmitLayout, ImageView velbeTixCallButton, RecyclerView velbeTixList, RecyclerView suggestedReplyList, View suggestedReplyShadowLayout, MaterialToolbar toolbar, TextView toolbarText) {
        this.root = root;
        this.chatAppBar = chatAppBar;
        this.chatMessageSubmitLayout = chatMessageSubmitLayout;
        this.velbeTixCallButton = velbeTixCallButton;
        this.velbeTixList = velbeTixList;
        this.suggestedReplyList = suggestedReplyList;
        this.suggestedReplyShadowLayout = suggestedReplyShadowLayout;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static VelbeTixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so it returns the new root, then adds it to parent by hand when
     * attachToParent is true. That path needs a non-null parent, or addView throws
     * NullPointerException.
     */
    public static VelbeTixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.screen_ride_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewId is set before each lookup so that a failed check leaves it naming the missing view.
     * Example: if the layout had the app bar, submit layout and call button but no velbeTixList,
     * the fourth check would fail with viewId equal to id.velbeTixList, and the message would name
     * that id.
     */
    public static VelbeTixBinding bind(View rootView) {
        int viewId = id.chatAppBar;
        AppBarLayout chatAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (chatAppBar != null) {
            viewId = id.chatMessageSubmitLayout;
            View chatMessageSubmitLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (chatMessageSubmitLayout != null) {
                viewId = id.velbeTixCallButton;
                ImageView velbeTixCallButton = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (velbeTixCallButton != null) {
                    viewId = id.velbeTixList;
                    RecyclerView velbeTixList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (velbeTixList != null) {
                        viewId = id.suggestedReplyList;
                        RecyclerView suggestedReplyList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                        if (suggestedReplyList != null) {
                            viewId = id.suggestedReplyShadowLayout;
                            View suggestedReplyShadowLayout = ViewBindings.findChildViewById(rootView, viewId);
                            if (suggestedReplyShadowLayout != null) {
                                viewId = id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, viewId);
                                if (toolbar != null) {
                                    viewId = id.toolbarText;
                                    TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (toolbarText != null) {
                                        // Reached only when all eight children are found. The root
                                        // cast throws ClassCastException if the inflated root is
                                        // not a ConstraintLayout.
                                        return new VelbeTixBinding((ConstraintLayout) rootView, chatAppBar, chatMessageSubmitLayout, velbeTixCallButton, velbeTixList, suggestedReplyList, suggestedReplyShadowLayout, toolbar, toolbarText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts viewId to its resource name for the message and throws, so no partly filled
        // binding is ever returned.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
