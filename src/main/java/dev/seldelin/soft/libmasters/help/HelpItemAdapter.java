/*
 * onCreateViewHolder inflates item_help and looks up its four child views one at a time. missingId
 * tracks the lookup in progress, so the exception names the first view that is absent.
 * onBindViewHolder fills the title and subtitle from the item at the given position. It wires the
 * card and its button to one listener that calls onItemClick.
 */
package dev.seldelin.soft.libmasters.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import dev.seldelin.soft.libmasters.logic.data.HelpItem;

import app.viewbinding.ActionCardBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ws.impostor.mod.roblox.R;

/**
 * Lists help questions with their descriptions; a tap on a row passes its item to onItemClick.
 */
public final class HelpItemAdapter extends RecyclerView.Adapter<HelpItemAdapter.HelpItemViewHolder> {
    /**
     * This is the caller's own list and is not copied; the count and every bind read it directly.
     */
    public final List<HelpItem> items;
    /**
     * Called with the tapped item; its Unit result is ignored.
     */
    public final Function1<HelpItem, Unit> onItemClick;

    public HelpItemAdapter(List<HelpItem> items, Function1<HelpItem, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HelpItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        // missingId is set before each lookup, so after a failed lookup it still holds that id; if
        // title is missing, for example, the message names R.id.title.
        int missingId = R.id.actionBtn;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, missingId);
        if (actionButton != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (icon != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (title != null) {
                    missingId = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (subtitle != null) {
                        // The root of item_help is cast to CardView, so a different root type
                        // throws a ClassCastException here.
                        return new HelpItemViewHolder(new ActionCardBinding((CardView) view, actionButton, icon, title, subtitle));
                    }
                }
            }
        }
        // getResourceName returns the full name of the id, with its package and type, not just the
        // short id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(HelpItemViewHolder holder, int position) {
        // Declared final so the listener below can capture the item for this position.
        final HelpItem item = items.get(position);
        holder.binding.title.setText(item.getQuestion());
        holder.binding.subtitle.setText(item.getDescription());
        // A new listener is made on every bind, replacing the one a recycled holder kept for its
        // old position.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.invoke(item);
            }
        };
        // The card and its button both open the question.
        holder.binding.getRoot().setOnClickListener(open);
        ((Button) holder.binding.actionButton).setOnClickListener(open);
    }

    public static final class HelpItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder and reused across every bind of that holder.
         */
        public final ActionCardBinding binding;

        public HelpItemViewHolder(ActionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
