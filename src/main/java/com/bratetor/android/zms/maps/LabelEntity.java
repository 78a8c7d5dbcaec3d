/*
 * Wraps one map label for a MapView. The constructor copies the LabelOptions values, validates
 * them and registers the entity with the native layer through JniBridge.setLabel. Each setter then
 * updates its Java field, sends the changed property to the native layer keyed by the entity's
 * random UUID id, and asks the view to redraw. Icons are held as private mutable Bitmap copies
 * that this object owns and recycles. Once remove runs, the removed flag stops refresh from
 * requesting further renders.
 */
package com.bratetor.android.zms.maps;

import android.graphics.Bitmap;

import com.bratetor.android.zms.maps.model.Label;
import com.bratetor.android.zms.maps.model.LabelOptions;
import com.bratetor.android.zms.maps.model.LabelTextInfo;
import com.bratetor.android.zms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class LabelEntity implements MapController.LabelDelegate {
    /**
     * Random UUID string that keys every per-property native call and the view's overlay removal
     * for this label.
     */
    private final String entityId = UUID.randomUUID().toString();
    public Label label;
    private final MapView mapView;

    /**
     * Set by remove; refresh checks it, so later setters no longer trigger a render.
     */
    private boolean removed = false;

    private LatLng position;
    private int drawPosition;
    /**
     * Holds Bitmap copies owned by this entity; remove and setIcons recycle them.
     */
    private ArrayList icons;
    private float bearing;
    private int zIndex;
    private boolean clickable;
    private boolean visible;
    private boolean force;
    private ArrayList labelTextInfos;

    public LabelEntity(MapView mapView, LabelOptions labelOptions) {
        this.mapView = mapView;
        if (labelOptions.getPosition() != null) {
            position = new LatLng(labelOptions.getPosition().latitude,
                    labelOptions.getPosition().longitude);
        }
        drawPosition = labelOptions.getDrawPosition();
        icons = new ArrayList();
        for (Bitmap bitmap : labelOptions.getIcons()) {
            // Copied as mutable bitmaps, so recycling them later never touches the caller's
            // originals.
            icons.add(bitmap.copy(bitmap.getConfig(), true));
        }
        bearing = labelOptions.getBearing();
        zIndex = labelOptions.getZIndex();
        clickable = labelOptions.isClickable();
        visible = labelOptions.isVisible();
        force = labelOptions.isForce();
        labelTextInfos = new ArrayList(labelOptions.getLabelTextInfo());
        // Checked only after every field is read and before JniBridge.setLabel, so a rejected
        // label is never registered natively.
        if (position == null) {
            throw new IllegalArgumentException();
        }
        // A label without icons needs at least one text entry
        if (icons.size() == 0) {
            boolean failed = true;
            for (Object info : labelTextInfos.toArray()) {
                LabelTextInfo labelTextInfo = (LabelTextInfo) info;
                if (labelTextInfo.getText() != "") {
                    failed = false;
                    break;
                }
            }
            if (failed) {
                throw new IllegalArgumentException();
            }
        }
        // Registers the validated entity under the view's id; the setters later address it by
        // entityId alone.
        JniBridge.setLabel(mapView.getViewId(), this);
        refresh();
    }

    private void refresh() {
        if (removed) return;
        mapView.requestRender();
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public int getDrawPosition() {
        return drawPosition;
    }

    /**
     * Flattens each icon into packed ARGB ints, row by row, with the stride equal to the width.
     * For example, a 4x3 icon yields 12 ints, and its second row starts at index 4. The outer
     * index matches getIconsWidth and getIconsHeight, so the three arrays describe the same icons
     * in the same order.
     */
    public int[][] getIcons() {
        int[][] iconValues = new int[icons.size()][];
        for (int i = 0; i < icons.size(); i++) {
            Bitmap bitmap = (Bitmap) icons.get(i);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] values = iconValues[i] = new int[w * h];
            bitmap.getPixels(values, 0, w, 0, 0, w, h);
        }
        return iconValues;
    }

    public int[] getIconsHeight() {
        int[] iconsHeight = new int[icons.size()];
        for (int i = 0; i < icons.size(); i++) {
            Bitmap bitmap = (Bitmap) icons.get(i);
            iconsHeight[i] = bitmap.getHeight();
        }
        return iconsHeight;
    }

    public int[] getIconsWidth() {
        int[] iconsWidth = new int[icons.size()];
        for(int i = 0; i <icons.size(); i++){
            Bitmap bitmap = (Bitmap) icons.get(i);
            iconsWidth[i] = bitmap.getWidth();
        }
        return iconsWidth;
    }

    @Override
    public String getId() {
        return entityId;
    }

    /**
     * Typed array form of the text entries, the shape that setLabelTextInfos sends to the native
     * side.
     */
    public LabelTextInfo[] getLabelTextInfoArray() {
        return (LabelTextInfo[]) labelTextInfos.toArray(new LabelTextInfo[labelTextInfos.size()]);
    }

    @Override
    public final ArrayList getLabelTextInfos() {
        return new ArrayList(labelTextInfos);
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng from the stored coordinates instead of handing out the field.
        return new LatLng(position.latitude, position.longitude);
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean isForce() {
        return force;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public final void remove() {
        // Flagged first so that refresh becomes a no-op; for that reason the final render is
        // requested directly rather than through refresh.
        removed = true;
        mapView.removeOverlay(entityId);
        // Recycles the owned copies and empties the list, so the icon getters return empty arrays
        // afterwards.
        for (Bitmap bitmap : (ArrayList<Bitmap>) this.icons) {
            bitmap.recycle();
        }
        this.icons.clear();
        JniBridge.removeLabel(mapView.getViewId(), entityId);
        mapView.requestRender();
    }

    @Override
    public final void setBearing(float value) {
        bearing = value;
        JniBridge.setUserBearing(mapView.getViewId(), entityId, bearing);
        refresh();
    }

    @Override
    public final void setClickable(boolean clickable) {
        // Stored only on the Java side; no JniBridge call is made for clickability.
        this.clickable = clickable;
        refresh();
    }

    @Override
    public final void setDrawPosition(int position) {
        this.drawPosition = position;
        JniBridge.setUserDrawPosition(mapView.getViewId(), entityId, drawPosition);
        refresh();
    }

    @Override
    public final void setForce(boolean force) {
        this.force = force;
        JniBridge.setUserForce(mapView.getViewId(), entityId, this.force);
        refresh();
    }

    @Override
    public final void setIcons(List<Bitmap> icons) {
        // Old copies are recycled before the list is rebuilt. The new list must be complete before
        // the width, height and pixel arrays are built for setUserIcon.
        for (Bitmap bitmap : (ArrayList<Bitmap>) this.icons) {
            bitmap.recycle();
        }
        this.icons.clear();
        for (Bitmap bitmap : icons) {
            Bitmap temp = bitmap.copy(bitmap.getConfig(), true);
            this.icons.add(temp);
        }
        JniBridge.setUserIcon(mapView.getViewId(), entityId, getIconsWidth(), getIconsHeight(), getIcons());
        refresh();
    }

    @Override
    public final void setLabelTextInfos(List<LabelTextInfo> labelTextInfos) {
        // Keeps its own copy of the list, then sends the array form to the native side.
        this.labelTextInfos = new ArrayList(labelTextInfos);
        JniBridge.setUserText(mapView.getViewId(), entityId, getLabelTextInfoArray());
        refresh();
    }

    @Override
    public final void setPosition(LatLng position) {
        this.position = new LatLng(position.latitude, position.longitude);
        JniBridge.setUserPosition(mapView.getViewId(), entityId, this.position);
        refresh();

    }

    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        JniBridge.setUserVisible(mapView.getViewId(), entityId, this.visible);
        refresh();
    }

    @Override
    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        JniBridge.setUserZIndex(mapView.getViewId(), entityId, this.zIndex);
        refresh();
    }
}
