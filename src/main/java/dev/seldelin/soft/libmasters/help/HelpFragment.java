/*
 * Builds the help screen: a lazily inflated layout holds a recycler and header views, and the
 * recycler is filled with two help items built from string-array resources and drawable lists.
 * Tapping an item navigates to the details screen with that item in a bundle. The built list is
 * kept in a static field, so later views in the same process reuse it instead of rereading
 * resources. The question and description arrays need at least two entries, or the indexing below
 * throws.
 */
package dev.seldelin.soft.libmasters.help;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dev.seldelin.soft.libmasters.logic.data.HelpItem;
import dev.seldelin.soft.libmasters.logic.data.HelpStep;

import kotlin.jvm.internal.Lambda;

import app.viewbinding.RecyclerOnlyBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.modules.FragmentNavigationKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ws.impostor.mod.roblox.R;

public final class HelpFragment extends Fragment {

    /**
     * Created on the first getValue call, when the layout is inflated. Later onCreateView calls on
     * this instance get the same binding back.
     */
    public final Lazy binding;
    /**
     * Shared by every instance. When it is null or empty, the list is rebuilt from resources on
     * the next onCreateView.
     */
    public static List<HelpItem> cachedItems;

    public HelpFragment() {
        binding = LazyKt.lazy(new Function0() {

            @Override
            public Object invoke() {
                LayoutInflater layoutInflater = HelpFragment.this.getLayoutInflater();
                // Inflated with a null parent. The root is attached only when the framework
                // receives it from onCreateView.
                View view = layoutInflater.inflate(R.layout.fragment_help, null, false);
                // i3 always holds the ID being looked up. If a lookup fails, the exception below
                // names that exact view.
                int i3 = R.id.help_recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i3);
                if (recyclerView != null) {
                    i3 = R.id.safeZone;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i3);
                    if (guideline != null) {
                        i3 = R.id.screen_sub_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
                        if (textView != null) {
                            i3 = R.id.screen_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                            if (textView2 != null) {
                                return new RecyclerOnlyBinding((ConstraintLayout) view, recyclerView, guideline, textView, textView2);
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returns null. For example, if
                // screen_title is missing, i3 still holds that ID and its resource name goes into
                // the message.
                String s = view.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final RecyclerView recycler = ((RecyclerOnlyBinding) binding.getValue()).recycler;

        Collection<HelpItem> cached = cachedItems;
        List<HelpItem> items;
        // An empty cached list counts as absent, so the list is rebuilt rather than showing an
        // empty screen.
        if (cached != null && !cached.isEmpty()) {
            items = cachedItems;
            Intrinsics.checkNotNull(items);
        } else {
            // items and builtItems are the same list, so the adds further down fill the list that
            // is later cached and handed to the adapter.
            final List<HelpItem> builtItems = new ArrayList<HelpItem>();
            items = builtItems;

            String[] questions         = getResources().getStringArray(R.array.questions);
            Intrinsics.checkNotNullExpressionValue(questions, "resources.getStringArray(R.array.questions)");
            String[] questions_desc    = getResources().getStringArray(R.array.questions_description);
            Intrinsics.checkNotNullExpressionValue(questions_desc, "resources.getStringArray\u2026ay.questions_description)");
            String[] questions_1_step  = getResources().getStringArray(R.array.questions_1_step);
            Intrinsics.checkNotNullExpressionValue(questions_1_step, "resources.getStringArray(R.array.questions_1_step)");
            String[] questions_2_step  = getResources().getStringArray(R.array.questions_2_step);
            Intrinsics.checkNotNullExpressionValue(questions_2_step, "resources.getStringArray(R.array.questions_2_step)");

            // Six images for the first question and four for the second. Step texts beyond these
            // counts get -1 instead of an image.
            List<Integer> firstStepImages = CollectionsKt.listOf(new Integer[]{R.drawable.q1s1, R.drawable.q1s2,
                    R.drawable.q1s3, R.drawable.q1s4, R.drawable.q1s5, R.drawable.q1s6});
            List<Integer> secondStepImages = CollectionsKt.listOf(new Integer[]{R.drawable.q2s1, R.drawable.q2s2,
                    R.drawable.q2s3, R.drawable.q2s4});

            // Each step gets the image at its position, or -1 when there is none
            ArrayList<HelpStep> firstSteps = new ArrayList<HelpStep>();
            int firstIndex = 0;
            for (String stepText : questions_1_step) {
                Intrinsics.checkNotNullExpressionValue(stepText, "stepText");
                // CollectionsKt.getLastIndex gives the last index, so with six images steps 0..5 get one and
                // step 6 onward gets -1.
                int image = ((Number) (firstIndex >= 0 && firstIndex <= CollectionsKt.getLastIndex(firstStepImages)
                        ? firstStepImages.get(firstIndex) : Integer.valueOf(-1))).intValue();
                firstSteps.add(new HelpStep(stepText, image));
                firstIndex++;
            }
            String firstQuestion = questions[0];
            Intrinsics.checkNotNullExpressionValue(firstQuestion, "questions[0]");
            String firstDescription = questions_desc[0];
            Intrinsics.checkNotNullExpressionValue(firstDescription, "descriptions[0]");
            HelpItem firstItem = new HelpItem(firstQuestion, firstDescription, firstSteps);

            ArrayList<HelpStep> secondSteps = new ArrayList<HelpStep>();
            int secondIndex = 0;
            for (String stepText : questions_2_step) {
                Intrinsics.checkNotNullExpressionValue(stepText, "stepText");
                // Same rule with four images: steps 0 to 3 get one, and step 4 onward gets -1.
                int image = ((Number) (secondIndex >= 0 && secondIndex <= CollectionsKt.getLastIndex(secondStepImages)
                        ? secondStepImages.get(secondIndex) : Integer.valueOf(-1))).intValue();
                secondSteps.add(new HelpStep(stepText, image));
                secondIndex++;
            }
            // Index 1 throws ArrayIndexOutOfBoundsException if questions has fewer than two
            // entries; the same holds for questions_desc below.
            String secondQuestion = questions[1];
            Intrinsics.checkNotNullExpressionValue(secondQuestion, "questions[1]");
            String secondDescription = questions_desc[1];
            Intrinsics.checkNotNullExpressionValue(secondDescription, "descriptions[1]");
            HelpItem secondItem = new HelpItem(secondQuestion, secondDescription, secondSteps);

            builtItems.add(firstItem);
            builtItems.add(secondItem);
            // The static cache is filled only here, after both items are in the list.
            cachedItems = items;
        }
        // A new handler is created on each view creation. It is bound to this fragment through
        // HelpFragment.this.
        Function1<HelpItem, Unit> onItemClick = new ItemClickHandler();
        recycler.setAdapter(new HelpItemAdapter(items, onItemClick));
        ConstraintLayout root = ((RecyclerOnlyBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Click callback given to HelpItemAdapter. It puts the tapped item under the key help_question
     * and navigates to the details destination, which reads the item back through its navigation
     * arguments.
     */
    private final class ItemClickHandler extends Lambda<Unit> implements Function1<HelpItem, Unit> {

        ItemClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(HelpItem item) {
            Intrinsics.checkNotNullParameter(item, "it");
            NavController navController = FragmentNavigationKt.findNavController(HelpFragment.this);
            Bundle bundle = new Bundle();
            // These checks choose at runtime which Bundle method fits HelpItem's type. If HelpItem
            // is neither Parcelable nor Serializable, the bundle is sent without the item.
            if (Parcelable.class.isAssignableFrom(HelpItem.class)) {
                bundle.putParcelable("help_question", (Parcelable) (Object) item);
            } else if (Serializable.class.isAssignableFrom(HelpItem.class)) {
                bundle.putSerializable("help_question", (Serializable) (Object) item);
            }
            navController.navigate(R.id.action_helpFragment_to_helpDetailsFragment, bundle);
            return Unit.INSTANCE;
        }
    }
}
