/*
 * Shows sent media of one kind in a three-column grid, chosen by the "type" argument, or a no-data
 * text when the list is empty. onCreateView binds the views first. onActivityCreated then reads
 * the type, fills stories from MediaFileUtils, and builds or refreshes the adapter. onDestroyView
 * unbinds and drops the adapter, so the same cycle can run again with a new view.
 */
package com.velrabex.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public  class ImageSentFragment extends Fragment {
    @BindView(R.id.rv_imagecleaner)
    RecyclerView rvImagecleaner;
Unbinder binder;
    /**
     * Holds "video", "image" or "gifs", compared without regard to case. It stays "" until
     * onActivityCreated sets it.
     */
    String type = "";
    @BindView(R.id.nodatafoundtxt)
    TextView nodatafoundtxt;

    public ImageSentFragment() {

    }



    boolean videoMode=false;


    private ArrayList<StatusStoryWrapper> stories = new ArrayList<>();

    /**
     * Any other type leaves stories unchanged, which on first use is the empty list.
     */
    public void loadStories() {
        if (type.equalsIgnoreCase("video")) {
            stories = MediaFileUtils.getSentVideoFiles();
        } else if (type.equalsIgnoreCase("image")) {
            stories = MediaFileUtils.getSentImageFiles();
        } else if (type.equalsIgnoreCase("gifs")) {
            stories = MediaFileUtils.getSentGifFiles();

        }
    }

    ImageCleanerAdapter adapter = null;

    public ArrayList<StatusStoryWrapper> getStories() {
        return stories;
    }

    public void setupAdapter() {

        if (rvImagecleaner != null) {

            // The first pass for each view sets up the grid and the adapter. Later passes hand the
            // new list to the existing adapter.
            if (adapter == null) {

                rvImagecleaner.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                layoutManager.setItemPrefetchEnabled(true);
                rvImagecleaner.setLayoutManager(layoutManager);
                adapter = new ImageCleanerAdapter(getActivity(), stories, videoMode);
                rvImagecleaner.setAdapter(adapter);

            } else {
                // Requires the host activity to be ImageCleanerActivity; any other host throws
                // ClassCastException.
                adapter.updateItems(stories, ((ImageCleanerActivity)getActivity()).menuOpen);
                adapter.notifyDataSetChanged();
            }
            // An empty list hides the grid and shows the no-data text in its place.
            if (stories.size()==0) {
                nodatafoundtxt.setVisibility(View.VISIBLE);
                rvImagecleaner.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must carry "type", otherwise the next line throws a NullPointerException.
        type = getArguments().getString("type");
        if (type.equalsIgnoreCase("video"))
        {
            videoMode=true;
        }
        else
        {
            videoMode=false;
        }
        loadStories();
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_imagecleaner, container, false);
       binder=ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so setupAdapter skips its work until the next bind, and drops the
        // adapter, so the next view gets a grid of its own.
        binder.unbind();
        adapter = null;
    }
}
