/*
 * A plain record of one installed package as DownloadScanner fills it in: key, label, APK path,
 * icon, file size, a time value and a pinned flag. fileSize is set only by the constructor, and
 * hitCount has only a getter.
 */
package app.cache.model;

import android.graphics.drawable.Drawable;

public class DownloadItem {
    public String key;
    public String title;
    public String path;
    public Drawable icon;
    public long lastUsed;
    public boolean pinned;
    private long fileSize;
    private long hitCount;

    public DownloadItem(String key, String title, String path, Drawable icon, long fileSize, long lastUsed, boolean pinned) {
        this.key = key;
        this.title = title;
        this.path = path;
        this.icon = icon;
        this.fileSize = fileSize;
        this.lastUsed = lastUsed;
        this.pinned = pinned;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getHitCount() {
        return hitCount;
    }
}
