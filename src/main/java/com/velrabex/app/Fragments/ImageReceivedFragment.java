/*
 * Shows received videos, images or GIFs, as chosen by the "type" argument, in a three-column grid,
 * with a no-data message when the list is empty. onActivityCreated reads the type, derives the
 * isVideo flag that the adapter is built with, loads the matching list from MediaFileUtils and
 * builds the grid. Later calls to setupRecyclerView refresh the existing adapter with the current
 * list and the host's menu state. onDestroyView unbinds the views and drops the adapter.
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

import com.velrabex.app.Adapter.ImageCleanerAdapter;
import com.velrabex.app.ImageCleanerActivity;
import com.velrabex.app.R;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.util.ArrayList;

public class ImageReceivedFragment extends Fragment {

    @BindView(R.id.rv_imagecleaner)
    RecyclerView rvImagecleaner;
    @BindView(R.id.nodatafoundtxt)
    TextView nodatafoundtxt;
    Unbinder unbinder;
    private ArrayList<StatusStoryWrapper> storyList = new ArrayList<>();
    String type = "";
    boolean isVideo = false;

    /**
     * Matches "video", "image" and "gifs" ignoring case; any other value leaves storyList as it
     * was.
     */
    public void loadStories() {

        if (type.equalsIgnoreCase("video")) {
            storyList = MediaFileUtils.getVideoFiles();
        } else if (type.equalsIgnoreCase("image")) {
            storyList = MediaFileUtils.getImageFiles();
        } else if (type.equalsIgnoreCase("gifs")) {
            storyList = MediaFileUtils.getGifFiles();
        }
    }

    public ArrayList<StatusStoryWrapper> getStories() {
        return storyList;
    }

    ImageCleanerAdapter adapter = null;

    public void setupRecyclerView() {
        if (rvImagecleaner == null) {
            return;
        }
        if (adapter == null) {

            rvImagecleaner.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
            mLayoutManager.setItemPrefetchEnabled(true);
            rvImagecleaner.setLayoutManager(mLayoutManager);

            // isVideo is read only when the adapter is created; the refresh branch below does not
            // pass it, so an existing adapter keeps its first value.
            adapter = new ImageCleanerAdapter(getActivity(), storyList, isVideo);
            rvImagecleaner.setAdapter(adapter);
        } else {

            // The refresh path requires the host to be ImageCleanerActivity.
            adapter.updateItems(storyList, ((ImageCleanerActivity) getActivity()).menuOpen);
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
        // Must be non-null, because the next line calls equalsIgnoreCase on it. For example,
        // "Video" sets isVideo to true, while "gifs" sets it to false.
        type = getArguments().getString("type");
        if (type.equalsIgnoreCase("video")) {
            isVideo = true;
        } else {
            isVideo = false;
        }


        // Image files are loaded first; a type outside loadStories' three values keeps this list.
        storyList = MediaFileUtils.getImageFiles();
        loadStories();
        setupRecyclerView();
    }

    public ImageReceivedFragment() {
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
