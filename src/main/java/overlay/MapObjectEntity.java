/*
 * Gives all map shapes the same two operations, so the map view can handle them alike.
 */
package overlay;

/**
 * A shape the map view keeps by id (circle, ground overlay, label, polygon, polyline): the view
 * asks it whether it takes clicks and removes it when the map is cleared.
 */
public interface MapObjectEntity {
    boolean isClickable();

    void remove();
}
