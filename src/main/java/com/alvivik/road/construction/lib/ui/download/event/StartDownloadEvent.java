/*
 * Event carrying the address of the apk to download; the url can still be changed after
 * construction.
 */
package com.alvivik.road.construction.lib.ui.download.event;

/**
 * Asks for the apk at the given address to be downloaded.
 */
public class StartDownloadEvent {

    private String url;

    public StartDownloadEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
