/*
 * Five single-digit boxes in a row that together hold a numeric verification code. Each box has a
 * CodeInputFilter, which moves focus forward (or hides the keyboard at the last box) and keeps one
 * character per box. Each box also has a BackspaceKeyListener, which steps back and clears the
 * previous box when delete is pressed in an empty one. A watcher on the last box reports the
 * joined code to the CompletionListener once the boxes hold five characters in total. setText
 * fills the boxes from code, and showError and hideError recolor them.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import taxi.tapsi.passengers.R;

public class VerificationEditText extends LinearLayout {

    /**
     * Sized to five by initViews. Index 4 is the last box, whose watcher drives completion.
     */
    public AppCompatEditText[] mDigitInputs;
    public CompletionListener mCompletionListener;

    public VerificationEditText(Context context) {
        super(context);
        initViews();
    }

    public VerificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Static accessors that the inner filter and key listener use to reach this instance's state.
     */
    public static CompletionListener getCompletionListener(VerificationEditText verificationEditText) {
        return verificationEditText.mCompletionListener;
    }

    public static AppCompatEditText[] getDigitInputs(VerificationEditText verificationEditText) {
        return verificationEditText.mDigitInputs;
    }

    public final int dpToPx(int dp) {

        android.util.DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        // Uses the logical density scale of the density bucket. For example, a scale of 2
        // turns 40 into 80 px.
        float logicalDensity = displayMetrics.density;

        return Math.round(dp * logicalDensity);

    }

    public final void initViews() {

        mDigitInputs = new AppCompatEditText[5];
        setOrientation(HORIZONTAL);

        // One LayoutParams object is shared by every box, so all boxes have the same size of 40 by
        // 64 dp.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        layoutParams.width = dpToPx(40);
        layoutParams.height = dpToPx(64);

        for (int i = 0; i < mDigitInputs.length; i++) {
            // Each box takes its look from the verification style through a themed context.
            mDigitInputs[i] = new AppCompatEditText(
                    new ContextThemeWrapper(getContext(),
                            R.style.Tap30_Default_VerificationEditText));
            mDigitInputs[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            mDigitInputs[i].setPadding(0, 0, 0, 0);
            mDigitInputs[i].setLayoutParams(layoutParams);
            mDigitInputs[i].setGravity(Gravity.CENTER);
            mDigitInputs[i].setOnKeyListener(new BackspaceKeyListener(i, mDigitInputs.length));
            mDigitInputs[i].setFilters(new InputFilter[]{new CodeInputFilter(i, mDigitInputs.length)});
            // Only the last box gets the Done action, and the others show Next.
            if (i < mDigitInputs.length - 1) {
                mDigitInputs[i].setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                mDigitInputs[i].setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            addView(mDigitInputs[i]);
        }

        // Completion is checked only when the last box changes, and it fires when all boxes
        // together hold exactly five characters. For example, with 1, 2, 3 and 4 already entered,
        // typing 5 into the last box gives 12345 and calls onCompleted. With any box blank,
        // nothing fires.
        mDigitInputs[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getCompletionListener(VerificationEditText.this) != null) {
                    if (getText().length() == 5) {
                        getCompletionListener(VerificationEditText.this).onCompleted(getText());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public void setOnCompletedListener(@Nullable CompletionListener completedListener) {
        mCompletionListener = completedListener;

    }

    /**
     * Null is ignored. A code whose length is not five breaks out before any box is written but
     * still hides the keyboard. Each box's setText replaces that box's whole content, so its
     * filter accepts the digit and moves focus along the row.
     */
    public void setText(@Nullable String code) {
        if (code == null) {
            return;
        }
        for (int i = 0; i < mDigitInputs.length; i++) {
            if (code.length() != mDigitInputs.length) {
                break;
            }
            mDigitInputs[i].setText(String.valueOf(code.charAt(i)));
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    public EditText[] getEditTexts() {
        return mDigitInputs;
    }

    /**
     * Empty boxes add nothing, so the result is shorter than five while any box is blank.
     */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (AppCompatEditText it : mDigitInputs) {
            text.append(it.getText());
        }
        return text.toString();
    }

    public void showError() {
        for (int i = 0; i < mDigitInputs.length; i++) {
            // SRC_IN keeps the background's shape but paints it red.
            mDigitInputs[i].getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);
            mDigitInputs[i].setTextColor(getResources().getColor(R.color.red));
        }
    }

    public void hideError() {
        for (EditText editText : mDigitInputs) {
            // Removes the tint set by showError and sets the text to black, whatever color the
            // style gave it.
            editText.getBackground().clearColorFilter();
            editText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void openKeyBoard(){
        // Only requests focus on the first box, with no InputMethodManager call.
        mDigitInputs[0].requestFocus();
    }

    public void setError(String pErrorMessage){
        // The error shows on the first box only.
        mDigitInputs[0].setError(pErrorMessage);
    }

    /**
     * Drops only the completion listener. The filters and key listeners stay attached.
     */
    public void dispose(){
        mCompletionListener=null;
    }

    public interface CompletionListener {

        void onCompleted(String text);
    }

    /**
     * Input filter for the box at index position out of count boxes.
     */
    public class CodeInputFilter implements InputFilter {

        public int position;
        public int count;


        public CodeInputFilter(int position, int count) {
            this.position = position;
            this.count = count;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion. It passes unchanged and does not move focus.
            if (source.length() == 0) {
                return null;
            }
            // Focus moves before the acceptance checks below, so input rejected by a full box
            // still moves focus to the next box.
            if (position < count - 1) {
                getDigitInputs(VerificationEditText.this)[position].clearFocus();
                getDigitInputs(VerificationEditText.this)[position + 1].requestFocus();
                getDigitInputs(VerificationEditText.this)[position + 1].setSelection(getDigitInputs(VerificationEditText.this)[position + 1].getText().length());
            } else {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(VerificationEditText.this.getWindowToken(), 0);
                }
            }
            // A box that would still hold text after the edit rejects the new input, so the user
            // must delete before retyping.
            if (dest.length() - (dend - dstart) > 0) {
                // Do not insert more than one character
                return "";
            }
            // Pasting several characters into an empty box keeps only the first, so pasting 12345
            // into box 0 leaves 1.
            if (end - start > 1) {
                return source.subSequence(start, start + 1);
            }
            // Null accepts the source unchanged.
            return null;
        }

    }

    public class BackspaceKeyListener implements OnKeyListener {

        public int position;
        public int count;

        public BackspaceKeyListener(int position, int count) {
            this.position = position;
            this.count = count;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on a delete key-down in a box that is already empty. Deleting inside a
            // non-empty box is left to the EditText.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getDigitInputs(VerificationEditText.this)[position].getText().toString().equals("")) {
                        // Box 0 has no previous box, so nothing extra happens there. With box 2
                        // empty, delete focuses box 1 and clears it.
                        if (position < count && position > 0) {
                            getDigitInputs(VerificationEditText.this)[position - 1].requestFocus();
                            getDigitInputs(VerificationEditText.this)[position - 1].setText("");
                            getDigitInputs(VerificationEditText.this)[position - 1].setSelection(getDigitInputs(VerificationEditText.this)[position - 1].getText().length());
                        }
                    }
                }
            }

            // Returning false lets the EditText handle the key as well.
            return false;
        }
    }
}
