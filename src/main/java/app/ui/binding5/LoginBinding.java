/*
 * Gives typed access to the screen_login layout: its ConstraintLayout root plus thirteen children
 * found by id. inflate inflates that layout, optionally attaches it to a parent and passes the
 * root to bind. bind looks up the children in a fixed order, stops at the first one missing and
 * throws a NullPointerException carrying that view's resource name; otherwise it passes everything
 * to the constructor. The class only holds references and adds no behaviour of its own.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import analytics3.LayoutIds;
import analytics3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;

public final class LoginBinding implements ViewBinding {
    /**
     * Top-level view of the layout; bind fills it by casting the view it is given to
     * ConstraintLayout, after every child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View firstSeparateView;

    /**
     * Barrier, Group and Guideline are ConstraintLayout helper views, but they are bound like any
     * other child, so each must be found under its id or bind fails.
     */
    @NonNull
    public final Barrier loginBarrier;

    @NonNull
    public final TextInputEditText loginEdittext;

    @NonNull
    public final Group loginLanguageGroup;

    @NonNull
    public final PrimaryButton loginLoadablebutton;

    @NonNull
    public final TextView loginPrivacyText;

    @NonNull
    public final TextView loginSecondlanTextview;

    @NonNull
    public final TextInputLayout loginTextinputlayout;

    @NonNull
    public final TextView loginThirdlanTextview;

    @NonNull
    public final AppCompatTextView loginTitleTextview;

    @NonNull
    public final Guideline loginTopGuideLine;

    /**
     * The field and its ViewIds constant share the spelling logingFirstlanTextview. bind and the
     * constructor use both names, so a rename must cover every use.
     */
    @NonNull
    public final TextView logingFirstlanTextview;

    @NonNull
    public final View secondSeparatorView;

    /**
     * Assigns references without validation. Several parameters share the types TextView or View,
     * so a swapped argument in bind would still compile and silently bind the wrong view; keep
     * parameter and argument order in step.
     */
    public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull View firstSeparateView,
            @NonNull Barrier loginBarrier, @NonNull TextInputEditText loginEdittext,
            @NonNull Group loginLanguageGroup, @NonNull PrimaryButton loginLoadablebutton,
            @NonNull TextView loginPrivacyText, @NonNull TextView loginSecondlanTextview,
            @NonNull TextInputLayout loginTextinputlayout, @NonNull TextView loginThirdlanTextview,
            @NonNull AppCompatTextView loginTitleTextview, @NonNull Guideline loginTopGuideLine,
            @NonNull TextView logingFirstlanTextview, @NonNull View secondSeparatorView) {
        this.rootView = rootView;
        this.firstSeparateView = firstSeparateView;
        this.loginBarrier = loginBarrier;
        this.loginEdittext = loginEdittext;
        this.loginLanguageGroup = loginLanguageGroup;
        this.loginLoadablebutton = loginLoadablebutton;
        this.loginPrivacyText = loginPrivacyText;
        this.loginSecondlanTextview = loginSecondlanTextview;
        this.loginTextinputlayout = loginTextinputlayout;
        this.loginThirdlanTextview = loginThirdlanTextview;
        this.loginTitleTextview = loginTitleTextview;
        this.loginTopGuideLine = loginTopGuideLine;
        this.logingFirstlanTextview = logingFirstlanTextview;
        this.secondSeparatorView = secondSeparatorView;
    }

    /**
     * Narrows the return type to ConstraintLayout so the root needs no cast at call sites.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container and nothing attached, so the root's XML layout parameters are
        // not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent, while parent, if
        // given, still supplies layout parameters.
        View root = inflater.inflate(LayoutIds.screen_login, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView, before any
        // binding is built.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Ids are checked top to bottom in this block, so with several views absent only the
            // earliest one is reported, here firstSeparateView.
            id = ViewIds.firstSeparateView;
            View firstSeparateView = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparateView == null) {
                break missingId;
            }

            id = ViewIds.loginBarrier;
            // Each lookup's result is cast at the assignment. A view with this id but a different
            // class throws ClassCastException here instead of the missing-view exception.
            Barrier loginBarrier = ViewBindings.findChildViewById(rootView, id);
            if (loginBarrier == null) {
                break missingId;
            }

            id = ViewIds.loginEdittext;
            TextInputEditText loginEdittext = ViewBindings.findChildViewById(rootView, id);
            if (loginEdittext == null) {
                break missingId;
            }

            id = ViewIds.loginLanguageGroup;
            Group loginLanguageGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginLanguageGroup == null) {
                break missingId;
            }

            id = ViewIds.loginLoadablebutton;
            PrimaryButton loginLoadablebutton = ViewBindings.findChildViewById(rootView, id);
            if (loginLoadablebutton == null) {
                break missingId;
            }

            id = ViewIds.loginPrivacyText;
            TextView loginPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (loginPrivacyText == null) {
                break missingId;
            }

            id = ViewIds.loginSecondlanTextview;
            TextView loginSecondlanTextview = ViewBindings.findChildViewById(rootView, id);
            if (loginSecondlanTextview == null) {
                break missingId;
            }

            id = ViewIds.loginTextinputlayout;
            TextInputLayout loginTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (loginTextinputlayout == null) {
                break missingId;
            }

            id = ViewIds.loginThirdlanTextview;
            TextView loginThirdlanTextview = ViewBindings.findChildViewById(rootView, id);
            if (loginThirdlanTextview == null) {
                break missingId;
            }

            id = ViewIds.loginTitleTextview;
            AppCompatTextView loginTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (loginTitleTextview == null) {
                break missingId;
            }

            id = ViewIds.loginTopGuideLine;
            Guideline loginTopGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (loginTopGuideLine == null) {
                break missingId;
            }

            id = ViewIds.logingFirstlanTextview;
            TextView logingFirstlanTextview = ViewBindings.findChildViewById(rootView, id);
            if (logingFirstlanTextview == null) {
                break missingId;
            }

            id = ViewIds.secondSeparatorView;
            View secondSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (secondSeparatorView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast of rootView is the last
            // check and throws ClassCastException if the layout root is not a ConstraintLayout.
            return new LoginBinding((ConstraintLayout) rootView, firstSeparateView, loginBarrier,
                    loginEdittext, loginLanguageGroup, loginLoadablebutton, loginPrivacyText,
                    loginSecondlanTextview, loginTextinputlayout, loginThirdlanTextview,
                    loginTitleTextview, loginTopGuideLine, logingFirstlanTextview,
                    secondSeparatorView);
        }
        // id still holds the value set just before the failed lookup. For example, if
        // firstSeparateView was found but the barrier was not, id is ViewIds.loginBarrier and the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
