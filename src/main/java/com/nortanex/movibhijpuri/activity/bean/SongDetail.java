/*
 * Carries four string fields for one song and passes them through an Android Parcel, so the fields
 * can cross between components; the constructor and writeToParcel must handle the fields in the
 * same order.
 */
package com.nortanex.movibhijpuri.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SongDetail implements Parcelable {
    String SONG_NAME;
    String ID;
    String SINGER_NAME;
    String SONG_URL;

    /**
     * This is the only constructor; it reads the fields in the exact order writeToParcel writes
     * them, so reordering either side would shift every value into the wrong field.
     */
    protected SongDetail(Parcel in) {
        SONG_NAME = in.readString();
        ID = in.readString();
        SINGER_NAME = in.readString();
        SONG_URL = in.readString();
    }

    public String getSONG_NAME() {
        return SONG_NAME;
    }

    public String getID() {
        return ID;
    }

    public String getSINGER_NAME() {
        return SINGER_NAME;
    }

    public String getSONG_URL() {
        return SONG_URL;
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<SongDetail> CREATOR = new Creator<SongDetail>() {
        @Override
        public SongDetail createFromParcel(Parcel in) {
            return new SongDetail(in);
        }

        @Override
        public SongDetail[] newArray(int size) {
            return new SongDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SONG_NAME);
        dest.writeString(ID);
        dest.writeString(SINGER_NAME);
        dest.writeString(SONG_URL);
    }
}
