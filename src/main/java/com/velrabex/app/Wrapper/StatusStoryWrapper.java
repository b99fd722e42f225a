/*
 * Pairs a file path, fixed at construction, with a selection flag that starts false. Being
 * Serializable, a list of them can travel in Intent or Bundle extras.
 */
package com.velrabex.app.Wrapper;

import java.io.Serializable;

/**
 * One media file in a list, with whether the user has selected it.
 */
public class StatusStoryWrapper implements Serializable {
    private final String filePath;
    private boolean selected;

    public StatusStoryWrapper(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
