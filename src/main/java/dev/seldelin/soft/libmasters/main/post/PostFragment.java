/*
 * Shows the detail screen for one Post passed through navigation arguments. onCreateView reads the
 * post through the NavArgsLazy args and fills the lazily inflated FragmentPostBinding: the title
 * card, the picture pager with its tabs, the rating bar, the description, the favourite icon, the
 * stat rows and the badge and store lists. It also wires click listeners that hand the post and a
 * numeric action code to PostClickListener. When the arguments carry no post, the layout is
 * returned with only the back button wired. Both lazy holders are created in the constructor and
 * resolved on first use inside onCreateView.
 */
package dev.seldelin.soft.libmasters.main.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.post.PostArgs;
import app.post.PostClickListener;
import app.post.PostPicturesAdapter;
import app.post.PostRatingChangeListener;

import app.viewbinding.FragmentPostBinding;
import app.viewbinding.GameCardBinding;
import app.viewbinding.NameValueRowBinding;
import com.bumptech.glide.Glide;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dev.seldelin.soft.libmasters.logic.data.Badge;
import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.logic.data.StoreItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import actions.HelpDetailsClickListener;

import app.posts.ErrorReporter113;

import app.achievements.ui.AchievementsAdapter;

import store.StoreItemsAdapter;

import app.stats.StatsParser;

