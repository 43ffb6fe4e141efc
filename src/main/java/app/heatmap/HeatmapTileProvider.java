/*
 * Renders map tiles that show the weighted points as one connected line, coloured by weight. The
 * constructor projects every point into world coordinates and records each point's projection on
 * the point itself. It also records the lowest, highest and average weights and the bounds of all
 * points. getTile skips tiles outside those bounds. Otherwise it draws each consecutive pair of
 * points as a segment: a solid colour when both ends have the same normalized weight, or a
 * gradient shader stretched from one end to the other. The bitmap is then returned as PNG bytes.
 */
package app.heatmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayOutputStream;
import java.util.List;

import com.google.maps.android.geometry.Point;

import com.google.maps.android.projection.SphericalMercatorProjection;

/**
 * Tile provider that draws the weighted points as a line whose colour follows the point weights.
 */

public class HeatmapTileProvider<T extends HeatmapTileProvider.WeightedPoint> implements TileProvider {
    /**
     * The list order is the drawing order: each point is joined to the one before it.
     */
    private final List<T> points;
    private final LatLngBounds bounds;
    /**
     * Screen density; it scales the tile edge, the stroke widths and the zoom factor used in
     * getTile.
     */
    private final float density;
    /**
     * Tile edge in pixels: density 2 gives 512.
     */
    private final int tileSize;
    /**
     * World coordinates span 0 to 256 on each axis; getTile multiplies them by 2^zoom times
     * density to reach pixels.
     */
    private final SphericalMercatorProjection projection;
    /**
     * True measures weights against the average weight; false spreads them between the lowest and
     * highest weight (see normalize).
     */
    private final boolean relativeScale;

    private int[] gradientColors;
    /**
     * The extremes and the average are filled once by extendBounds and then only read by
     * normalize.
     */
    private double minValue = Double.MAX_VALUE;
    private double maxValue = Double.MIN_VALUE;
    private double averageValue = 0;

    public HeatmapTileProvider(Context context, List<T> points, int[] gradientColors, boolean relativeScale) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.points = points;
        this.relativeScale = relativeScale;
        this.tileSize = (int) (256 * density);
        this.projection = new SphericalMercatorProjection(256.0);

        this.gradientColors = gradientColors;

