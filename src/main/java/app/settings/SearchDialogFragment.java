/*
 * Builds a full-screen search dialog over the channel catalog. onCreateView flattens App.catalog
 * into one channel list plus a parallel list of positions, hands both to SearchResultAdapter, and
 * sizes a grid to the screen width. Each edit of the input field filters the adapter and shows the
 * results grid and the clear icon only while the query is non-empty. onStart stretches the dialog
 * window to fill the screen and then lets WindowUtil configure it.
 */
package app.settings;

import app.channels.CategoryUtil;
import app.channels.WindowUtil;

import app.playlist.model.Catalog;
import app.playlist.model.Category;
import app.playlist.model.Size;

import app.ui.adapter.SearchResultAdapter;

import app.ui.binding.ListPanelBindingBase;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AppCompatDialog;

import id.ixmenex.my.App;
import id.ixmenex.my.R;

import java.util.ArrayList;

/**
 * Full-screen dialog that searches every channel of every category in App.catalog.
 */
public final class SearchDialogFragment extends DialogFragment {

    public ListPanelBindingBase binding;
    public SearchResultAdapter searchAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held beyond the view's lifetime.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's dialog (DialogFragment.getDialog()), null before onCreateDialog.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                WindowUtil.configure(window);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(requireContext(), R.style.Dialog_FullScreen);
        dialog.setTitle(R.string.search);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListPanelBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_search, container, false, ViewDataBinding.checkAndCastToBindingComponent(null));
        View view = binding.getRoot();

        // Build Search List
        ArrayList channelList = new ArrayList<>();
        // Kept in step with channelList: entry k holds the category index and channel index of
        // channel k within the catalog.
        ArrayList<Size> indexList = new ArrayList<>();

        Catalog catalog = App.catalog;
        int size = catalog.getCategories().size();
        for (int i = 0; i < size; i++) {
            Category category = catalog.getCategories().get(i);

            // Only the first category is checked for exclusion; every later category is always
            // included. A skipped category still uses up its index i, so the stored positions keep
            // matching the catalog.
            if (i == 0) {
                if (CategoryUtil.isExcluded(category)) continue;
            }

            ArrayList channels = category.getChannels();
            // A category without a channel list contributes nothing.
            if (channels != null) {
                for (int j = 0, l = channels.size(); j < l; j++) {
                    channelList.add(channels.get(j));
                    indexList.add(new Size(i, j));
                }
            }
        }

        // Search RecyclerView
        searchAdapter = new SearchResultAdapter(channelList, indexList);
        binding.setAdapter(searchAdapter);

        // Search RecyclerView LayoutManager
        requireContext();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Both sizeSmall and the screen width are converted from pixels to dp. Example: a 1920 px
        // wide screen at density 2 is 960 dp; with sizeSmall at 120 dp the divisor is 95, and
        // 960/95 ≈ 10.1 rounds to 10 columns.
        int sizeSmall = (int) (getResources().getDimension(R.dimen.size_small) / displayMetrics.density);
        int columns = (int) Math.rint(
            (double) (displayMetrics.widthPixels / displayMetrics.density) / (sizeSmall - 25)
        );
        // Raises the count to at least 6, so a narrow screen that works out to 4 still gets 6
        // columns.
        columns = Math.max(columns, 6);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), columns));

        // Search InputField
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchAdapter.getFilter().filter(s);

                // Hide RecyclerView If Query Is Empty
                binding.recyclerView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // Hide Clear Button If Empty
                binding.iconView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        binding.iconView.setOnClickListener(new DialogActionListener(3, this));
        binding.actionButton.setOnClickListener(new DialogCloseListener(5, this));

        return view;
    }
}
