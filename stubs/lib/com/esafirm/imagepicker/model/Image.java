// Stand-in for the esafirm image picker's Image model (com.esafirm.imagepicker), which no registry
// serves here.
package com.esafirm.imagepicker.model;

/**
 * A picked image file.
 */
public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /**
     * Absolute path of the image file.
     */
    public String getPath() {
        return path;
    }
}
