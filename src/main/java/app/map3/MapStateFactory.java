package app.map3;

import com.mapbox.mapboxsdk.maps.o_2;

import im.Function0;

import jm.Lambda;

import r2.LayoutDirection;

public final class MapStateFactory extends Lambda<DigitUtilsKt> implements Function0<DigitUtilsKt> {

    @Override
    public final DigitUtilsKt invoke() {
        // Every call builds a new DigitUtilsKt from the captured map, listener, style URL and
        // layout direction, so two calls give two separate instances.
        return new DigitUtilsKt(map, listener, styleUrl, layoutDirection);
    }

    public final o_2 map;
    public final CameraPositionState listener;
    public final String styleUrl;
    public final LayoutDirection layoutDirection;

    public MapStateFactory(o_2 map, CameraPositionState listener, String styleUrl, LayoutDirection layoutDirection) {
        super(0);
        this.map = map;
        this.listener = listener;
        this.styleUrl = styleUrl;
        this.layoutDirection = layoutDirection;
    }
}
