/*
 * Checks the input once, in the constructor, and afterwards only slices it. The rectangle is
 * compared as [2] against [0] and [3] against [1]: {10, 20, 10, 50} gives zero width and is
 * rejected. The getters return subList views, so changes to the list show through; points 27 to 35
 * and those past 67 are never returned.
 */
package editor;

import java.util.List;

/**
 * Splits one face's 68 landmarks into the parts the accessories sit on: jaw 0-16, brows 17-26,
 * eyes 36-47 and mouth 48-67. Fewer than 68 points, or a face of no size, means no face was found.
 */
public class LandmarkGrouper {
    private final List<LandmarkPoint> points;

    public LandmarkGrouper(List<LandmarkPoint> points, int[] faceRect) {
        if (points.size() < 68 || faceRect[2] <= faceRect[0] || faceRect[3] <= faceRect[1]) {
            throw new IllegalArgumentException("no face: " + points.size() + " landmarks");
        }
        this.points = points;
    }

    public List<LandmarkPoint> getJawPoints() {
        return points.subList(0, 17);
    }

    public List<LandmarkPoint> getBrowPoints() {
        return points.subList(17, 27);
    }

    public List<LandmarkPoint> getEyePoints() {
        return points.subList(36, 48);
    }

    public List<LandmarkPoint> getMouthPoints() {
        return points.subList(48, 68);
    }
}