import ws.impostor.mod.roblox.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PostFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kotlin Lazy whose first getValue() runs BindingInflater. Later calls return the same
     * FragmentPostBinding, so every read in onCreateView works on one inflated view tree.
     */
    public final Lazy binding;
    /**
     * Resolves PostArgs from the Bundle returned by PostFragmentArguments on first getValue(). If
     * the fragment has no arguments, that supplier throws IllegalStateException.
     */
    public final NavArgsLazy args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This first getBinding() inflates fragment_post. If any required child is missing, it
        // throws NullPointerException naming that child before anything else runs.
        FragmentPostBinding binding = getBinding();
        // The back button is wired before the post check, so it works even when no post was
        // passed.
        binding.navBack.setOnClickListener(new HelpDetailsClickListener(this));
        // A null post skips all content binding below, and the bare layout is returned.
        Post post = ((PostArgs) this.args.getValue()).post;
        if (post != null) {
            binding.includeTitle.name.setText(post.getName());
            binding.includeTitle.creator.setText(post.getCreator());
            ((ImageView) binding.includeTitle.favMark).setVisibility(View.GONE);
            // With at least one picture, the first one doubles as the title card image and the
            // whole list feeds the pager. An empty list hides both pager and tabs instead, so
            // neither shows empty.
            if (!post.getPictures().isEmpty()) {
                Glide.with(requireActivity()).load(post.getPictures().get(0)).into(binding.includeTitle.picture);
                binding.picturesViewPager.setAdapter(new PostPicturesAdapter(post.getPictures()));
                // An offscreen limit of 1 keeps one page on each side of the current one built, so
                // a neighbouring picture is ready before it is swiped in.
                binding.picturesViewPager.setOffscreenPageLimit(1);
                TabLayout tabs = binding.picturesTabs;
                ViewPager2 pager = binding.picturesViewPager;
                // One plain tab per picture, kept in step with the swiped page.
                new TabLayoutMediator(tabs, pager, ErrorReporter113.SECONDARY).attach();
            } else {
                binding.picturesViewPager.setVisibility(View.GONE);
                binding.picturesTabs.setVisibility(View.GONE);
            }
            // A rating of 0 leaves the bar at its layout default and enabled. Any other value is
            // shown and the bar is disabled; for example, a stored rating of 4 shows four stars
            // that the user cannot change.
            if (post.getPostRating() != 0) {
                binding.postRateBar.setRating(post.getPostRating());
                binding.postRateBar.setEnabled(false);
            }
            // obj starts as an empty string, so the description view is cleared when neither a
            // description nor an additional Description entry exists.
            Object obj = "";
            // A non-null description selects the game wording for the rate prompt. A null one
            // switches the prompt to the skin wording, relabels the play button with the wear text
            // and looks for the text in the additional maps.
            if (post.getDescription() != null) {
                obj = post.getDescription();
                binding.ratePost.setText(getString(R.string.post_rate, new Object[]{getString(R.string.post_rate_game)}));
            } else {
                binding.ratePost.setText(getString(R.string.post_rate, new Object[]{getString(R.string.post_rate_skin)}));
                binding.includeTitle.playButton.setText(getString(R.string.catalog_item_wear_btn));
                Iterable<? extends HashMap<?, ?>> additional = post.getAdditional();
                if (additional != null) {
                    // Every map is scanned and each match overwrites obj, so when several maps
                    // hold Description the last one in iteration order wins. A key present with a
                    // null value makes checkNotNull throw.
                    for (HashMap<?, ?> hashMap : additional) {
                        if (hashMap.containsKey("Description")) {
                            Object obj2 = hashMap.get("Description");
                            Intrinsics.checkNotNull(obj2);
                            obj = obj2;
                        }
                    }
                }
            }
            // The chosen value is cast to CharSequence; a Description value of another type would
            // throw ClassCastException here.
            binding.descriptionText.setText((CharSequence) obj);
            // The icon reflects the post's favourite flag as it stands when the view is created.
            if (post.getFavorite()) {
                binding.favBtn.setImageResource(R.drawable.ic_post_in_fav);
            } else {
                binding.favBtn.setImageResource(R.drawable.ic_post_not_in_fav);
            }
            Collection<?> statItems = post.getStats();
            // A null or empty stats list hides the whole stats block. Otherwise each of the four
            // rows below is filled only when its parse returns a map.
            if (statItems == null || statItems.isEmpty()) {
                binding.stats.setVisibility(View.GONE);
            } else {
                ArrayList<HashMap<String, String>> stats = post.getStats();
                // parseStats is called with the fixed arguments 0, 2, 3 and 5, whose results feed
                // the online, visits, created and server size rows in that order. A row whose
                // result is null keeps its layout text. A map lacking its key shows "null", since
                // String.valueOf of a null object returns that text.
                Map statAt = StatsParser.parseStats(stats, 0);
                Map statAt2 = StatsParser.parseStats(stats, 2);
                Map statAt3 = StatsParser.parseStats(stats, 3);
                Map statAt4 = StatsParser.parseStats(stats, 5);
                if (statAt != null) {
                    ((TextView) binding.includeOnline.name).setText(R.string.stat_online);
                    ((TextView) binding.includeOnline.value).setText(String.valueOf(statAt.get("Active")));
                }
                if (statAt2 != null) {
                    ((TextView) binding.includeVisits.name).setText(R.string.stat_visits);
                    ((TextView) binding.includeVisits.value).setText(String.valueOf(statAt2.get("Visits")));
                }
                if (statAt3 != null) {
                    ((TextView) binding.includeCreated.name).setText(R.string.stat_created);
                    ((TextView) binding.includeCreated.value).setText(String.valueOf(statAt3.get("Created")));
                }
                if (statAt4 != null) {
                    ((TextView) binding.includeSize.name).setText(R.string.stat_server);
                    ((TextView) binding.includeSize.value).setText(String.valueOf(statAt4.get("Server Size")));
                }
            }
            // Both rating controls are wired whether or not the bar was disabled above. The rate
            // button's listener also receives the post.
            binding.postRateBar.setOnRatingBarChangeListener(new PostRatingChangeListener(this));
            binding.postRateBtn.setOnClickListener(new PostClickListener(post, this));
            Collection<?> badgeItems = post.getBadges();
            // With no badges, only the more button is hidden and the emptyAchiev placeholder stays
            // visible. With badges, the placeholder is hidden, the list goes to an
            // AchievementsAdapter and the more button gets action code 3.
            if (badgeItems == null || badgeItems.isEmpty()) {
                binding.achievMoreBtn.setVisibility(View.GONE);
            } else {
                binding.emptyAchiev.setVisibility(View.GONE);
                RecyclerView recyclerView = binding.achievRecycler;
                List<Badge> badges = post.getBadges();
                // The null and empty check above already passed, so this check only repeats it for
                // the typed list.
                Intrinsics.checkNotNull(badges);
                recyclerView.setAdapter(new AchievementsAdapter(true, badges));
                binding.achievMoreBtn.setOnClickListener(new PostClickListener(this, post, 3));
            }
            Collection<?> storeItems = post.getStore();
            // Mirrors the badge block. With no store items, the emptyPurchases placeholder stays
            // and the more button is hidden. Otherwise the list goes to a StoreItemsAdapter and
            // the button gets action code 4.
            if (storeItems == null || storeItems.isEmpty()) {
                binding.purchasesMoreBtn.setVisibility(View.GONE);
            } else {
                binding.emptyPurchases.setVisibility(View.GONE);
                RecyclerView recyclerView2 = binding.purchasesRecycler;
                List<StoreItem> store = post.getStore();
                Intrinsics.checkNotNull(store);
                recyclerView2.setAdapter(new StoreItemsAdapter(true, store));
                binding.purchasesMoreBtn.setOnClickListener(new PostClickListener(this, post, 4));
            }
            // Codes 1 and 2 go to the play and favourite buttons, so each of the four buttons
            // built with a code gets a distinct one.
            binding.includeTitle.playButton.setOnClickListener(new PostClickListener(this, post, 1));
            binding.favBtn.setOnClickListener(new PostClickListener(this, post, 2));
        }
        // The same root is returned whether or not a post was present.
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Creates only the two lazy holders. No view is inflated and no argument is read until
     * onCreateView calls getBinding() and args.getValue().
     */
    public PostFragment() {
        // inflates fragment_post and binds its views on first access
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = PostFragment.this.getLayoutInflater().inflate(R.layout.fragment_post, null, false);
                // missingId always holds the ID about to be looked up. So the exception after the
                // nested checks names the first required child absent from fragment_post, in this
                // fixed lookup order.
                int missingId = R.id.achievMoreBtn;
                TextView achievMoreBtn = (TextView) ViewBindings.findChildViewById(view, R.id.achievMoreBtn);
                if (achievMoreBtn != null) {
                    missingId = R.id.achievRecycler;
                    RecyclerView achievRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.achievRecycler);
                    if (achievRecycler != null) {
                        missingId = R.id.achievTitle;
                        TextView achievTitle = (TextView) ViewBindings.findChildViewById(view, R.id.achievTitle);
                        if (achievTitle != null) {
                            missingId = R.id.checkingProgress;
                            FrameLayout checkingProgress = (FrameLayout) ViewBindings.findChildViewById(view,
                                    R.id.checkingProgress);
                            if (checkingProgress != null) {
                                missingId = R.id.checkingProgressText;
                                TextView checkingProgressText = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.checkingProgressText);
                                if (checkingProgressText != null) {
                                    missingId = R.id.descriptionText;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.descriptionText);
                                    if (descriptionText != null) {
                                        missingId = R.id.descriptionTitle;
                                        TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.descriptionTitle);
                                        if (descriptionTitle != null) {
                                            missingId = R.id.emptyAchiev;
                                            TextView emptyAchiev = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.emptyAchiev);
                                            if (emptyAchiev != null) {
                                                missingId = R.id.emptyPurchases;
                                                TextView emptyPurchases = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.emptyPurchases);
                                                if (emptyPurchases != null) {
                                                    missingId = R.id.favBtn;
                                                    ImageView favBtn = (ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.favBtn);
                                                    if (favBtn != null) {
                                                        missingId = R.id.includeCreated;
                                                        View includeCreatedView = ViewBindings.findChildViewById(view,
                                                                R.id.includeCreated);
                                                        if (includeCreatedView != null) {
                                                            // An included layout is found as a plain View and
                                                            // wrapped with its own binding's bind(), which looks
                                                            // up the row's inner children. The four stat rows
                                                            // share NameValueRowBinding, and the title card uses
                                                            // GameCardBinding.
                                                            NameValueRowBinding includeCreated = NameValueRowBinding.bind(includeCreatedView);
                                                            missingId = R.id.includeOnline;
                                                            View includeOnlineView = ViewBindings.findChildViewById(view,
                                                                    R.id.includeOnline);
                                                            if (includeOnlineView != null) {
                                                                NameValueRowBinding includeOnline = NameValueRowBinding.bind(includeOnlineView);
                                                                missingId = R.id.includeSize;
                                                                View includeSizeView = ViewBindings.findChildViewById(view,
                                                                        R.id.includeSize);
                                                                if (includeSizeView != null) {
                                                                    NameValueRowBinding includeSize = NameValueRowBinding.bind(includeSizeView);
                                                                    missingId = R.id.includeTitle;
                                                                    View includeTitleView = ViewBindings.findChildViewById(view,
                                                                            R.id.includeTitle);
                                                                    if (includeTitleView != null) {
                                                                        GameCardBinding includeTitle = GameCardBinding.bind(includeTitleView);
                                                                        missingId = R.id.includeVisits;
                                                                        View includeVisitsView = ViewBindings.findChildViewById(view,
                                                                                R.id.includeVisits);
                                                                        if (includeVisitsView != null) {
                                                                            NameValueRowBinding includeVisits = NameValueRowBinding.bind(includeVisitsView);
                                                                            missingId = R.id.navBack;
                                                                            ImageView navBack = (ImageView) ViewBindings.findChildViewById(view,
                                                                                    R.id.navBack);
                                                                            if (navBack != null) {
                                                                                missingId = R.id.picturesTabs;
                                                                                TabLayout picturesTabs = (TabLayout) ViewBindings.findChildViewById(view,
                                                                                        R.id.picturesTabs);
                                                                                if (picturesTabs != null) {
                                                                                    missingId = R.id.picturesViewPager;
                                                                                    ViewPager2 picturesViewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                            R.id.picturesViewPager);
                                                                                    if (picturesViewPager != null) {
                                                                                        missingId = R.id.postRateBar;
                                                                                        RatingBar postRateBar = (RatingBar) ViewBindings.findChildViewById(view,
                                                                                                R.id.postRateBar);
                                                                                        if (postRateBar != null) {
                                                                                            missingId = R.id.postRateBtn;
                                                                                            TextView postRateBtn = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.postRateBtn);
                                                                                            if (postRateBtn != null) {
                                                                                                missingId = R.id.purchasesMoreBtn;
                                                                                                TextView purchasesMoreBtn = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.purchasesMoreBtn);
                                                                                                if (purchasesMoreBtn != null) {
                                                                                                missingId = R.id.purchasesRecycler;
                                                                                                RecyclerView purchasesRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.purchasesRecycler);
                                                                                                if (purchasesRecycler != null) {
                                                                                                missingId = R.id.purchasesTitle;
                                                                                                TextView purchasesTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.purchasesTitle);
                                                                                                if (purchasesTitle != null) {
                                                                                                missingId = R.id.ratePost;
                                                                                                TextView ratePost = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.ratePost);
                                                                                                if (ratePost != null) {
                                                                                                missingId = R.id.stats;
                                                                                                LinearLayout stats = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                        R.id.stats);
                                                                                                if (stats != null) {
                                                                                                // Reached only when every required child was found;
                                                                                                // the inflated root must be a ConstraintLayout or
                                                                                                // this cast throws ClassCastException.
                                                                                                return new FragmentPostBinding((ConstraintLayout) view,
                                                                                                        achievMoreBtn, achievRecycler, achievTitle, checkingProgress, checkingProgressText,
                                                                                                        descriptionText, descriptionTitle, emptyAchiev, emptyPurchases, favBtn, includeCreated,
                                                                                                        includeOnline, includeSize, includeTitle, includeVisits, navBack, picturesTabs,
                                                                                                        picturesViewPager, postRateBar, postRateBtn, purchasesMoreBtn, purchasesRecycler,
                                                                                                        purchasesTitle, ratePost, stats);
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
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/name form, so the
                // message names the missing view readably.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
        // NavArgsLazy uses the Kotlin class of PostArgs to build the arguments object from the
        // Bundle that the supplier returns.
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PostArgs.class), new PostFragmentArguments(this));
    }

    /**
     * The first call inflates and binds the layout; later calls reuse the cached binding.
     */
    public final FragmentPostBinding getBinding() {
        return (FragmentPostBinding) this.binding.getValue();
    }
}
