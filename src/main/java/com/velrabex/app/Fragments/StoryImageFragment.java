/*
 * Shows one story as a still image, using a pager layout it shares with video, and hides the
 * VideoView. newInstance stores the story in the arguments under "story", onCreate reads it back,
 * and onCreateView loads the file at the story's path into the ImageView.
 */
package com.velrabex.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.R;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;

public class StoryImageFragment extends Fragment {
    StatusStoryWrapper story;

    public static StoryImageFragment newInstance(StatusStoryWrapper story) {
        StoryImageFragment storyImageFragment = new StoryImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("story", story);
        storyImageFragment.setArguments(bundle);
        return storyImageFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, story stays null and onCreateView then throws on story.getFilePath().
        this.story = getArguments() != null ? (StatusStoryWrapper) getArguments().getSerializable("story") : null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pager_item_video, container, false);
        VideoView videoView = (VideoView) rootView.findViewById(R.id.videoView);
        ImageView imageView1 = rootView.findViewById(R.id.imageView);

        // Loads with the application context rather than the fragment's. The VideoView is hidden
        // afterwards so that only the image shows.
        MediaFileUtils.loadImageFile(MyApplication.getAppContext(),new File(story.getFilePath()),imageView1);
        videoView.setVisibility(View.GONE);
        return rootView;
    }

}
