/*
 * Binds a row of two views, name and value, under one of three root types. bind finds both
 * TextViews by id under a LinearLayout root and uses the constructor that sets kind to 2; the
 * other constructors set kind 1 for a CardView root and 0 for a FrameLayout root, and getRoot
 * casts root by kind. Fields are Object because the constructors store different view types,
 * including a ToolbarBinding as value.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ws.impostor.mod.roblox.R;

public final class NameValueRowBinding implements ViewBinding {
    public final Object root;

    public final Object name;
    public final Object value;

    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (FrameLayout) root;
            case 1: return (CardView) root;
            default: return (LinearLayout) root;
        }
    }

    public static NameValueRowBinding bind(View view) {
        // leaves the block with the id of the first missing view
        int id;
        // A break leaves id on the first lookup that failed: R.id.name if name is missing,
        // otherwise R.id.value.
        missingId:
        {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name == null) break missingId;

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, id);
            if (value == null) break missingId;

            // The view is cast to LinearLayout unchecked, so bind needs a LinearLayout root.
            return new NameValueRowBinding((LinearLayout) view, name, value);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public NameValueRowBinding(LinearLayout root, TextView name, TextView value) {
        this.kind = 2;
        this.root = root;
        this.name = name;
        this.value = value;

    }

    public NameValueRowBinding(
        CardView root,
        TextView name,
        ImageView value) {
        this.kind = 1;
        this.root = root;
        this.name = name;
        this.value = value;

    }

    public NameValueRowBinding(FrameLayout root, FragmentContainerView name, ToolbarBinding value) {
        this.kind = 0;
        this.root = root;
        this.name = name;
        this.value = value;
    }
}
