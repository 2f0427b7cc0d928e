/*
 * Holds a typeface description with a name, a file name, a URL and a classes string, all plain
 * strings set through a constructor or setters.
 */
package com.lannotor.widget.entitys;

public class TypeFaceEntity {
    
    private String name;
    private String fileName;
    private String url;
    private String classes;
    
    public TypeFaceEntity() {
    }
    
    /**
     * Sets only fileName and url, and leaves name and classes null until their setters are called.
     */
    public TypeFaceEntity(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }
    
    public String getClasses() {
        return classes;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public String getName() {
        return name;
    }
    
    public String getUrl() {
        return url;
    }
    
    public void setClasses(String classes) {
        this.classes = classes;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
}
