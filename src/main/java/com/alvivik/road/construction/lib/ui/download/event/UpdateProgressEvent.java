/*
 * Event describing a download's state through a status code, a percentage and, when finished, the
 * file path.
 */
package com.alvivik.road.construction.lib.ui.download.event;

/**
 * State of a running download: status 0 = finished (filePath holds the file), 1 = in progress
 * (progress in percent), 2 = failed.
 */
public class UpdateProgressEvent {

    private int status;
    /**
     * Percent done; only meaningful while status is 1.
     */
    private int progress;
    private String filePath;

    /**
     * For in-progress and failed updates, where filePath stays null.
     */
    public UpdateProgressEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    /**
     * For a finished download, where filePath locates the saved file.
     */
    public UpdateProgressEvent(int status, int progress, String filePath) {
        this.status = status;
        this.progress = progress;
        this.filePath = filePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
