/*
 * androidx Fragment counterpart of the platform map fragment. Options come from a "MapOptions"
 * argument or from layout attributes; onCreateView builds the MapView, sizes it to fill its
 * parent, and lifecycle calls are then relayed to that view. getMapAsync stores its callback, so
 * the view receives it whether the view already exists or is created afterwards. Both
 * onDestroyView and onDestroy destroy the view if it is still present and clear the reference.
 */
package com.bratetor.android.zms.maps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    /**
     * Starting options, replaced by inflation attributes or by arguments.
     */
    private ZDCMapOptions options = new ZDCMapOptions();
    private MapView mapView;
    private OnMapReadyCallback readyCallback;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    @Deprecated
    public void onInflate(Activity activity, AttributeSet attributeSet, Bundle savedInstanceState) {
        super.onInflate(activity, attributeSet, savedInstanceState);
        // Deprecated-path twin of the Context overload; reads the options from the layout
        // attributes.
        options = ZDCMapOptions.createFromAttributes(activity, attributeSet);
    }

    public static SupportMapFragment newInstance(ZDCMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle args = new Bundle();
        // This key must match the one read in setArguments and onCreateView.
        args.putParcelable("MapOptions", options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onInflate(Context context, AttributeSet attributeSet, Bundle savedInstanceState) {
        super.onInflate(context, attributeSet, savedInstanceState);
        // Reads the options from the layout attributes when the fragment comes from XML.
        options = ZDCMapOptions.createFromAttributes(context, attributeSet);
    }

    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        // Kept so that onCreateView can register the callback on a view built later.
        this.readyCallback = onMapReadyCallback;
        if (mapView != null) {
            mapView.getMapAsync(onMapReadyCallback);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup $parent, Bundle savedInstanceState) {
        // Options from arguments take priority over those read at inflation.
        if (this.getArguments() != null) {
            Bundle args = this.getArguments();
            ZDCMapOptions myParam = args.getParcelable("MapOptions");
            if (myParam != null) {
                options = myParam;
            }
        }
        mapView = new MapView(this.getActivity(), options);
        // MATCH_PARENT on both axes makes the map fill its container.
        mapView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mapView.onCreate(savedInstanceState);
        if (readyCallback != null) {
            mapView.getMapAsync(readyCallback);
        }
        return mapView;
    }

    @Override
    public void onDestroy() {
        // mapView is cleared in onDestroyView or here, so later lifecycle calls on this fragment would hit null.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Destroying the view here means onDestroy normally finds the field already null.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        // Pause reaches the view before the fragment, and resume reaches it after.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the map view write its own state into the outgoing bundle.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Options are taken from the arguments as soon as they are set, before any view exists.
        if (args != null) {
            ZDCMapOptions myParam = args.getParcelable("MapOptions");
            if (myParam != null) {
                options = myParam;
            }
        }
    }
}
