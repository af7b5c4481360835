package com.daldalor.fan_engine.api.models;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A team news item. The title is HTML. localPlaceholderImageId is not sent by the server; it is a
 * local drawable shown while (or instead of) loading the image, 0 meaning none.
 */
@ToString(of = {"guid", "title", "publicationDate"})
@EqualsAndHashCode
public class Article {
    public String guid;
    public String title;
    public String originalUrl;
    public Date publicationDate;
    public String imageUrl;
    public String thumbnailUrl;
    public int localPlaceholderImageId;

    /**
     * Large prefers the full image and small the thumbnail; each falls back to the other, so null
     * is returned only when the article has no image at all.
     */
    public String getImageUrl(boolean isLarge) {
        if (isLarge) {
            return imageUrl != null ? imageUrl : thumbnailUrl;
        }
        return thumbnailUrl != null ? thumbnailUrl : imageUrl;
    }
}
