/*
 * Shows a three-column grid of received files of one kind, chosen by the "type" argument (audio,
 * voice notes or documents), and shows a no-data message in place of the grid when the list is
 * empty. onCreateView binds the views; onActivityCreated then reads the type, loads the list from
 * MediaFileUtils and builds the grid. Later calls to setupRecyclerView push the current list into
 * the existing adapter. onDestroyView unbinds the views and drops the adapter, so a recreated view
 * starts fresh.
 */
package com.velrabex.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrabex.app.Adapter.AudioCleanerAdapter;
import com.velrabex.app.AudioCleanerActivity;
import com.velrabex.app.R;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.util.ArrayList;

public class AudioReceivedFragment extends Fragment {

    @BindView(R.id.rv_imagecleaner)
    RecyclerView rvImagecleaner;
    @BindView(R.id.nodatafoundtxt)
    TextView nodatafoundtxt;
    Unbinder unbinder;
    private ArrayList<StatusStoryWrapper> storyList = new ArrayList<>();

    /**
     * Matches type ignoring case; any value other than the three here leaves storyList unchanged.
     */
    public void loadStories() {

        if (type.equalsIgnoreCase("audio")) {
            storyList = MediaFileUtils.getAudioFiles();
        } else if (type.equalsIgnoreCase("voice")) {
            storyList = MediaFileUtils.getVoiceNoteFiles();
        } else if (type.equalsIgnoreCase("pdf")) {
            storyList = MediaFileUtils.getDocumentFiles();
        }

    }

    public ArrayList<StatusStoryWrapper> getStories() {
        return storyList;
    }

    String type = "";
    AudioCleanerAdapter adapter = null;

    public void setupRecyclerView() {


        if (rvImagecleaner == null) {
            return;
        }
        if (adapter == null) {

            rvImagecleaner.setHasFixedSize(true);
            // Three columns; prefetching lets the grid lay out upcoming rows before they scroll
            // into view.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
            mLayoutManager.setItemPrefetchEnabled(true);
            rvImagecleaner.setLayoutManager(mLayoutManager);

            adapter = new AudioCleanerAdapter(getActivity(), storyList, type);
            rvImagecleaner.setAdapter(adapter);
        } else {
            // This refresh path casts the host to AudioCleanerActivity and passes its menuOpen
            // flag, so the adapter follows the host's menu state.
            adapter.updateItems(storyList, ((AudioCleanerActivity) getActivity()).menuOpen);
            adapter.notifyDataSetChanged();

        }

        // An empty list hides the grid and shows the no-data message instead.
        if (storyList.size() == 0) {
            nodatafoundtxt.setVisibility(View.VISIBLE);
            rvImagecleaner.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getString returns null when the "type" argument is missing, and loadStories would then
        // throw on equalsIgnoreCase, so callers must always set it.
        type = getArguments().getString("type");
        // Image files are loaded first; loadStories replaces them only when type is one of its
        // three values, so any other type keeps this list.
        storyList = MediaFileUtils.getImageFiles();
        loadStories();
        setupRecyclerView();
    }

    public AudioReceivedFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_imagecleaner, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so setupRecyclerView returns early until onCreateView runs
        // again, and drops the adapter, so the next view gets a grid of its own.
        unbinder.unbind();
        adapter = null;
    }
}
