package app.map3;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.LayoutDirection;

public final class MapStateFactory extends Lambda<MapPropertiesNode> implements Function0<MapPropertiesNode> {

    @Override
    public final MapPropertiesNode invoke() {
        // Every call builds a new MapPropertiesNode from the captured map, listener, style URL and
        // layout direction, so two calls give two separate instances.
        return new MapPropertiesNode(map, listener, styleUrl, layoutDirection);
    }

    public final MapboxMap map;
    public final CameraPositionState listener;
    public final String styleUrl;
    public final LayoutDirection layoutDirection;

    public MapStateFactory(MapboxMap map, CameraPositionState listener, String styleUrl, LayoutDirection layoutDirection) {
        super(0);
        this.map = map;
        this.listener = listener;
        this.styleUrl = styleUrl;
        this.layoutDirection = layoutDirection;
    }
}
