package com.kbeanie.imagechooser.api;

/**
 * Stand-in for the kbeanie image chooser's ChosenImages: several picked images; this chooser
 * picks one at a time, so none is ever made.
 */
public class ChosenImages {
}
