/*
 * Lists SongDetail entries as rows holding a name and a YouTube thumbnail, in one of two row
 * layouts chosen by isPlay. getView inflates a row, starts initialising its thumbnail view with
 * this adapter as the listener, and tags that view with the row position. When initialisation
 * succeeds, the tag picks the entry whose SONG_URL is set on the loader. The loader is also stored
 * so releaseLoaders can free it later. ThumbnailListener gives each loaded thumbnail a light grey
 * background.
 */
package com.nortanex.movibhijpuri.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.nortanex.movibhijpuri.R;
import com.nortanex.movibhijpuri.activity.bean.SongDetail;

import java.util.ArrayList;

public class CustomVideoAdapter extends BaseAdapter implements YouTubeThumbnailView.OnInitializedListener {
    Context context;
    ArrayList<SongDetail> arrayList;
    /**
     * When true the "list" row layout is used, which is the one VideoplayFragnment asks for; when
     * false the "lisnt" layout is used.
     */
    boolean isPlay;
    private final ArrayList<YouTubeThumbnailLoader> youTubeThumbnailLoaders = new ArrayList<>();


    public CustomVideoAdapter(ArrayList<SongDetail> arrayList, Context context, boolean isPlay) {
        this.arrayList = arrayList;
        this.context = context;
        this.isPlay = isPlay;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, which matches the position that item-click listeners
        // receive.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row, holder and thumbnail initialisation are created on every call, because
        // convertView is not reused.
        ViewHolder holder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rowView;
        if (isPlay)
            rowView = inflater.inflate(R.layout.list, null);
        else
            rowView = inflater.inflate(R.layout.lisnt, null);

        holder.songname = rowView.findViewById(R.id.songname);
        holder.youTubeThumbnailView = rowView.findViewById(R.id.imageurl);
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", this);
        rowView.setTag(holder);


        holder.songname.setText(arrayList.get(position).getSONG_NAME());

        // Row position, read back when the thumbnail loader is ready
        holder.youTubeThumbnailView.setTag(position);
        return rowView;
    }

    public void releaseLoaders() {
        // Releases every loader that a row's initialisation has handed over so far.
        for (YouTubeThumbnailLoader loader : youTubeThumbnailLoaders) {
            loader.release();
        }

    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
        // Reads back the Integer tag set in getView to find this view's entry; a view without that
        // tag would fail the cast.
        int videoPosition = (Integer) youTubeThumbnailView.getTag();
        // Every loader is kept so that releaseLoaders reaches it.
        youTubeThumbnailLoaders.add(thumbnailLoader);
        // A placeholder image stays in place until the loader delivers the real thumbnail.
        youTubeThumbnailView.setImageResource(R.drawable.noimage);
        // The entry's SONG_URL is given to setVideo, which loads the thumbnail for that video.
        thumbnailLoader.setVideo(arrayList.get(videoPosition).getSONG_URL());
        thumbnailLoader.setOnThumbnailLoadedListener(new ThumbnailListener());
    }

    /**
     * On failure nothing is stored or shown, so that row keeps an empty thumbnail view.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

    }

    static class ViewHolder {
        TextView songname;
        TextView songurl;
        YouTubeThumbnailView youTubeThumbnailView;
        ImageView progressimg;
        protected ImageView playButton;
        FrameLayout loadingView;

    }

    private final class ThumbnailListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {

        @Override
        public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String s) {
            // The background changes only on a successful load; onThumbnailError leaves the view
            // as it is.
            thumbnailView.setBackgroundColor(thumbnailView.getResources().getColor(R.color.light_gray_color));

        }

        @Override
        public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

        }
    }
}
