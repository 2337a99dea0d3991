/*
 * A bare holder for one stored configuration. Its values are set and read only through these
 * accessors. No method checks or converts anything, so null strings, a zero timestamp and a false
 * draft flag come back exactly as they were set.
 */
package co.syvitro.android.wind.f2g.configuration.model;

import co.syvitro.android.wind.common.model.WModel;

/**
 * A dashboard configuration as downloaded and stored per user: content is the YAML text.
 */
public class Configuration extends WModel {

    private String id;
    private String userId;
    private String content;
    /**
     * The timestamp is a 32-bit int, so any value stored here must fit the int range. Nothing in
     * this class derives or validates it.
     */
    private int timestamp;
    private boolean draft;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }
}
