/*
 * Holds the description of a theme as a serializable bean: an int type, a display name, an
 * optional file name and two int ids for a preview and a background. Instances can be built empty
 * and filled through setters, or filled at once through either constructor.
 */
package com.lannotor.widget.entitys;

import java.io.Serializable;

public class ThemeBean implements Serializable {
    
    private int type;
    private String themeName;
    private String fileName;
    private int previewId;
    private int bgId;
    
    public ThemeBean() {
    }
    
    /**
     * Leaves fileName null, so callers reading getFileName must handle a missing file.
     */
    public ThemeBean(int type, String themeName, int previewId, int bgId) {
        this.type = type;
        this.themeName = themeName;
        this.previewId = previewId;
        this.bgId = bgId;
    }
    
    /**
     * Same as the four-argument form but also sets fileName. Fields are copied as given, with no
     * checks.
     */
    public ThemeBean(int type, String themeName, String fileName, int previewId, int bgId) {
        this.type = type;
        this.themeName = themeName;
        this.fileName = fileName;
        this.previewId = previewId;
        this.bgId = bgId;
    }
    
    public int getBgId() {
        return bgId;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public int getPreviewId() {
        return previewId;
    }
    
    public String getThemeName() {
        return themeName;
    }
    
    public int getType() {
        return type;
    }
    
    public void setBgId(int bgId) {
        this.bgId = bgId;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public void setPreviewId(int previewId) {
        this.previewId = previewId;
    }
    
    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
    
    public void setType(int type) {
        this.type = type;
    }
}
