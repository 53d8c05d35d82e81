/*
 * SceneItem holding a list of PathNode entries, exposed through a getter.
 */
package ui.scene.model;

import java.util.List;

public final class PathsItem extends SceneItem {
    private List<PathNode> paths;

    public final List<PathNode> getPaths() {
        return this.paths;
    }
}
