/*
 * Builds two animators for each MaskSpec, one for its path from the shape and one for its opacity,
 * and keeps them in two lists that run parallel to shapeData.
 */
package app.widget;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathKeyframeSet {

    public final List<MaskSpec> shapeData;
    public final List<KeyframeAnimator<ShapeGeometry, Path>> pathKeyframes;
    public final List<KeyframeAnimator<Integer, Integer>> opacityKeyframes;

    public PathKeyframeSet(List<MaskSpec> shapeData) {
        this.shapeData = shapeData;
        pathKeyframes = new ArrayList<>(shapeData.size());
        opacityKeyframes = new ArrayList<>(shapeData.size());
        // Index i in both animator lists matches mask i, and an empty shapeData gives two empty
        // lists.
        for (int i = 0; i < shapeData.size(); i++) {
            pathKeyframes.add(shapeData.get(i).shape.createAnimation());
            opacityKeyframes.add(shapeData.get(i).opacity.createAnimation());
        }
    }
}
