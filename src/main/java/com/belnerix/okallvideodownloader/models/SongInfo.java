/*
 * Holds one audio gallery entry as three public strings set once by the constructor; only the file
 * name and the address have getters.
 */
package com.belnerix.okallvideodownloader.models;

/**
 * A saved audio file of the audio gallery.
 */
public class SongInfo {
    public String songname;
    public String title;
    public String songUrl;

    public SongInfo(String songname, String title, String songUrl) {
        this.songname = songname;
        this.title = title;
        this.songUrl = songUrl;
    }

    public String getSongname() {
        return songname;
    }

    public String getSongUrl() {
        return songUrl;
    }
}
