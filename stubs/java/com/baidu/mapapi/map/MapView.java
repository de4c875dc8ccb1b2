// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: the map view. The real one renders
// map tiles with a native engine; this one draws its BaiduMap's state plainly (background, the
// places of baidu/places.json as points of interest, the markers), pans on a drag, and reports a
// tap to the map's OnMapClickListener (posted on the main looper): onMapPoiClick when the tap is
// within 24 dp of a place, else onMapClick with the tapped point (the view's centre is the map
// status target).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.Places;

/**
 * Only a one-finger drag pans and a tap clicks. Pinch and double-tap do not zoom as they do in the
 * real view.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final float density;
    private boolean zoomControls = true;
    private boolean resumed;
    private boolean destroyed;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
        invalidate();
    }

    /**
     * onResume and onPause only set a flag that nothing reads, whereas the real view resumes and
     * pauses its rendering here.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        resumed = false;
        map.clickListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed) {
            return;
        }
        int background = map.mapType == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(60, 80, 60)
                : map.mapType == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(245, 241, 232);
        canvas.drawColor(background);
        if (map.mapType != BaiduMap.MAP_TYPE_NONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(11 * density);
            for (Places.Place place : Places.all()) {
                float[] p = map.toScreen(place.position);
                if (p[0] < -50 || p[1] < -50 || p[0] > getWidth() + 50 || p[1] > getHeight() + 50) {
                    continue;
                }
                paint.setColor(Color.rgb(90, 120, 200));
                canvas.drawCircle(p[0], p[1], 4 * density, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(place.name, p[0] + 6 * density, p[1] + 4 * density, paint);
            }
        }
        for (Marker marker : map.markers()) {
            float[] p = map.toScreen(marker.position);
            Bitmap icon = marker.icon != null ? icon(marker.icon.resourceId) : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 8 * density, paint);
            }
        }
        // The controls are only drawn. A tap on them reaches tap() like any other tap, whereas the
        // real buttons zoom in and out.
        if (zoomControls) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(18 * density);
            canvas.drawText("+", getWidth() - 24 * density, getHeight() - 40 * density, paint);
            canvas.drawText("-", getWidth() - 24 * density, getHeight() - 16 * density, paint);
        }
    }

    private Bitmap icon(int resourceId) {
        Bitmap bitmap = icons.get(resourceId);
        if (bitmap == null) {
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            } catch (RuntimeException e) {
                bitmap = null;
            }
            if (bitmap != null) {
                icons.put(resourceId, bitmap);
            }
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        float slop = 8 * density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    tap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void tap(float x, float y) {
        final BaiduMap.OnMapClickListener listener = map.clickListener;
        if (listener == null) {
            return;
        }
        Places.Place poi = null;
        if (map.mapType != BaiduMap.MAP_TYPE_NONE) {
            double best = 24 * density;
            for (Places.Place place : Places.all()) {
                float[] p = map.toScreen(place.position);
                double d = Math.hypot(p[0] - x, p[1] - y);
                if (d <= best) {
                    best = d;
                    poi = place;
                }
            }
        }
        if (poi != null) {
            final MapPoi mapPoi = new MapPoi(poi.position);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapPoiClick(mapPoi);
                }
            });
        } else {
            final LatLng point = map.fromScreen(x, y);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapClick(point);
                }
            });
        }
    }
}
