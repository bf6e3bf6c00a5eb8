/*
 * Lists the files of ImageStore.directory in a three-column grid through SavedImagesAdapter.
 * onResume rebuilds the shared ImageStore.imagePaths each time the screen comes back, so the grid
 * and the pager read the same list. Selection state lives in this activity as selectionMode and
 * selectedPaths. The adapter reaches that state through SelectionCallback, which switches
 * selection on and refreshes the bar and cells, and the delete dialog's confirm goes to
 * DeleteFilesConfirmListener with this activity.
 */
package com.valtelor.photo.backgroundchanger.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtelor.photo.backgroundchanger.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import adapter.SavedImagesAdapter;
import app.callbacks.BackClickListener;
import app.callbacks.BaseActivity;
import app.callbacks.DeleteFilesConfirmListener;
import app.callbacks.DialogDismissListener;
import data.ImageStore;

/**
 * Grid of the saved pictures. A tap opens the pager; a long press starts selecting pictures to
 * delete.
 */
public class SavedImagesListActivity extends BaseActivity {
    /**
     * Paths picked while selecting. The field is final, so one list object is shared and only its
     * contents change; its size feeds the count in the selection bar.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public boolean selectionMode;
    public View selectionBar;
    public TextView selectedCount;
    public View emptyView;
    public SavedImagesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images_list);
        selectionBar = findViewById(R.id.selectionBar);
        selectedCount = findViewById(R.id.txtSelected);
        emptyView = findViewById(R.id.emptyView);
        RecyclerView recyclerView = findViewById(R.id.recSaved);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SavedImagesAdapter(new SelectionCallback(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(v -> new AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                .setMessage(R.string.delete_selected_question)
                .setPositiveButton(R.string.saved_delete, new DeleteFilesConfirmListener(this))
                .setNegativeButton(R.string.saved_cancel, DialogDismissListener.instance)
                .show());
    }

    // Reads the saved pictures again, as the pager may have deleted some; newest first.
    @Override
    public void onResume() {
        super.onResume();
        ImageStore.imagePaths.clear();
        // Only plain files are listed. listFiles gives null when the directory is missing or can't
        // be read; the list then stays empty and the empty view shows.
        File[] files = new File(ImageStore.directory).listFiles(File::isFile);
        if (files != null) {
            // File compares by path name, so the reverse order puts the greatest name first, e.g.
            // b.png before a.png.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                ImageStore.imagePaths.add(file.getAbsolutePath());
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(ImageStore.imagePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The grid's link back to this screen: shows the selection bar while pictures are selected.
    public static final class SelectionCallback {
        public final SavedImagesListActivity activity;

        public SelectionCallback(SavedImagesListActivity activity) {
            this.activity = activity;
        }

        /**
         * Sets the flag on both the screen and the adapter but shows nothing; the bar appears on
         * the next refresh().
         */
        public void startSelection() {
            activity.selectionMode = true;
            activity.adapter.selectionMode = true;
        }

        public void refresh() {
            // When selectedPaths holds 2 paths, the bar shows the selected_count text formatted
            // with 2.
            activity.selectionBar.setVisibility(activity.selectionMode ? View.VISIBLE : View.GONE);
            activity.selectedCount.setText(activity.getString(R.string.selected_count, activity.selectedPaths.size()));
            // Rebinds the cells in place: unlike notifyDataSetChanged(), this keeps their adapter positions valid.
            activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
        }
    }
}
