/*
 * A picture, video or audio file of the device's media store. flag tells which (0 picture,
 * 1 audio, 2 video); durationV is the length in ms and duration the same as text; width and height
 * are filled in by the player once the video is prepared.
 */
package com.velvinia.video.yingshi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Created in code through the setters, or rebuilt from a Parcel through CREATOR, which is how
 * initMediaModel gets it back from the MediaModel extra.
 */
public class MediaModel implements Parcelable {
    public static final int FLAG_PICTURE = 0;
    public static final int FLAG_AUDIO = 1;
    public static final int FLAG_VIDEO = 2;

    private long id;
    private String name;
    private String path;
    private String size;
    /**
     * duration and size are display text and may be null; the tool screens print them with a blank
     * fallback.
     */
    private String duration;
    private long durationV;
    /**
     * Width and height default to 0, which CompressActivity treats as an unknown size, so it
     * lowers the bit rate instead of scaling.
     */
    private int width;
    private int height;
    private int flag;

    public MediaModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field
     * means changing both, or every later value is read into the wrong field.
     */
    protected MediaModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readString();
        duration = in.readString();
        durationV = in.readLong();
        width = in.readInt();
        height = in.readInt();
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeLong(durationV);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds the model through the Parcel
     * constructor.
     */
    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new MediaModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getDurationV() {
        return durationV;
    }

    public void setDurationV(long durationV) {
        this.durationV = durationV;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * flag holds one of FLAG_PICTURE, FLAG_AUDIO or FLAG_VIDEO; the setter does not check the
     * value.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
