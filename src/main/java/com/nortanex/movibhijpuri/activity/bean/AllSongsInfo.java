/*
 * Wraps one list of SongDetail items, starting empty; both getters return that same list object,
 * so a change made through either one shows in the other.
 */
package com.nortanex.movibhijpuri.activity.bean;

import java.util.ArrayList;

public class AllSongsInfo {

    private ArrayList<SongDetail> songs =new ArrayList<SongDetail>();

    public ArrayList<SongDetail> getSongsDetail() {
        return songs;
    }

    public ArrayList<SongDetail> getSongs() {
        return songs;
    }

    public void setSongs(ArrayList<SongDetail> songs) {
        this.songs = songs;
    }
}
