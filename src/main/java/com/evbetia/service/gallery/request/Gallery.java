/*
 * One entry of a gallery reply, shared by the picture, video and folder lists, so an instance
 * holds only the keys present in its JSON object and Gson leaves the rest null. Several Java names
 * differ from their JSON keys, so match on the annotation, not the field name. Because it is
 * Serializable with a fixed serialVersionUID, an entry can be stored or passed as a whole.
 */
package com.evbetia.service.gallery.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gallery   implements Serializable{

    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("video_title")
    private String childTitle;

    @SerializedName("video_description")
    private String childDescription;


    @SerializedName("video_thumbnail")
    private String videoThumb;

    @SerializedName("youtube_id")
    private String videoID;

    /**
     * Read from main_image, while folderUrl below reads image and golfUrl reads image_url.
     */
    @SerializedName("main_image")
    private String imageFolderUrl;

    @SerializedName("pg_image_url")
    private String imageUrl;

    @SerializedName("folder_name")
    private String folderName;

    @SerializedName("image_url")
    private String golfUrl;

    @SerializedName("video_url")
    private String videourl;

    @SerializedName("image")
    private String folderUrl;

    /**
     * Kept as the string the server sends, and Gson also accepts a JSON number here and stores its
     * text; callers must parse it before doing arithmetic.
     */
    @SerializedName("count")
    private String count;


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderUrl() {
        return folderUrl;
    }

    public void setFolderUrl(String folderUrl) {
        this.folderUrl = folderUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGolfUrl() {
        return golfUrl;
    }

    public void setGolfUrl(String golfUrl) {
        this.golfUrl = golfUrl;
    }

    public String getChildDescription() {
        return childDescription;
    }

    public void setChildDescription(String childDescription) {
        this.childDescription = childDescription;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getImageFolderUrl() {
        return imageFolderUrl;
    }

    public void setImageFolderUrl(String imageFolderUrl) {
        this.imageFolderUrl = imageFolderUrl;
    }
}