        // points must hold at least one entry: LatLngBounds.Builder.build throws when nothing was
        // included.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        extendBounds(boundsBuilder);
        this.bounds = boundsBuilder.build();
    }

    /**
     * One pass over the points: stores each projection, tracks the weight extremes and their sum,
     * and grows the bounds. For example, weights 2, 4 and 6 give min 2, max 6 and average 4.
     */
    private void extendBounds(LatLngBounds.Builder boundsBuilder) {
        double total = 0;
        for (T point : points) {
            point.projected = projection.toPoint(point.location);

            final double pointValue = point.weight;
            minValue = Math.min(minValue, pointValue);
            maxValue = Math.max(maxValue, pointValue);
            total += pointValue;

            boundsBuilder.include(point.location);
        }
        averageValue = total / points.size();
    }

    /**
     * Pixel position inside one tile; drawPoints reuses two instances for every segment instead of
     * allocating per point.
     */
    private static class Point {
        double pixelX;
        double pixelY;

        /**
         * The world coordinate times the scale gives a pixel on the whole map; subtracting the
         * tile's origin makes it tile-local. For example, x 100, scale 4, tileX 1 and tileSize 256
         * give 400 - 256 = 144. Returns itself so the result can be used at once.
         */
        public Point projectInto(com.google.maps.android.geometry.Point point, float zoom, int tileX, int tileY, int tileSize) {
            this.pixelX = (point.x) * zoom - tileX * tileSize;
            this.pixelY = (point.y) * zoom - tileY * tileSize;
            return this;
        }
    }

    public static class WeightedPoint {
        final double weight;
        final LatLng location;
        /**
         * Written by the provider's constructor and read when drawing, so a point only has a
         * position after a provider has been built over it.
         */
        com.google.maps.android.geometry.Point projected;

        public WeightedPoint(double value, LatLng location) {
            this.weight = value;
            this.location = location;
        }
    }

    /**
     * Draws in tile-local pixels; segments that run past the tile edge are cut off by the bitmap.
     */
    private void drawPoints(Canvas canvas, Matrix matrix, Paint alphaPaint, Paint p, float scale, int tileX, int tileY) {
        WeightedPoint prev = null;
        WeightedPoint temp = null;
        final Point pointA = new Point();
        final Point pointB = new Point();
        // A single point has no segment, so it is drawn as a filled dot whose diameter is the
        // stroke width.
        if (this.points.size() == 1) {
            WeightedPoint tap = this.points.get(0);
            pointA.projectInto(tap.projected, scale, tileX, tileY, tileSize);
            float alpha = normalize(tap.weight);
            p.setStyle(Paint.Style.FILL);
            int color = interpolateColor(gradientColors, alpha);
            p.setColor(color);
            canvas.drawCircle((float) pointA.pixelX, (float) pointA.pixelY, p.getStrokeWidth() / 2, p);
            // Puts the paint back to the stroke style that getTile gave it.
            p.setStyle(Paint.Style.STROKE);
        } else {
            for (final T point : this.points) {
                // after a null entry, continue from the last point before it
                if (prev == null) {
                    prev = temp;
                }
                if (point != null && prev != null) {
                    //calculate the pixel coordinates of the points we want to draw
                    pointA.projectInto(prev.projected, scale, tileX, tileY, tileSize);
                    pointB.projectInto(point.projected, scale, tileX, tileY, tileSize);

                    final float alphaPrev = normalize(prev.weight);
                    final float alphaCurrent = normalize(point.weight);

                    drawSegment(canvas, matrix, alphaPaint, p, pointA, pointB, alphaPrev, alphaCurrent);
                }
                // temp keeps the point before the current one, so after a null entry prev can fall
                // back to it: for A, null, B, the loop skips the null entry and then draws A to B.
                temp = prev;

                // Previous coordinates is now current coordinates
                prev = point;
            }
        }
    }

    /**
     * Maps a weight to 0 to 1. In relative mode, an average of 10 turns a weight of 6 into 0.5,
     * and any weight of 12 or more into 1. Otherwise, min 2 and max 6 turn a weight of 4 into 0.5.
     * When all weights are equal the result is 0.
     */
    private float normalize(double value) {
        double result = 0;
        if (relativeScale) {
            result = Math.min(1, value / (1.2f * (averageValue)));
        } else if (maxValue > minValue) {
            result = (value - minValue) / (maxValue - minValue);
        }
        return (float) result;
    }

    private void drawSegment(Canvas canvas, Matrix matrix, Paint alphaPaint, Paint p, Point pointA, Point pointB, float alphaPrev, float alphaCurrent) {
        // Equal alphas need no gradient; this branch also keeps dScale below from dividing by
        // zero.
        if (alphaPrev == alphaCurrent) {
            drawSolidSegment(canvas, p, pointA, pointB, alphaPrev);
        } else {
            // compute rotation matrix
            float angle = (float) Math.toDegrees(Math.atan2(pointB.pixelY - pointA.pixelY, pointB.pixelX - pointA.pixelX));
            // The matrix is shared by all segments, so the previous segment's mapping must be
            // cleared first.
            matrix.reset();
            // 1. rotate it around pointA.x, pointA.y
            matrix.preRotate(angle, (float) pointA.pixelX, (float) pointA.pixelY);
            // 2. Translate it to pointA.x pointA.y
            matrix.preTranslate((float) pointA.pixelX, (float) pointA.pixelY);
            // 3. scale it by the length of the segment
            float d = (float) Math.sqrt(Math.pow(pointB.pixelX - pointA.pixelX, 2) + Math.pow(pointB.pixelY - pointA.pixelY, 2));
            // Pre-concatenated operations act on the gradient's coordinates in reverse call order:
            // shift, stretch, scale to the segment length, move to pointA, then rotate. Each
            // gradient position is therefore placed along the segment.
            matrix.preScale(d, d);

            // 4. stretch it so that the alpha range of the segment spans the whole segment
            float dScale = 1 / (alphaCurrent - alphaPrev);
            // For example, alphaPrev 0.2 and alphaCurrent 0.6 give 2.5, so gradient position 0.6
            // lands at (0.6 - 0.2) * 2.5 = 1 segment length, on pointB. When the weight falls
            // along the segment the value is negative, which still puts alphaPrev at pointA.
            matrix.preScale(dScale, dScale);

            // 5. Shift the gradient so that alphaPrev lies at the start of the segment
            matrix.preTranslate(-alphaPrev, 0);

            // Apply rotate, translate, scale to shader
            alphaPaint.getShader().setLocalMatrix(matrix);

            //draw the segment
            canvas.drawLine((float) pointA.pixelX, (float) pointA.pixelY,
                    (float) pointB.pixelX, (float) pointB.pixelY, alphaPaint);
        }
    }

    private void drawSolidSegment(Canvas canvas, Paint p,
                                  Point pointA, Point pointB, float alpha) {
        // Uses the same colour scale as the gradient shader, so solid and shaded segments match at
        // equal weights.
        int color = interpolateColor(gradientColors, alpha);
        p.setColor(color);
        canvas.drawLine((float) pointA.pixelX, (float) pointA.pixelY,
                (float) pointB.pixelX, (float) pointB.pixelY, p);

    }

    // Computes the color from gradient for a percentage value
    private static int interpolateColor(int[] gradientColors, float alpha) {
        // Each colour gets a tent weight that falls to zero one step away. With three colours,
        // alpha 0.75 gives position 1.5, so colours 1 and 2 are each mixed at half strength. Only
        // red, green and blue are mixed; the result is always opaque.
        float scaledPosition = alpha * (gradientColors.length - 1);
        int r, g, b;
        r = g = b = 0;
        for (int i = 0; i < gradientColors.length; i++) {
            float alphaEx = Math.max(1.0f - Math.abs(scaledPosition - i), 0.0f);
            r += (int) (Color.red(gradientColors[i]) * alphaEx);
            g += (int) (Color.green(gradientColors[i]) * alphaEx);
            b += (int) (Color.blue(gradientColors[i]) * alphaEx);
        }
        return Color.rgb(r, g, b);
    }

    private static boolean boundsIntersect(LatLngBounds A, LatLngBounds B) {
        // The two boxes overlap only if their latitude ranges overlap and their longitude ranges
        // overlap, comparing the corners as plain numbers.
        boolean latitude = (A.northeast.latitude >= B.southwest.latitude && A.southwest.latitude <= B.northeast.latitude),
                longitude = (A.northeast.longitude >= B.southwest.longitude && A.southwest.longitude <= B.northeast.longitude);

        return latitude && longitude;
    }

    private boolean isTileEmpty(int x, int y, float scale) {
        // Divides tile pixels by the scale to get world coordinates: at zoom 1, each tile covers
        // 128 of the 256 units. World y grows southward, so the top edge uses y and the bottom
        // edge uses y + 1.
        com.google.maps.android.geometry.Point upperRight = new com.google.maps.android.geometry.Point((x + 1) * tileSize / scale, tileSize * y / scale);
        com.google.maps.android.geometry.Point bottomLeft = new com.google.maps.android.geometry.Point(x * tileSize / scale, (y + 1) * tileSize / scale);

        LatLngBounds tileBounds = LatLngBounds.builder()
                .include(projection.toLatLng(upperRight))
                .include(projection.toLatLng(bottomLeft))
                .build();

        return !boundsIntersect(tileBounds, bounds);
    }


    /**
     * Gets the tile for a coordinate.
     *
     * @param x    x tile coordinate
     * @param y    y tile coordinate
     * @param zoom zoom level
     * @return the point tile if there is data for that tile, else the provider's empty tile.
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {
        // Pixels per world unit: zoom 3 at density 2 gives 16.
        final float scale = (float) (Math.pow(2, zoom) * density);
        double widthInPixels = tileSize;
        double heightInPixels = tileSize;

        // Without colours nothing can be drawn, and tiles that miss the points' bounds are skipped
        // before any bitmap is allocated.
        if (gradientColors == null || isTileEmpty(x, y, scale)) {
            return TileProvider.NO_TILE;
        }

        Bitmap transparentBitmap = Bitmap.createBitmap((int) widthInPixels, (int) heightInPixels,
                Bitmap.Config.ARGB_8888);

        Canvas tempCanvas = new Canvas(transparentBitmap);

        //Create the matrix that will be used for translate,rotate and scale the gradient shader
        Matrix matrix = new Matrix();

        // Create the paint we'll use to draw segments using the shader
        Paint alphaPaint = new Paint();
        alphaPaint.setStyle(Paint.Style.STROKE);
        // Both paints use a 2 dp stroke, which is also the dot diameter for a single point.
        alphaPaint.setStrokeWidth(2 * density);
        alphaPaint.setStrokeCap(Paint.Cap.ROUND);
        alphaPaint.setStrokeJoin(Paint.Join.ROUND);
        alphaPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Gradient shader over the configured colours, spread evenly from 0 to 1;
        // its local matrix is adjusted for every segment
        Shader mShader = new LinearGradient(0, 0, 1, 0, gradientColors, null, Shader.TileMode.CLAMP);
        alphaPaint.setShader(mShader);
        // Starts from the identity matrix; drawSegment replaces it for each gradient segment.
        alphaPaint.getShader().setLocalMatrix(matrix);

        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2 * density);
        p.setStrokeCap(Paint.Cap.BUTT);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);

        drawPoints(tempCanvas, matrix, alphaPaint, p, scale, x, y);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument does not change the output.
        transparentBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        // The tile size matches the bitmap, so the map shows it at 256 dp.
        return new Tile(tileSize, tileSize, stream.toByteArray());
    }
}
