/*
 * Binds R.layout.screen_redeem. inflate creates the views, and bind finds thirteen required
 * children by ID under the root, casting each to its expected class. The lookups run in a fixed
 * sequence, each nested in the previous null check, and one ID variable follows that sequence so
 * the failure message names the first absent view. A returned binding has every field non-null,
 * and the final fields keep the views found at bind time.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passengers.R;

public final class RedeemScreenBinding implements ViewBinding {
    public final TextView activeRewardText;
    public final TextView activeRewardTitle;
    public final ConstraintLayout btnGoToRewards;
    public final TextInputEditText enterRewardEditText;
    public final TextInputLayout enterRewardInputLayout;
    /**
     * Typed as plain View with no cast, so any view class with this ID is accepted; the same holds
     * for rewardSeparator.
     */
    public final View redeemBottomView;
    public final PrimaryButton redeemRewardButton;
    public final MaterialProgressBar redeemRewardLoading;
    public final TextView redeemSuccessful;
    public final LinearLayout redeemSuccessfulLayout;
    public final ImageView rewardArrow;
    public final CardView rewardInputCard;
    public final View rewardSeparator;
    public final ConstraintLayout rootView;

    /**
     * Parameters are ordered by name after rootView, not in field order. bind passes them by
     * position, so adding a view means keeping this list and that call in step.
     */
    public RedeemScreenBinding(ConstraintLayout rootView, TextView activeRewardText, TextView activeRewardTitle, ConstraintLayout btnGoToRewards, TextInputEditText enterRewardEditText, TextInputLayout enterRewardInputLayout, View redeemBottomView, PrimaryButton redeemRewardButton, MaterialProgressBar redeemRewardLoading, TextView redeemSuccessful, LinearLayout redeemSuccessfulLayout, ImageView rewardArrow, CardView rewardInputCard, View rewardSeparator) {
        this.rootView = rootView;
        this.activeRewardText = activeRewardText;
        this.activeRewardTitle = activeRewardTitle;
        this.btnGoToRewards = btnGoToRewards;
        this.enterRewardEditText = enterRewardEditText;
        this.enterRewardInputLayout = enterRewardInputLayout;
        this.redeemBottomView = redeemBottomView;
        this.redeemRewardButton = redeemRewardButton;
        this.redeemRewardLoading = redeemRewardLoading;
        this.redeemSuccessful = redeemSuccessful;
        this.redeemSuccessfulLayout = redeemSuccessfulLayout;
        this.rewardArrow = rewardArrow;
        this.rewardInputCard = rewardInputCard;
        this.rewardSeparator = rewardSeparator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RedeemScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RedeemScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, when given, only lends layout parameters.
        View root = inflater.inflate(R.layout.screen_redeem, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RedeemScreenBinding bind(View rootView) {
        // Declared up front because they are assigned inside if conditions below, not in
        // statements of their own.
        View redeemBottomView;
        View rewardSeparator;
        // i is set before each lookup and read only at the throw, so it always names the last ID
        // tried. Once a lookup returns null, every later check is skipped.
        int i = R.id.activeRewardText;
        TextView activeRewardText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (activeRewardText != null) {
            i = R.id.activeRewardTitle;
            TextView activeRewardTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (activeRewardTitle != null) {
                i = R.id.btnGoToRewards;
                ConstraintLayout btnGoToRewards = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (btnGoToRewards != null) {
                    i = R.id.enterRewardEditText;
                    TextInputEditText enterRewardEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                    if (enterRewardEditText != null) {
                        i = R.id.enterRewardInputLayout;
                        TextInputLayout enterRewardInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                        // The && short-circuits. If enterRewardInputLayout is null, the assignment
                        // i = R.id.redeemBottomView never runs, so i still names
                        // enterRewardInputLayout and the error reports that view. Only after the
                        // layout is found does i move on and redeemBottomView get searched.
                        if (enterRewardInputLayout != null && (redeemBottomView = ViewBindings.findChildViewById(rootView, (i = R.id.redeemBottomView))) != null) {
                            i = R.id.redeemRewardButton;
                            PrimaryButton redeemRewardButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, i);
                            if (redeemRewardButton != null) {
                                i = R.id.redeemRewardLoading;
                                MaterialProgressBar redeemRewardLoading = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, i);
                                if (redeemRewardLoading != null) {
                                    i = R.id.redeemSuccessful;
                                    TextView redeemSuccessful = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (redeemSuccessful != null) {
                                        i = R.id.redeemSuccessfulLayout;
                                        LinearLayout redeemSuccessfulLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (redeemSuccessfulLayout != null) {
                                            i = R.id.rewardArrow;
                                            ImageView rewardArrow = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (rewardArrow != null) {
                                                i = R.id.rewardInputCard;
                                                CardView rewardInputCard = (CardView) ViewBindings.findChildViewById(rootView, i);
                                                // Same short-circuit pattern: a missing
                                                // rewardInputCard leaves i at R.id.rewardInputCard,
                                                // and rewardSeparator is searched only after the
                                                // card is found.
                                                if (rewardInputCard != null && (rewardSeparator = ViewBindings.findChildViewById(rootView, (i = R.id.rewardSeparator))) != null) {
                                                    // Reached only when all thirteen lookups returned
                                                    // non-null; the root is cast to ConstraintLayout
                                                    // only here, after every search.
                                                    return new RedeemScreenBinding((ConstraintLayout) rootView, activeRewardText, activeRewardTitle, btnGoToRewards, enterRewardEditText, enterRewardInputLayout, redeemBottomView, redeemRewardButton, redeemRewardLoading, redeemSuccessful, redeemSuccessfulLayout, rewardArrow, rewardInputCard, rewardSeparator);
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
        }
        // Any null in the chain lands here. For example, if redeemRewardLoading is absent, i was
        // last set to R.id.redeemRewardLoading, so the message names that ID and no later one is
        // searched.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
