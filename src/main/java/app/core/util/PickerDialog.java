/*
 * List picker shown as a DialogFragment and built through its Builder. builder() creates the
 * fragment at once, and each setter writes straight into it. show() attaches it under the tag
 * "PickerDialog" and returns it. A tapped row is reported to the listener with this dialog and the
 * row index.
 */
package app.core.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 列表选择对话框
 */
public class PickerDialog extends DialogFragment {

    public interface OnItemChosenListener {
        void onNaviItemChosen(PickerDialog dialog, int which);
    }

    private String title;
    private String[] items;
    private OnItemChosenListener listener;

    /**
     * The context is not used; only the FragmentManager is kept.
     */
    public static Builder builder(Context context, FragmentManager manager) {
        return new Builder(manager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        listener.onNaviItemChosen(this, which);
                    }
                })
                .create();
    }

    public static class Builder {
        private final FragmentManager manager;
        private final PickerDialog dialog = new PickerDialog();

        Builder(FragmentManager manager) {
            this.manager = manager;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        /**
         * Controls whether the back key and taps outside the dialog can cancel it.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setListener(OnItemChosenListener listener) {
            dialog.listener = listener;
            return this;
        }

        public PickerDialog show() {
            dialog.show(manager, "PickerDialog");
            return dialog;
        }
    }
}
