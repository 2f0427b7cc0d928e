/* Stand-in for EasyPhotos' Photo (com.huantansheng.easyphotos, not served by any registry): just the field its caller ColorSelectorView reads. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** One picked image. */
public class Photo {
    /** The image's content Uri. */
    public Uri uri;

    public Photo(Uri uri) {
        this.uri = uri;
    }
}
