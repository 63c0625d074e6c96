/*
 * Holds final references to the post screen's views, so code reads them without further lookups.
 * Other classes reach the screen through these fields: PostRatingChangeListener shows postRateBtn,
 * and DialogClickListener shows checkingProgress. Included layouts are held as their own bindings
 * rather than as single views, and getRoot returns the ConstraintLayout passed first to the
 * constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_post; PostFragment looks the views up and passes them in this order.
 */
public final class FragmentPostBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView achievMoreBtn;
    public final RecyclerView achievRecycler;
    public final TextView achievTitle;
    /**
     * This overlay is made visible when a check starts from the dialog, before the check's
     * coroutine is launched.
     */
    public final FrameLayout checkingProgress;
    public final TextView checkingProgressText;
    public final TextView descriptionText;
    public final TextView descriptionTitle;
    public final TextView emptyAchiev;
    public final TextView emptyPurchases;
    public final ImageView favBtn;
    /**
     * The included rows are held as bindings of the included layout, so their inner views are
     * reached through each binding.
     */
    public final NameValueRowBinding includeCreated;
    public final NameValueRowBinding includeOnline;
    public final NameValueRowBinding includeSize;
    /**
     * The title block uses GameCardBinding, the same binding type that the rating sheet passes to
     * DialogClickListener.
     */
    public final GameCardBinding includeTitle;
    public final NameValueRowBinding includeVisits;
    public final ImageView navBack;
    public final TabLayout picturesTabs;
    public final ViewPager2 picturesViewPager;
    public final RatingBar postRateBar;
    /**
     * PostRatingChangeListener makes this button visible whenever the rating bar changes.
     */
    public final TextView postRateBtn;
    public final TextView purchasesMoreBtn;
    public final RecyclerView purchasesRecycler;
    public final TextView purchasesTitle;
    public final TextView ratePost;
    public final LinearLayout stats;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments are taken in the same order as the fields. Many of them share a type, such as the
     * TextViews, so passing two of them in swapped order still compiles but binds the wrong views.
     */
    public FragmentPostBinding(
        ConstraintLayout root,
        TextView achievMoreBtn,
        RecyclerView achievRecycler,
        TextView achievTitle,
        FrameLayout checkingProgress,
        TextView checkingProgressText,
        TextView descriptionText,
        TextView descriptionTitle,
        TextView emptyAchiev,
        TextView emptyPurchases,
        ImageView favBtn,
        NameValueRowBinding includeCreated,
        NameValueRowBinding includeOnline,
        NameValueRowBinding includeSize,
        GameCardBinding includeTitle,
        NameValueRowBinding includeVisits,
        ImageView navBack,
        TabLayout picturesTabs,
        ViewPager2 picturesViewPager,
        RatingBar postRateBar,
        TextView postRateBtn,
        TextView purchasesMoreBtn,
        RecyclerView purchasesRecycler,
        TextView purchasesTitle,
        TextView ratePost,
        LinearLayout stats) {
        // Each view is stored exactly as it is passed; this constructor checks nothing for null.
        this.root = root;
        this.achievMoreBtn = achievMoreBtn;
        this.achievRecycler = achievRecycler;
        this.achievTitle = achievTitle;
        this.checkingProgress = checkingProgress;
        this.checkingProgressText = checkingProgressText;
        this.descriptionText = descriptionText;
        this.descriptionTitle = descriptionTitle;
        this.emptyAchiev = emptyAchiev;
        this.emptyPurchases = emptyPurchases;
        this.favBtn = favBtn;
        this.includeCreated = includeCreated;
        this.includeOnline = includeOnline;
        this.includeSize = includeSize;
        this.includeTitle = includeTitle;
        this.includeVisits = includeVisits;
        this.navBack = navBack;
        this.picturesTabs = picturesTabs;
        this.picturesViewPager = picturesViewPager;
        this.postRateBar = postRateBar;
        this.postRateBtn = postRateBtn;
        this.purchasesMoreBtn = purchasesMoreBtn;
        this.purchasesRecycler = purchasesRecycler;
        this.purchasesTitle = purchasesTitle;
        this.ratePost = ratePost;
        this.stats = stats;
    }
}
