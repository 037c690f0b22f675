/*
 * Binds the end-of-ride tip screen. Its root is a ScrollView whose children include a tip title
 * and image, a description, an amount field with its currency label, a desired-tip row, and a
 * credit section with its own text, error, progress bar and increase-amount widget. There are also
 * submit and cancel buttons, the cancel button with its own progress bar. Both inflate overloads
 * end in bind, which resolves twenty children by ID in a fixed order and throws on the first one
 * missing. The binding holds references only; showing, hiding or filling the views is up to
 * callers.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.CreditIncreaseAmount;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passengers.R;

public final class ScreenEndRideTipBinding implements ViewBinding {
    /**
     * The ScrollView root. Every other field is a descendant found below it, never the root
     * itself.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SecondaryButton cancelTip;

    @NonNull
    public final ImageView desiredTipImage;

    @NonNull
    public final LinearLayout desiredTipLayout;

    @NonNull
    public final TextView desiredTipText;

    @NonNull
    public final TextView editTextCurrency;

    @NonNull
    public final ConstraintLayout editTextLayout;

    /**
     * A separate ProgressBar from tipCreditProgressBar, resolved by its own ID, so the two are
     * distinct objects.
     */
    @NonNull
    public final ProgressBar tipCancelProgressBar;

    @NonNull
    public final TextView tipCreditCurrency;

    @NonNull
    public final TextView tipCreditErrorText;

    @NonNull
    public final CreditIncreaseAmount tipCreditInCreaseAmount;

    @NonNull
    public final ProgressBar tipCreditProgressBar;

    @NonNull
    public final TextView tipCreditText;

    @NonNull
    public final TextView tipCreditTitle;

    @NonNull
    public final TextView tipDescriptionText;

    @NonNull
    public final View tipDivider;

    /**
     * Bound by its own ID rather than reached through tipTextinputlayout, so both the field and
     * its wrapping layout must exist in the layout.
     */
    @NonNull
    public final TextInputEditText tipEdittext;

    @NonNull
    public final PrimaryButton tipSubmit;

    @NonNull
    public final TextInputLayout tipTextinputlayout;

    @NonNull
    public final AppCompatImageView tipTitleImage;

    @NonNull
    public final TextView tipTitleText;

    public ScreenEndRideTipBinding(@NonNull ScrollView rootView,
            @NonNull SecondaryButton cancelTip, @NonNull ImageView desiredTipImage,
            @NonNull LinearLayout desiredTipLayout, @NonNull TextView desiredTipText,
            @NonNull TextView editTextCurrency, @NonNull ConstraintLayout editTextLayout,
            @NonNull ProgressBar tipCancelProgressBar, @NonNull TextView tipCreditCurrency,
            @NonNull TextView tipCreditErrorText,
            @NonNull CreditIncreaseAmount tipCreditInCreaseAmount,
            @NonNull ProgressBar tipCreditProgressBar, @NonNull TextView tipCreditText,
            @NonNull TextView tipCreditTitle, @NonNull TextView tipDescriptionText,
            @NonNull View tipDivider, @NonNull TextInputEditText tipEdittext,
            @NonNull PrimaryButton tipSubmit, @NonNull TextInputLayout tipTextinputlayout,
            @NonNull AppCompatImageView tipTitleImage, @NonNull TextView tipTitleText) {
        this.rootView = rootView;
        this.cancelTip = cancelTip;
        this.desiredTipImage = desiredTipImage;
        this.desiredTipLayout = desiredTipLayout;
        this.desiredTipText = desiredTipText;
        this.editTextCurrency = editTextCurrency;
        this.editTextLayout = editTextLayout;
        this.tipCancelProgressBar = tipCancelProgressBar;
        this.tipCreditCurrency = tipCreditCurrency;
        this.tipCreditErrorText = tipCreditErrorText;
        this.tipCreditInCreaseAmount = tipCreditInCreaseAmount;
        this.tipCreditProgressBar = tipCreditProgressBar;
        this.tipCreditText = tipCreditText;
        this.tipCreditTitle = tipCreditTitle;
        this.tipDescriptionText = tipDescriptionText;
        this.tipDivider = tipDivider;
        this.tipEdittext = tipEdittext;
        this.tipSubmit = tipSubmit;
        this.tipTextinputlayout = tipTextinputlayout;
        this.tipTitleImage = tipTitleImage;
        this.tipTitleText = tipTitleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns ScrollView, a narrower type than the View that ViewBinding declares, so callers
        // can use scroll methods without a cast.
        return rootView;
    }

    @NonNull
    public static ScreenEndRideTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the ScrollView gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenEndRideTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. addView attaches the root only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.screen_end_ride_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenEndRideTipBinding bind(@NonNull View rootView) {
        int id;
        // Twenty lookups follow, mostly in alphabetical order of ID. Each null breaks out with id
        // still holding that ID, so when several views are missing only the earliest in this order
        // is reported.
        missingId: {
            id = R.id.cancelTip;
            // SecondaryButton is a custom view class. The generic lookup casts to it at this
            // assignment, so a view of another class under cancelTip throws ClassCastException
            // rather than reaching the null check.
            SecondaryButton cancelTip = ViewBindings.findChildViewById(rootView, id);
            if (cancelTip == null) {
                break missingId;
            }

            id = R.id.desiredTipImage;
            ImageView desiredTipImage = ViewBindings.findChildViewById(rootView, id);
            if (desiredTipImage == null) {
                break missingId;
            }

            id = R.id.desiredTipLayout;
            LinearLayout desiredTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (desiredTipLayout == null) {
                break missingId;
            }

            id = R.id.desiredTipText;
            TextView desiredTipText = ViewBindings.findChildViewById(rootView, id);
            if (desiredTipText == null) {
                break missingId;
            }

            id = R.id.editTextCurrency;
            TextView editTextCurrency = ViewBindings.findChildViewById(rootView, id);
            if (editTextCurrency == null) {
                break missingId;
            }

            id = R.id.editTextLayout;
            ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout == null) {
                break missingId;
            }

            id = R.id.tipCancelProgressBar;
            ProgressBar tipCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (tipCancelProgressBar == null) {
                break missingId;
            }

            id = R.id.tipCreditCurrency;
            TextView tipCreditCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditCurrency == null) {
                break missingId;
            }

            id = R.id.tipCreditErrorText;
            TextView tipCreditErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditErrorText == null) {
                break missingId;
            }

            id = R.id.tipCreditInCreaseAmount;
            // The custom class is checked the same way, so the layout must declare exactly this
            // widget class or a subclass under this ID.
            CreditIncreaseAmount tipCreditInCreaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditInCreaseAmount == null) {
                break missingId;
            }

            id = R.id.tipCreditProgressBar;
            ProgressBar tipCreditProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditProgressBar == null) {
                break missingId;
            }

            id = R.id.tipCreditText;
            TextView tipCreditText = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditText == null) {
                break missingId;
            }

            id = R.id.tipCreditTitle;
            TextView tipCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipCreditTitle == null) {
                break missingId;
            }

            id = R.id.tipDescriptionText;
            TextView tipDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tipDescriptionText == null) {
                break missingId;
            }

            id = R.id.tipDivider;
            // Declared as View, so only absence can fail this step; any view class is accepted.
            View tipDivider = ViewBindings.findChildViewById(rootView, id);
            if (tipDivider == null) {
                break missingId;
            }

            id = R.id.tipEdittext;
            TextInputEditText tipEdittext = ViewBindings.findChildViewById(rootView, id);
            if (tipEdittext == null) {
                break missingId;
            }

            id = R.id.tipSubmit;
            // Like cancelTip, the submit button must be inflated as this custom class, or the
            // assignment throws ClassCastException.
            PrimaryButton tipSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tipSubmit == null) {
                break missingId;
            }

            id = R.id.tipTextinputlayout;
            TextInputLayout tipTextinputlayout = ViewBindings.findChildViewById(rootView, id);
            if (tipTextinputlayout == null) {
                break missingId;
            }

            id = R.id.tipTitleImage;
            AppCompatImageView tipTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (tipTitleImage == null) {
                break missingId;
            }

            id = R.id.tipTitleText;
            TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tipTitleText == null) {
                break missingId;
            }

            // Reached only once all twenty children are non-null. The root must be a ScrollView,
            // or this cast throws ClassCastException.
            return new ScreenEndRideTipBinding((ScrollView) rootView, cancelTip, desiredTipImage,
                    desiredTipLayout, desiredTipText, editTextCurrency, editTextLayout,
                    tipCancelProgressBar, tipCreditCurrency, tipCreditErrorText,
                    tipCreditInCreaseAmount, tipCreditProgressBar, tipCreditText, tipCreditTitle,
                    tipDescriptionText, tipDivider, tipEdittext, tipSubmit, tipTextinputlayout,
                    tipTitleImage, tipTitleText);
        }
        // For example, if tipSubmit is missing, the message ends in id/tipSubmit, and
        // tipTextinputlayout, tipTitleImage and tipTitleText are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
