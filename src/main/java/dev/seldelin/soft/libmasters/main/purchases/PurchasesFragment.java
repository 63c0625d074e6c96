/*
 * onCreateView inflates fragment_purchases, finds the list, the title and the back icon in turn,
 * then wires the icon and fills the list from the post's store items. requireArguments throws if
 * the fragment was opened without arguments. If any of the three views is missing, a
 * NullPointerException is thrown that names it.
 */
package dev.seldelin.soft.libmasters.main.purchases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import actions.HelpDetailsClickListener;

import app.achievements.ui.AchievementsFragmentArgs;
import app.viewbinding.ListLayoutBinding;

import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.logic.data.StoreItem;

import java.util.Collections;
import java.util.List;

import store.StoreItemsAdapter;

import ws.impostor.mod.roblox.R;

/**
 * Lists all store items of the post passed under "post" (read as the achievements screen reads
 * it), with a back button.
 */
public final class PurchasesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchases, container, false);
        // The lookup order is list, title, then icon, so the error message names whichever of
        // these is missing first.
        int missingId = R.id.recycler;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
        if (list != null) {
            missingId = R.id.screen_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (title != null) {
                missingId = R.id.navBack;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (icon != null) {
                    // ListLayoutBinding takes the views in the order list, title, icon, which
                    // differs from the achievements screen's binding.
                    ListLayoutBinding binding = new ListLayoutBinding((ConstraintLayout) view, list, title, icon);
                    binding.icon.setOnClickListener(new HelpDetailsClickListener(this));
                    Post post = AchievementsFragmentArgs.fromBundle(requireArguments()).post;
                    // A post without store items shows an empty list.
                    List<StoreItem> items = post != null && post.getStore() != null ? post.getStore() : Collections.<StoreItem>emptyList();
                    // With zero store items, the list shows no rows instead of failing.
                    binding.list.setAdapter(new StoreItemsAdapter(false, items));
                    return binding.getRoot();
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
