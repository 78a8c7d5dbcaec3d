/*
 * Shows the floors of the indoor buildings in view as a checkable list and maps a floor label back
 * to its layer code. update() stores the parallel floorCodes and layerCodes arrays and the
 * building info, then posts a LevelUpdater to the parent MapView, which rebuilds the labels, sizes
 * the list to at most 500 pixels and checks the row of the selected layer. A floor code is the
 * floor number times ten, minus 5 for a mezzanine, negated for a basement, or 9999 for the roof;
 * layerForFloor parses a label into such a code and run() turns a code back into a label.
 */
package com.bratetor.android.zms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bratetor.android.zms.maps.model.IndoorBuilding;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * floorCodes[i] and layerCodes[i] describe the same floor; both start empty so layoutPicker and
 * layerForFloor work before the first update().
 */
class IndoorLevelPicker extends ListView {
    private ArrayAdapter<String> adapter;
    private BuildingInfo[] buildings;
    private int selectedLayer;
    private int[] floorCodes = new int[0];
    private int[] layerCodes = new int[0];
    /**
     * Last layer given by update() or matched by layerForFloor; returned unchanged when a label
     * matches no floor.
     */
    private int displayLayer = 0;
    /**
     * Holds the seqNo of each building that reported isWithin on the last enabled update; cleared
     * when update() is called disabled.
     */
    private ArrayList seqNos = new ArrayList();

    public IndoorLevelPicker(Context context) {
        super(context);
        this.selectedLayer = 0;
        initAdapter(context);
    }

    // Parses a floor label such as "B1F", "M2F" or "RF" and returns the matching layer code.
    public final int layerForFloor(String floorName) {
        int floorCode;
        // Every F is removed and the remaining letters are only tested for presence, so their
        // order in the label does not matter.
        String name = floorName.replace("F", "");
        int roofIndex = name.indexOf(82);
        int basementIndex = name.indexOf(66);
        boolean mezzanine = name.indexOf(77) != -1;
        // A roof hit wins over any number. Otherwise B and M are removed and the rest parsed,
        // which throws NumberFormatException if anything else remains: "M2" gives 2*10-5 = 15,
        // "B1" gives -10.
        if (roofIndex != -1) {
            floorCode = 9999;
        } else {
            floorCode = Integer.valueOf(name.replace("B", "").replace("M", "")).intValue() * 10;
            if (mezzanine) {
                floorCode -= 5;
            }
            if (basementIndex != -1) {
                floorCode *= -1;
            }
        }
        // Linear search of the parallel arrays; the first equal floor code wins and also becomes
        // displayLayer.
        for (int i = 0; i < this.floorCodes.length; i++) {
            if (this.floorCodes[i] == floorCode) {
                this.displayLayer = this.layerCodes[i];
                return this.displayLayer;
            }
        }
        return this.displayLayer;
    }

    /**
     * Detaches the adapter before clearing it and leaves it null; initAdapter has to run again
     * before a LevelUpdater, which calls adapter.clear().
     */
    public final void clearAdapter() {
        setAdapter(null);
        if (this.adapter != null) {
            this.adapter.clear();
            this.adapter = null;
        }
    }

    public final void initAdapter(Context context) {
        this.adapter = new ArrayAdapter<>(context, R.layout.list_item, R.id.list_item_text);
        setAdapter(this.adapter);
    }

