/*
 * onCreateView inflates fragment_achievements, finds the back icon, the list and the title in
 * turn, then wires the icon and fills the list from the post's badges. The post is read from the
 * fragment's arguments, and requireArguments throws if the fragment has none. If any of the three
 * views is missing, a NullPointerException is thrown that names it.
 */
package dev.seldelin.soft.libmasters.main.achievements;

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

import app.achievements.ui.AchievementsAdapter;
import app.achievements.ui.AchievementsFragmentArgs;
import app.viewbinding.IconListBinding;

import dev.seldelin.soft.libmasters.logic.data.Badge;
import dev.seldelin.soft.libmasters.logic.data.Post;

import java.util.Collections;
import java.util.List;

import ws.impostor.mod.roblox.R;

/**
 * Lists all badges of the post passed under "post", with a back button.
 */
public final class AchievementsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievements, container, false);
        // missingId is advanced before each lookup, so the final message names the view that was
        // absent.
        int missingId = R.id.navBack;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, missingId);
        if (icon != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recycler != null) {
                missingId = R.id.screen_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (title != null) {
                    IconListBinding binding = new IconListBinding((ConstraintLayout) view, icon, recycler, title);
                    // The icon's click is handled by a HelpDetailsClickListener that holds this
                    // fragment.
                    binding.icon.setOnClickListener(new HelpDetailsClickListener(this));
                    Post post = AchievementsFragmentArgs.fromBundle(requireArguments()).post;
                    // A post without badges shows an empty list.
                    List<Badge> badges = post != null && post.getBadges() != null ? post.getBadges() : Collections.<Badge>emptyList();
                    // An empty list gives the adapter zero rows rather than an error.
                    binding.recycler.setAdapter(new AchievementsAdapter(false, badges));
                    return binding.getRoot();
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
