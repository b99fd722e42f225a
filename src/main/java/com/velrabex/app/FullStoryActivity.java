/*
 * Shows a pager of saved stories and picks an image fragment or a video fragment for each page by
 * the file's type.
 */
package com.velrabex.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrabex.app.Fragments.StoryImageFragment;
import com.velrabex.app.Fragments.StoryVideoFragment;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pages over a list of stories, an image page or a video page each. Its callers count "pos" from
 * the end of the list, so the pages run from the last story to the first.
 */
public class FullStoryActivity extends AppCompatActivity {

    ArrayList<StatusStoryWrapper> stories;
    ViewPager pager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullstory);
        // The "story_list" extra must be present, since the copy constructor throws on null.
        // Reversing works on this copy.
        stories = new ArrayList<>((ArrayList<StatusStoryWrapper>) getIntent().getSerializableExtra("story_list"));
        Collections.reverse(stories);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return stories.size();
            }

            @Override
            public Fragment getItem(int position) {
                StatusStoryWrapper story = stories.get(position);
                // Files that are not images, whatever their type, get the video fragment, which
                // also receives the page index.
                return MediaFileUtils.isImageFile(story.getFilePath())
                        ? StoryImageFragment.newInstance(story)
                        : StoryVideoFragment.newInstance(story, position);
            }
        });
        // With 5 stories and a tap on original index 1, pos is 3, and index 3 of the reversed list
        // is that same story. A missing pos opens page 0, which is the last story.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
