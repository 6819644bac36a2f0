/*
 * Serializable version-check record. Its private fields are reached only through plain getters and
 * setters, with no checks or conversion.
 */
package com.garvebex.read.book.cafe.novel.resources.main;

import java.io.Serializable;

public class CheckNewVersionBean implements Serializable{

    private String notes;
    private String realeseUrl;
    /**
     * A String here, unlike the int channelId in the other beans.
     */
    private String channelId;
    /**
     * An int, while versions is a separate String field; nothing in this class keeps the two in
     * step.
     */
    private int versionNumber;
    private int id;
    /**
     * An int flag, not a boolean; the setter stores any value unchanged.
     */
    private int isForceUpgrade;
    private String versions;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRealeseUrl() {
        return realeseUrl;
    }

    public void setRealeseUrl(String realeseUrl) {
        this.realeseUrl = realeseUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsForceUpgrade() {
        return isForceUpgrade;
    }

    public void setIsForceUpgrade(int isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
