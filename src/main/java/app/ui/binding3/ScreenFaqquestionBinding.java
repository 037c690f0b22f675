/*
 * Binds the FAQ question screen: a LinearLayout root with a toolbar, a text view and a send-ticket
 * button of a custom button class. inflate builds the tree and hands it to bind. bind looks up the
 * three children in the order toolbar, button, text and returns a binding only when all are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class ScreenFaqquestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar fancytoolbarFaqquestion;

    @NonNull
    public final SmartButton smartbuttonFaqquestionSendticket;

    @NonNull
    public final TextView textviewFaqquestionText;

    public ScreenFaqquestionBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar fancytoolbarFaqquestion,
            @NonNull SmartButton smartbuttonFaqquestionSendticket,
            @NonNull TextView textviewFaqquestionText) {
        this.rootView = rootView;
        this.fancytoolbarFaqquestion = fancytoolbarFaqquestion;
        this.smartbuttonFaqquestionSendticket = smartbuttonFaqquestionSendticket;
        this.textviewFaqquestionText = textviewFaqquestionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than plain View, so callers get the concrete root type
        // without casting.
        return rootView;
    }

    @NonNull
    public static ScreenFaqquestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenFaqquestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is done by addView, so true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.screen_faqquestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenFaqquestionBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id set to the missing ID. If the toolbar and the text
        // are both absent, only the toolbar is reported.
        missingId: {
            id = R.id.fancytoolbar_faqquestion;
            Toolbar fancytoolbarFaqquestion = ViewBindings.findChildViewById(rootView, id);
            if (fancytoolbarFaqquestion == null) {
                break missingId;
            }

            id = R.id.smartbutton_faqquestion_sendticket;
            // The generic lookup casts to SmartButton at this assignment, so a view of another
            // class under this ID throws ClassCastException.
            SmartButton smartbuttonFaqquestionSendticket = ViewBindings.findChildViewById(rootView, id);
            if (smartbuttonFaqquestionSendticket == null) {
                break missingId;
            }

            id = R.id.textview_faqquestion_text;
            TextView textviewFaqquestionText = ViewBindings.findChildViewById(rootView, id);
            if (textviewFaqquestionText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws after all three children were
            // found.
            return new ScreenFaqquestionBinding((LinearLayout) rootView, fancytoolbarFaqquestion,
                    smartbuttonFaqquestionSendticket, textviewFaqquestionText);
        }
        // getResourceName gives the full package:id/entry name. For example, a missing text view
        // yields a message ending in id/textview_faqquestion_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
