package com.kbeanie.imagechooser.api;

/**
 * Stand-in for the kbeanie image chooser's ChosenImage: the path of the picked image's file.
 */
public class ChosenImage {

    private String filePathOriginal;

    public String getFilePathOriginal() {
        return filePathOriginal;
    }

    public void setFilePathOriginal(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }
}