    /**
     * With margins the list wraps its content at the given gravity; without them it gets a fixed
     * 100x500 size, gravity 19 and a 10 pixel left margin. The offsets are added to the margins in
     * both cases.
     */
    public final void layoutPicker(int gravity, Margins margins, boolean enabled, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom) {
        if (enabled) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            if (margins != null) {
                layoutParams.gravity = gravity;
                layoutParams.setMargins(margins.left, margins.top, margins.right, margins.bottom);
            } else {
                layoutParams = new FrameLayout.LayoutParams(100, 500);
                layoutParams.gravity = 19;
                layoutParams.setMargins(10, 0, 0, 0);
            }
            layoutParams.setMargins(layoutParams.leftMargin + offsetLeft, layoutParams.topMargin + offsetTop, layoutParams.rightMargin + offsetRight, layoutParams.bottomMargin + offsetBottom);
            setLayoutParams(layoutParams);
            // Made VISIBLE and raised above its siblings only when floor data exist; otherwise,
            // and whenever disabled, it is set INVISIBLE.
            if (this.floorCodes.length > 0) {
                setVisibility(0);
                bringToFront();
                return;
            } else {
                setVisibility(4);
                return;
            }
        }
        setVisibility(4);
    }

    /**
     * Carries the arrays and selected layer captured by update() and applies them when the posted
     * task runs.
     */
    public final class LevelUpdater implements Runnable {
        private int[] floorCodes;
        private int[] layerCodes;
        private ListView listView;
        private int selectedLayer;

        public LevelUpdater(int[] floorCodes, int[] layerCodes, int selectedLayer, ArrayList buildings, ArrayList indices, ListView listView) {
            this.floorCodes = floorCodes;
            this.layerCodes = layerCodes;
            this.selectedLayer = selectedLayer;
            this.listView = listView;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // No floors: selection resets to 0 and the list is hidden, with the old rows left in
            // the adapter.
            if (this.floorCodes == null || this.floorCodes.length <= 0) {
                IndoorLevelPicker.this.selectedLayer = 0;
                IndoorLevelPicker.this.setVisibility(4);
                return;
            }
            IndoorLevelPicker.this.adapter.clear();
            int checkedPosition = -1;
            int length = this.floorCodes.length;
            for (int i = 0; i < length; i++) {
                int floorCode = this.floorCodes[i];
                String label;
                // Code to label: 9999 is R; otherwise number is |code/10|, raised by one with an M
                // prefix for a nonzero remainder, then B added when negative. So 15 gives M2F, -10
                // gives B1F and -15 gives MB2F, which layerForFloor parses back to -15.
                if (floorCode == 9999) {
                    label = "R";
                } else {
                    int number = Math.abs(floorCode / 10);
                    String prefix;
                    if (Math.abs(floorCode % 10) > 0) {
                        number++;
                        prefix = "M";
                    } else {
                        prefix = "";
                    }
                    if (floorCode < 0) {
                        prefix = prefix + "B";
                    }
                    label = prefix + String.valueOf(number);
                }
                String str = label + "F";
                IndoorLevelPicker.this.adapter.add(str);
                // checkedPosition stays -1 when no layer code equals the selected layer.
                if (this.selectedLayer == this.layerCodes[i]) {
                    checkedPosition = i;
                }
            }
            // Measures the first row with UNSPECIFIED specs for its natural height; the list is
            // that height times the row count, capped at 500, so 48-pixel rows and 12 floors give
            // 576, cut to 500.
            View view = IndoorLevelPicker.this.adapter.getView(0, null, this.listView);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int measuredHeight = view.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = this.listView.getLayoutParams();
            layoutParams.height = measuredHeight * length;
            if (layoutParams.height > 500) {
                layoutParams.height = 500;
            }
            this.listView.setLayoutParams(layoutParams);
            IndoorLevelPicker.this.setItemChecked(checkedPosition, true);
            if (IndoorLevelPicker.this.selectedLayer != this.selectedLayer) {
                IndoorLevelPicker.this.selectedLayer = this.selectedLayer;
            }
            // Only an INVISIBLE picker is shown again; one in any other hidden state stays hidden.
            if (IndoorLevelPicker.this.getVisibility() == 4) {
                IndoorLevelPicker.this.setVisibility(0);
                IndoorLevelPicker.this.bringToFront();
            }
        }
    }

    /**
     * The picker has to be a direct child of a MapView, since getParent() is cast to one. Fields
     * are replaced before the enabled check, so a disabled call still changes what layerForFloor
     * and layoutPicker see.
     */
    public final void update(int[] layers, int[] floors, int displayLayer, boolean enabled, BuildingInfo[] buildingInfos) {
        String.format("layer[%d], floor[%d], dispLayer=%d, enabled=%b", Integer.valueOf(layers.length), Integer.valueOf(floors.length), Integer.valueOf(displayLayer), Boolean.valueOf(enabled));
        MapView mapView = (MapView) getParent();
        this.floorCodes = floors;
        this.layerCodes = layers;
        this.buildings = buildingInfos;
        this.displayLayer = displayLayer;
        // Disabled: forgets the building seqNos and posts nothing, leaving the list as it was.
        if (!enabled) {
            this.seqNos.clear();
            return;
        }
        ArrayList indexList = new ArrayList();
        ArrayList seqNoList = new ArrayList();
        ArrayList buildingList = new ArrayList();
        int length = this.buildings.length;
        // Each building gets the map view and an IndoorBuilding wrapper; only those reporting
        // isWithin add their index and seqNo.
        for (int i = 0; i < length; i++) {
            this.buildings[i].setMapView(mapView);
            buildingList.add(new IndoorBuilding(this.buildings[i]));
            if (this.buildings[i].isWithin()) {
                indexList.add(Integer.valueOf(i));
                seqNoList.add(Long.valueOf(this.buildings[i].getSeqNo()));
            }
        }
        if (seqNoList.size() > 0 && this.seqNos.size() == seqNoList.size()) {
            Iterator it = seqNoList.iterator();
            while (it.hasNext()) {
                Long seqNo = (Long) it.next();
                seqNo.longValue();
                if (!this.seqNos.contains(seqNo)) {
                    break;
                }
            }
        }
        // The new seqNos replace the old ones, and the list itself is changed only by the posted
        // runnable, not during this call.
        this.seqNos = seqNoList;
        mapView.post(new LevelUpdater(this.floorCodes, this.layerCodes, this.displayLayer, buildingList, indexList, this));
    }

    /**
     * Same setup as the one-argument constructor; each instance creates its own adapter.
     */
    public IndoorLevelPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.selectedLayer = 0;
        initAdapter(context);
    }

    public IndoorLevelPicker(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.selectedLayer = 0;
        initAdapter(context);
    }
}
