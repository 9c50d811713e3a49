package com.tzutalin.dlib;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Stand-in for the face landmark holder of the dlib Android library: the points of the last face
 * read.
 */
public class FaceLandmark {
    public static ArrayList<Point> mLandmarkPoints = new ArrayList<>();
}
