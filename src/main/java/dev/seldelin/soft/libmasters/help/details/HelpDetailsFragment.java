/*
 * Shows one help item. The item comes from the navigation arguments: its question and description
 * fill the header texts, and its steps fill the recycler through HelpStepAdapter. The binding is
 * created lazily on first use and kept for the life of the instance. The arguments are read
 * through NavArgsLazy backed by ArgumentsProvider, so opening this screen without an arguments
 * bundle throws on first access in onCreateView. The back icon gets a click listener that receives
 * this fragment.
 */
package dev.seldelin.soft.libmasters.help.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import dev.seldelin.soft.libmasters.logic.data.HelpItem;

import kotlin.jvm.internal.Reflection;

import app.viewbinding.HeaderListBinding;

import actions.HelpDetailsClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import ws.impostor.mod.roblox.R;

public final class HelpDetailsFragment extends Fragment {

    public final NavArgsLazy navArgs;
    public final Lazy binding;

    public HelpDetailsFragment() {
        binding = LazyKt.lazy(new Function0() {

            @Override
            public Object invoke() {
                LayoutInflater layoutInflater = HelpDetailsFragment.this.getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.fragment_help_details, null, false);
                // i3 follows the current lookup, so a missing view is reported by its own resource
                // name.
                int i3 = R.id.help_question;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView != null) {
                    i3 = R.id.help_question_description;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                    if (textView2 != null) {
                        i3 = R.id.help_recycler;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i3);
                        if (recyclerView != null) {
                            i3 = R.id.navBack;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i3);
                            if (imageView != null) {
                                i3 = R.id.safeZone;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i3);
                                if (guideline != null) {
                                    return new HeaderListBinding((ConstraintLayout) view, textView, textView2, recyclerView, imageView, guideline);
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returns null. The ID of the failed
                // lookup is still in i3.
                String s = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }

        });
        // Reflection supplies the Kotlin class that NavArgsLazy uses to build HelpDetailsArgs from
        // the bundle ArgumentsProvider returns.
        navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(HelpDetailsArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The listener is set before the item is read, so the back icon works even when no item
        // arrives.
        getBinding().icon.setOnClickListener(new HelpDetailsClickListener(this));
        HelpItem item = ((HelpDetailsArgs) navArgs.getValue()).helpQuestion;
        // A null item leaves the title, subtitle and list as they are in the layout.
        if (item != null) {
            getBinding().title.setText(item.getQuestion());
            getBinding().subtitle.setText(item.getDescription());
            getBinding().recycler.setAdapter(new HelpStepAdapter(item.getSteps()));
        }

        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Each call returns the same lazily created binding, so inflation happens only once per
     * instance.
     */
    public final HeaderListBinding getBinding() {
        return (HeaderListBinding) binding.getValue();
    }

    static {
        // The field is declared final with no inline value, so it is assigned here, once, when the
        // class loads.
        INITIAL_VALUE = 0;
    }

    /* Constants */
    public static final int INITIAL_VALUE;
}
