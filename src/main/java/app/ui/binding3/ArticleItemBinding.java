/*
 * Ties the article item layout to typed view references: inflate builds the view tree from
 * R.layout.item_article and passes its root to bind, which finds five child views by ID and stores
 * them, with the root, in final fields. Binding either succeeds with every reference non-null or
 * throws a NullPointerException that names the first ID it could not find. Callers that already
 * hold an inflated tree can call bind directly.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passengers.R;

public final class ArticleItemBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageButton imagebuttonSafetyarticleForward;

    public final ImageView imageviewSafetyarticleImage;

    public final LinearLayout layoutSafetyarticleTitle;

    public final TextView textviewSafetyarticleContent;

    public final TextView textviewSafetyarticleTitle;

    /**
     * Stores the references unchecked; only bind guarantees that none is null, so direct callers
     * must supply views that are actually present.
     */
    public ArticleItemBinding(LinearLayout root, ImageButton imagebuttonSafetyarticleForward,
                               ImageView imageviewSafetyarticleImage, LinearLayout layoutSafetyarticleTitle,
                               TextView textviewSafetyarticleContent, TextView textviewSafetyarticleTitle) {
        this.root = root;
        this.imagebuttonSafetyarticleForward = imagebuttonSafetyarticleForward;
        this.imageviewSafetyarticleImage = imageviewSafetyarticleImage;
        this.layoutSafetyarticleTitle = layoutSafetyarticleTitle;
        this.textviewSafetyarticleContent = textviewSafetyarticleContent;
        this.textviewSafetyarticleTitle = textviewSafetyarticleTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is never told to attach; the parent only supplies layout params for the
        // root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so after a failed lookup it still names the view
        // that was not found.
        int id;
        missingId:
        {
            // Lookups stop at the first miss: if the forward button is found but the image is not,
            // id stays R.id.imageview_safetyarticle_image and that name is reported.
            id = R.id.imagebutton_safetyarticle_forward;
            ImageButton imagebuttonSafetyarticleForward = ViewBindings.findChildViewById(rootView, id);
            if (imagebuttonSafetyarticleForward != null) {
                id = R.id.imageview_safetyarticle_image;
                ImageView imageviewSafetyarticleImage = ViewBindings.findChildViewById(rootView, id);
                if (imageviewSafetyarticleImage != null) {
                    id = R.id.layout_safetyarticle_title;
                    LinearLayout layoutSafetyarticleTitle = ViewBindings.findChildViewById(rootView, id);
                    if (layoutSafetyarticleTitle != null) {
                        id = R.id.textview_safetyarticle_content;
                        TextView textviewSafetyarticleContent = ViewBindings.findChildViewById(rootView, id);
                        if (textviewSafetyarticleContent != null) {
                            id = R.id.textview_safetyarticle_title;
                            TextView textviewSafetyarticleTitle = ViewBindings.findChildViewById(rootView, id);
                            if (textviewSafetyarticleTitle != null) {
                                // Throws ClassCastException if the given root is not a
                                // LinearLayout, even when all five children exist.
                                return new ArticleItemBinding((LinearLayout)rootView,
                                        imagebuttonSafetyarticleForward, imageviewSafetyarticleImage,
                                        layoutSafetyarticleTitle, textviewSafetyarticleContent,
                                        textviewSafetyarticleTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
