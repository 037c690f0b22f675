/*
 * Holds typed references to the views of R.layout.controller_article. inflate creates the
 * hierarchy and passes its root to bind. bind finds the toolbar and the recycler view by ID under
 * that root; if either is absent, it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passengers.R;

public final class ArticleBinding implements ViewBinding {
    /**
     * Filled from the same object as rootView in bind, so both fields point at one LinearLayout.
     */
    public final LinearLayout articleRootLayout;
    public final Toolbar fancytoolbarArticle;
    public final LinearLayout rootView;
    public final RecyclerView recyclerviewArticleList;

    public ArticleBinding(LinearLayout rootView, LinearLayout articleRootLayout, Toolbar fancytoolbarArticle, RecyclerView recyclerviewArticleList) {
        this.rootView = rootView;
        this.articleRootLayout = articleRootLayout;
        this.fancytoolbarArticle = fancytoolbarArticle;
        this.recyclerviewArticleList = recyclerviewArticleList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, when given, only supplies layout parameters,
        // and attaching happens separately below.
        View root = inflater.inflate(R.layout.controller_article, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; the one-argument inflate passes null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ArticleBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view error.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // i always holds the ID just tried, so the throw at the end names the view that was not
        // found.
        int i = R.id.fancytoolbar_article;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
            i = R.id.recyclerview_article_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
                return new ArticleBinding(linearLayout, linearLayout, toolbar, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
