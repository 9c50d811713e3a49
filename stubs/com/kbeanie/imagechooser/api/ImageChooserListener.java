package com.kbeanie.imagechooser.api;

/**
 * Stand-in for the kbeanie image chooser's ImageChooserListener.
 */
public interface ImageChooserListener {

    void onImageChosen(ChosenImage image);

    void onImagesChosen(ChosenImages images);

    void onError(String reason);
}
