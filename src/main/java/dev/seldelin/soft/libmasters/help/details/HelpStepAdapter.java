/*
 * Builds each row from item_help_step, with the name and picture views wrapped in a
 * NameValueRowBinding. The bind step casts that binding's name and value fields back to TextView
 * and ImageView. On bind it sets the step text, then either shows the step's image resource or
 * hides the picture entirely.
 */
package dev.seldelin.soft.libmasters.help.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import dev.seldelin.soft.libmasters.logic.data.HelpStep;

import app.viewbinding.NameValueRowBinding;

import java.util.List;

import ws.impostor.mod.roblox.R;

/**
 * Lists the steps of one help question in order, each with its text and picture.
 */
public final class HelpStepAdapter extends RecyclerView.Adapter<HelpStepAdapter.StepViewHolder> {
    public final List<HelpStep> steps;

    public HelpStepAdapter(List<HelpStep> steps) {
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_step, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first view that is
        // absent.
        int missingId = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (name != null) {
            missingId = R.id.picture;
            ImageView picture = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (picture != null) {
                // The root must be a CardView, and the picture goes into the binding's value slot.
                return new StepViewHolder(new NameValueRowBinding((CardView) view, name, picture));
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        HelpStep step = steps.get(position);
        ((TextView) holder.binding.name).setText(step.getStepName());
        // value holds the ImageView stored when the holder was created, so this cast holds.
        ImageView picture = (ImageView) holder.binding.value;
        // -1 marks a step past the pictures: it shows none.
        if (step.getImageRes() == -1) {
            // The drawable is cleared as well, so a recycled row drops the image it showed before.
            picture.setImageDrawable(null);
            picture.setVisibility(View.GONE);
        } else {
            picture.setImageResource(step.getImageRes());
            // Visibility is reset because a recycled holder may come from a row that the -1 case
            // hid.
            picture.setVisibility(View.VISIBLE);
        }
    }

    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        public final NameValueRowBinding binding;

        public StepViewHolder(NameValueRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
