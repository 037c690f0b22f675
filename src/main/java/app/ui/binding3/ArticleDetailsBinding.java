/*
 * Holds typed references to the four required children of R.layout.controller_article_details: a
 * button, a toolbar, an image and a text view. inflate builds the views and passes the root to
 * bind, which looks each child up by ID in a fixed order and stops at the first one that is
 * absent. A returned binding therefore has every field non-null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passengers.R;

public final class ArticleDetailsBinding implements ViewBinding {
    public final SmartButton buttonArticledetailMore;
    public final Toolbar fancytoolbarArticleDetails;
    public final ImageView imageviewArticledetailImage;
    /**
     * The only field not found by ID; it is the root handed to bind.
     */
    public final LinearLayout rootView;
    public final TextView textviewArticledetailContent;

    public ArticleDetailsBinding(LinearLayout linearLayout, SmartButton smartButton, Toolbar toolbar, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.buttonArticledetailMore = smartButton;
        this.fancytoolbarArticleDetails = toolbar;
        this.imageviewArticledetailImage = imageView;
        this.textviewArticledetailContent = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ArticleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.controller_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleDetailsBinding bind(View rootView) {
        // i is overwritten before each lookup, so when a step returns null the chain falls through
        // with i naming that view. For example, if the toolbar is absent, i is
        // R.id.fancytoolbar_article_details, and the image and text view are never searched.
        int i = R.id.button_articledetail_more;
        SmartButton smartButton = (SmartButton) ViewBindings.findChildViewById(rootView, i);
        if (smartButton != null) {
            i = R.id.fancytoolbar_article_details;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                i = R.id.imageview_articledetail_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.textview_articledetail_content;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        // The root is cast to LinearLayout only after all four children are found,
                        // so a root of another type gets past every search and then fails with
                        // ClassCastException.
                        return new ArticleDetailsBinding((LinearLayout) rootView, smartButton, toolbar, imageView, textView);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
