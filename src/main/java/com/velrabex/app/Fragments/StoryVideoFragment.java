/*
 * Plays one story's video in a pager page, starting when the page becomes visible and stopping
 * when it leaves. newInstance puts the story in the arguments, onCreate reads it back, and
 * onAttach keeps the activity for the MediaController. onCreateView finds the VideoView and hides
 * the image. Playback starts there if the page is already visible, or later through
 * setMenuVisibility.
 */
package com.velrabex.app.Fragments;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrabex.app.R;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

public class StoryVideoFragment extends Fragment {
    private Activity activity;
    StatusStoryWrapper story;
    VideoView videoView;

    public static StoryVideoFragment newInstance(StatusStoryWrapper story, int isVisibleToUser) {
        StoryVideoFragment storyVideoFragment = new StoryVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("story", story);
        storyVideoFragment.setArguments(bundle);
        return storyVideoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.story = getArguments() != null ? (StatusStoryWrapper) getArguments().getSerializable("story") : null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pager_item_video, container, false);
        videoView = (VideoView) rootView.findViewById(R.id.videoView);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        imageView.setVisibility(View.GONE);
        if (getUserVisibleHint()) {
            playVideo();
        }
        return rootView;
    }

    /**
     * A visible page starts playback and a hidden one stops it. If this call arrives before
     * onCreateView, playVideo hits a null videoView. The exception is then printed and swallowed,
     * and super.setMenuVisibility is skipped.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        try {
            if (menuVisible) {
                playVideo();
            } else {
                if(videoView!=null) {
                    videoView.stopPlayback();
                }
            }
            super.setMenuVisibility(menuVisible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs videoView and activity to be set. Playback begins only in onPrepared, once setVideoURI
     * has loaded the file, and the controller is shown at that point as well.
     */
    private void playVideo() {
        final MediaController mediaController = new MediaController(activity);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mediaController.show();
            }
        });
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        videoView.setVideoURI(Uri.parse(story.getFilePath()));
        videoView.requestFocus();

    }

}
