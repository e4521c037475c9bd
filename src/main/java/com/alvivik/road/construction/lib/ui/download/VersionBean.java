/*
 * Serializable result of the version check, carried to the download page as an extra. It holds the
 * newest version code, the release notes, the apk address and an update-mode value.
 */
package com.alvivik.road.construction.lib.ui.download;

import java.io.Serializable;

/**
 * Answer of the version check: the newest version code, its notes, where to get the apk and
 * whether the update is forced (isNeedsUpdate == 2). Passed to DownloadActivity as the "version"
 * extra, hence Serializable.
 */
public class VersionBean implements Serializable {

    private int versionCode;
    private String description;
    private String apkUrl;
    /**
     * A value of 2 marks a forced update; this class does not interpret other values.
     */
    private int isNeedsUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public int getIsNeedsUpdate() {
        return isNeedsUpdate;
    }

    public void setIsNeedsUpdate(int isNeedsUpdate) {
        this.isNeedsUpdate = isNeedsUpdate;
    }
}
