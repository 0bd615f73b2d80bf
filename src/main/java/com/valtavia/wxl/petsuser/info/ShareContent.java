/*
 * Carries one item to share in private fields with getters; only type, title, content and url also
 * have setters. type is a boxed Integer, so it reads null rather than 0 until it is set.
 */
package com.valtavia.wxl.petsuser.info;

/**
 * What Share.share1 sends; type 1 web page, 2 text, 3 image, 4 video, 5 music.
 */
public class ShareContent {

    /**
     * Reading it into an int while it is null throws, since the value has to be unboxed.
     */
    private Integer type;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String picUrl;
    private String video;
    private String music;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideo() {
        return video;
    }

    public String getMusic() {
        return music;
    }
}
