/*
 * Gives view and navigation ids a fixed name in this package by copying each from R.id of the same
 * name when the class initializes. The fields fall into groups by prefix: two navigation ids, the
 * confirm-code digits and their helper views, the login screen, and the sign-up form.
 */
package analytics3;

import taxi.tapsi.passengers.R;

/** View resource ids under the names the code reads them by. */
public final class ViewIds {
    public static final int action_auth_to_splash = R.id.action_auth_to_splash;
    public static final int auth_nav_graph = R.id.auth_nav_graph;
    /**
     * The confirm-code fields are sorted alphabetically, so Fifth comes before First and Fourth
     * before Second. Code that needs digit order must list the digits itself rather than follow
     * this file.
     */
    public static final int confirmCodeErrorEditText = R.id.confirmCodeErrorEditText;
    public static final int confirmCodeFifthDigit = R.id.confirmCodeFifthDigit;
    public static final int confirmCodeFirstDigit = R.id.confirmCodeFirstDigit;
    public static final int confirmCodeFourthDigit = R.id.confirmCodeFourthDigit;
    public static final int confirmCodeHiddenEditText = R.id.confirmCodeHiddenEditText;
    public static final int confirmCodeMaskView = R.id.confirmCodeMaskView;
    public static final int confirmCodeSecondDigit = R.id.confirmCodeSecondDigit;
    public static final int confirmCodeThirdDigit = R.id.confirmCodeThirdDigit;
    public static final int firstSeparateView = R.id.firstSeparateView;
    /**
     * Login fields keep their names exactly as in R.id, so logingFirstlanTextview sits after
     * loginTopGuideLine here, not beside the second and third language views.
     */
    public static final int loginBarrier = R.id.loginBarrier;
    public static final int loginEdittext = R.id.loginEdittext;
    public static final int loginLanguageGroup = R.id.loginLanguageGroup;
    public static final int loginLoadablebutton = R.id.loginLoadablebutton;
    public static final int loginPrivacyText = R.id.loginPrivacyText;
    public static final int loginSecondlanTextview = R.id.loginSecondlanTextview;
    public static final int loginTextinputlayout = R.id.loginTextinputlayout;
    public static final int loginThirdlanTextview = R.id.loginThirdlanTextview;
    public static final int loginTitleTextview = R.id.loginTitleTextview;
    public static final int loginTopGuideLine = R.id.loginTopGuideLine;
    public static final int logingFirstlanTextview = R.id.logingFirstlanTextview;
    public static final int secondSeparatorView = R.id.secondSeparatorView;
    /**
     * signUp and signup are separate prefixes in R.id, so these fields sort apart and both
     * spellings must be kept.
     */
    public static final int signUpConstraintLayout = R.id.signUpConstraintLayout;
    public static final int signUpNestedScrollView = R.id.signUpNestedScrollView;
    public static final int signupInvitationEditText = R.id.signupInvitationEditText;
    public static final int signupInvitationTextinputlayout = R.id.signupInvitationTextinputlayout;
    public static final int signupLastnameEditText = R.id.signupLastnameEditText;
    public static final int signupLastnameTextinputlayout = R.id.signupLastnameTextinputlayout;
    public static final int signupMailEditText = R.id.signupMailEditText;
    public static final int signupMailTextinputlayout = R.id.signupMailTextinputlayout;
    public static final int signupNameEditText = R.id.signupNameEditText;
    public static final int signupNameTextinputlayout = R.id.signupNameTextinputlayout;
    public static final int signupSubmitButton = R.id.signupSubmitButton;
    public static final int signupSubmitCardView = R.id.signupSubmitCardView;
    public static final int signupTacText = R.id.signupTacText;
    public static final int signupTitleTextview = R.id.signupTitleTextview;

    /**
     * Private, so this constant holder can't be instantiated from outside.
     */
    private ViewIds() {
    }
}
