package com.tzutalin.dlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the dlib Android library's face detector, which has no native code here: it reads
 * no model and answers one face centred in the bitmap, a square half its shorter side, with 68
 * landmark points in the usual order (jaw 0-16, brows 17-26, nose 27-35, eyes 36-47, mouth 48-67)
 * laid out on that square.
 */
public class PeopleDet {

    /**
     * This stub reads neither the pixels nor landmarkModelPath and always returns exactly one
     * made-up face, whereas dlib's detector runs native detection and may find no face or several.
     */
    public List<VisionDetRet> detBitmapFace(Bitmap bitmap, String landmarkModelPath) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        ArrayList<Point> points = new ArrayList<>();
        // jaw: from the right temple (image left) round the chin to the left temple
        for (int i = 0; i <= 16; i++) {
            double t = Math.PI * i / 16;
            add(points, left, top, side, 0.5 - 0.5 * Math.cos(t), 0.2 + 0.8 * Math.sin(t));
        }
        // brows: five points each, arched, image left first
        for (double start : new double[]{0.12, 0.58}) {
            for (int i = 0; i < 5; i++) {
                add(points, left, top, side, start + 0.075 * i, 0.22 - 0.05 * Math.sin(Math.PI * i / 4));
            }
        }
        // nose: bridge downwards, then the base from image left
        for (int i = 0; i < 4; i++) add(points, left, top, side, 0.5, 0.3 + 0.1 * i);
        for (int i = 0; i < 5; i++) add(points, left, top, side, 0.4 + 0.05 * i, i == 2 ? 0.64 : 0.62);
        // eyes: six points each, from the image-left corner over the top and back under
        for (double centre : new double[]{0.3, 0.7}) {
            ellipse(points, left, top, side, centre, 0.35, 0.09, 0.03, 6);
        }
        // mouth: twelve outer points, then eight inner, each from the image-left corner
        ellipse(points, left, top, side, 0.5, 0.8, 0.18, 0.07, 12);
        ellipse(points, left, top, side, 0.5, 0.8, 0.12, 0.03, 8);
        List<VisionDetRet> faces = new ArrayList<>();
        faces.add(new VisionDetRet(left, top, left + side, top + side, points));
        return faces;
    }

    /** Adds count points round an ellipse, clockwise on screen from its leftmost point. */
    private static void ellipse(List<Point> points, int left, int top, int side,
                                double cx, double cy, double rx, double ry, int count) {
        for (int i = 0; i < count; i++) {
            double a = Math.PI - 2 * Math.PI * i / count;
            add(points, left, top, side, cx + rx * Math.cos(a), cy - ry * Math.sin(a));
        }
    }

    /** Adds the point at (x, y), given as fractions of the face square. */
    private static void add(List<Point> points, int left, int top, int side, double x, double y) {
        points.add(new Point(left + (int) Math.round(x * side), top + (int) Math.round(y * side)));
    }
}
