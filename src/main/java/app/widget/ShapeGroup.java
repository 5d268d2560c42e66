/*
 * Description of a named group of child contents with a hidden flag. When rendered for a drawable
 * and layer it becomes a ContentGroup, and toString prints its name and children for debugging.
 */
package app.widget;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements Content {

    public final String name;
    public final List<Content> shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List<Content> shapes, boolean hidden) {
        this.name = name;
        // The caller's list reference is stored as given, so later changes to that list are
        // visible here.
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public RenderContent toContent(LottieDrawable drawable, BaseLayer layer) {
        return new ContentGroup(drawable, layer, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringUtils.newBuilder("ShapeGroup{name='");
        sb.append(name);
        sb.append("' Shapes: ");
        sb.append(Arrays.toString(shapes.toArray()));
        sb.append('}');
        return sb.toString();
    }
}
