/*
 * Maps one row of the qa_audio_entity table through xUtils annotations. Each row pairs remote
 * image and audio references with their local paths, plus a size, duration and version, all
 * reached through getters and setters.
 */
package com.melrevik.mjtt_an_pro.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Downloaded Q&A audio package of one question set for one user.
 */
@Table(name = "qa_audio_entity")
public class QAAudioEntity {

    /**
     * The primary key, generated by the database because autoGen keeps its default; the class has
     * no accessor for it, so callers cannot read or set it directly.
     */
    @Column(name = "id", isId = true)
    private int id;
    /**
     * Stored as a String here, while QAAudioInfo exposes the set id as an int, so values must be
     * converted when copying between the two.
     */
    @Column(name = "set_id")
    private String setId;
    @Column(name = "user_id")
    private int userId;
    @Column(name = "name")
    private String name;
    @Column(name = "image")
    private String image;
    @Column(name = "image_path")
    private String image_path;
    @Column(name = "audio")
    private String audio;
    @Column(name = "audio_path")
    private String audio_path;
    /**
     * A float here, while QAAudioInfo.getSize returns a double, so copying narrows the value and
     * can lose precision.
     */
    @Column(name = "size")
    private float size;
    @Column(name = "duration")
    private int duration;
    /**
     * An int like QAAudioInfo's version, so the two can be compared directly.
     */
    @Column(name = "version")
    private int version;

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio_path() {
        return audio_path;
    }

    public void setAudio_path(String audio_path) {
        this.audio_path = audio_path;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
