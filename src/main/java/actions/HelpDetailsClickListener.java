package actions;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back button of a screen (kind 0: navigates up from the fragment) or cancel button of a dialog
 * (kind 1: dismisses it).
 */
public final class HelpDetailsClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    /**
     * Kind 0: a click navigates up from this fragment's nav controller, which throws if the
     * fragment is not inside a navigation host.
     */
    public HelpDetailsClickListener(Fragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
        this.dialog = null;
    }

    /**
     * Kind 1: a click dismisses this dialog.
     */
    public HelpDetailsClickListener(AlertDialog dialog) {
        this.kind = 1;
        this.fragment = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            // Every kind but 0 dismisses the dialog.
            default:
                dialog.dismiss();
        }
    }
}
