/*
 * Sign-up form view that inflates its layout, finds the name, email and invitation-code fields and
 * the login button, and hands the four entered strings to a SignUpListener when the button is
 * clicked. setListener must be called with the host Activity to start the two keyboard watchers,
 * and dispose releases them and drops the listener. When the keyboard visibility changes while the
 * invitation-code field has focus, the form scrolls to its bottom.
 */
package taxi.tap30.passenger.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import keyboard.BottomSheetRelatedBinding;
import keyboard.Composer;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public class SignUpView extends RelativeLayout {

    public EditText mFirstName;
    public EditText mLastName;
    public EditText mInvitationCode;
    public EditText mEmail;
    public SmartButton mLogin;
    public NestedScrollView mNestedScrollView;
    public RelativeLayout mbackgroundLayout;

    public Composer mComposer;
    public BottomSheetRelatedBinding mHelper;

    public SignUpListener mListener;

    public SignUpView(Context context) {
        super(context);
        initViews(context);

    }

    public SignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SignUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor, and every view field is assigned here, so each id must exist
     * in view_signup because findViewById returns null for an absent id.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.view_signup, this);
        mComposer = new Composer();
        mHelper = new BottomSheetRelatedBinding();
        mbackgroundLayout = findViewById(R.id.layout_signupview_root);

        mFirstName = findViewById(R.id.editext_signup_firstname);
        mLastName = findViewById(R.id.editext_signup_lastname);
        mEmail = findViewById(R.id.editext_signup_mail);
        mInvitationCode = findViewById(R.id.editext_signup_invitioncode);
        mLogin = findViewById(R.id.button_signup_login);
        mNestedScrollView = findViewById(R.id.scrollview_signupview);

        // Links the login button to the first and last name fields through SmartButton's detector.
        mLogin.enableDetectorListener(mFirstName, mLastName);
        mLogin.setOnClickListener(this::onLoginClicked);

    }


    /**
     * Reads all four fields at click time, so empty fields arrive as empty strings. With no
     * listener set, the click is ignored.
     */
    private void onLoginClicked(View view) {
        if(mListener!=null){
            mListener.onLoggedButtonClicked(mFirstName.getText().toString(),
                    mLastName.getText().toString(),
                    mEmail.getText().toString(),
                    mInvitationCode.getText().toString());
        }
    }

    private void scrollToBottom(){
        mNestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void onKeyboardVisibilityChanged(boolean isVisible) {
        if (mInvitationCode.hasFocus()) {
            // Posted to the scroll view's message queue, so the scroll runs after the current
            // event has been handled rather than inside it.
            mNestedScrollView.post(this::scrollToBottom);
        }
    }

    /**
     * Clearing mListener makes any later click a no-op. Call this when the view is done, after a
     * setListener call.
     */
    public void dispose(){
        mHelper.dispose();
        mLogin.dispose();
        mComposer.dispose();
        mInvitationCode.setOnFocusChangeListener(null);
        mListener=null;
    }

    /**
     * Needs the Activity because both keyboard watchers take it. Pair each call with dispose.
     */
    public void setListener(SignUpListener pListener, Activity pActivity) {
        mListener = pListener;
        mHelper.listenToKeyBoard(mLogin,mbackgroundLayout,pActivity);
        mComposer.listenToKeyBoard(mbackgroundLayout, pActivity, SignUpView.this::onKeyboardVisibilityChanged);
    }

    public interface SignUpListener{
        void onLoggedButtonClicked(String firstName,String lastName,String email,String invitationCode);
    }
}
