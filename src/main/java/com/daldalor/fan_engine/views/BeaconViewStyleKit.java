package com.daldalor.fan_engine.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Stack;

/**
 * Every drawing call reuses the static Paint, Path and RectF objects below. Calls must therefore
 * run on one thread at a time, or one call's paths and paint can be overwritten mid-draw by
 * another.
 */
public class BeaconViewStyleKit {

    //region Canvas Drawings

    //region Cache

    /**
     * Nested class to cache paths, frames and paint
     */
    private static class CacheForInStadiumIconCanvas {
        // Frames
        static private Paint paint = new Paint();

        static private RectF originalFrame = new RectF(0, 0, 45, 45);
        static private RectF resizedFrame = new RectF();

        static private RectF ellipse25Rect = new RectF();
        static private Path ellipse25Path = new Path();

        static private RectF shape84Rect = new RectF();
        static private Path shape84Path = new Path();
    }

    /**
     * Nested class to cache frames
     */
    private static class CacheForInStadiumIcon {
        // Frames
        static private RectF symbolRect = new RectF();
        static private RectF symbolTargetRect = new RectF();
    }

    //endregion

    /**
     * Draw InStadiumIcon Canvas
     * @param context The canvas
     * @param outlineColor The outline color
     * @param fillColor The fill color
     * @param lineColor The line color
     */
    private static void drawInStadiumIconCanvas (final Canvas context, final int outlineColor, final int fillColor, final int lineColor) {
        // The default frame equals originalFrame, so resizingBehaviorApply returns it unchanged
        // and the scale is 1.
        drawInStadiumIconCanvas(context, new RectF(0, 0, 45, 45), ResizingBehavior.AspectFit, outlineColor, fillColor, lineColor);
    }

    /**
     * Draw InStadiumIcon Canvas
     * @param context The canvas
     * @param targetFrame The target frame
     * @param behavior The resizing behavior
     * @param outlineColor The outline color
     * @param fillColor The fill color
     * @param lineColor The line color
     */
    private static void drawInStadiumIconCanvas (final Canvas context, final RectF targetFrame, final ResizingBehavior behavior, final int outlineColor, final int fillColor, final int lineColor) {
        // Get cache paint
        final Paint paint = CacheForInStadiumIconCanvas.paint;

        // Paired with the final restore, so the translate and scale never leak to the caller's
        // canvas.
        context.save();

        // Resize the frame
        final RectF resizedFrame = CacheForInStadiumIconCanvas.resizedFrame;
        resizingBehaviorApply(behavior, CacheForInStadiumIconCanvas.originalFrame, targetFrame, resizedFrame);

        context.translate(resizedFrame.left, resizedFrame.top);
        // Stroke widths scale with the canvas. For example, a 90x90 Stretch target gives a scale
        // of 2, and the 3-unit outline becomes 6 pixels.
        context.scale(resizedFrame.width()/45.f, resizedFrame.height()/45.f);

        // Ellipse 25
        final RectF ellipse25Rect = CacheForInStadiumIconCanvas.ellipse25Rect;
        ellipse25Rect.set(2.f, 2.f, 43.37f, 43.37f);
        final Path ellipse25Path = CacheForInStadiumIconCanvas.ellipse25Path;
        // The path is cached across calls, so without this reset each draw would append another
        // copy of the circle.
        ellipse25Path.reset();

        // A circle of four cubic curves centred at (22.69, 22.69). The 2-unit inset keeps the
        // 3-wide stroke inside the frame: 2 - 1.5 = 0.5 and 43.37 + 1.5 = 44.87, both within
        // 0..45.
        ellipse25Path.moveTo(22.69f, 2.f);
        ellipse25Path.cubicTo(34.11f, 2.f, 43.37f, 11.26f, 43.37f, 22.69f);
        ellipse25Path.cubicTo(43.37f, 34.11f, 34.11f, 43.37f, 22.69f, 43.37f);
        ellipse25Path.cubicTo(11.26f, 43.37f, 2.f, 34.11f, 2.f, 22.69f);
        ellipse25Path.cubicTo(2.f, 11.26f, 11.26f, 2.f, 22.69f, 2.f);
        ellipse25Path.close();

        // Stroke
        paint.reset();
        // setFlags replaces every flag, leaving only anti-aliasing after the reset.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3.f);
        paint.setStrokeMiter(100.f);

        context.save();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(outlineColor);
        context.drawPath(ellipse25Path, paint);

        context.restore();

        // Shape 84
        final RectF shape84Rect = CacheForInStadiumIconCanvas.shape84Rect;
        shape84Rect.set(7.92f, 10.84f, 37.45f, 34.53f);
        final Path shape84Path = CacheForInStadiumIconCanvas.shape84Path;
        shape84Path.reset();

        // Seven closed subpaths in one path: a centre dot, then three arc bands on each side. Each
        // band is a thin closed outline, so one fill and one stroke draw them all.
        shape84Path.moveTo(25.11f, 22.75f);
        shape84Path.cubicTo(25.11f, 24.08f, 24.02f, 25.18f, 22.69f, 25.18f);
        shape84Path.cubicTo(21.36f, 25.18f, 20.27f, 24.08f, 20.27f, 22.75f);
        shape84Path.cubicTo(20.27f, 21.43f, 21.36f, 20.32f, 22.69f, 20.32f);
        shape84Path.cubicTo(24.02f, 20.32f, 25.11f, 21.38f, 25.11f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(12.25f, 22.75f);
        shape84Path.cubicTo(12.25f, 19.29f, 13.96f, 16.26f, 16.62f, 14.4f);
        shape84Path.lineTo(16.16f, 13.81f);
        shape84Path.cubicTo(13.33f, 15.8f, 11.53f, 19.1f, 11.53f, 22.82f);
        shape84Path.cubicTo(11.53f, 26.47f, 13.3f, 29.7f, 16.06f, 31.73f);
        shape84Path.lineTo(16.52f, 31.14f);
        shape84Path.cubicTo(13.93f, 29.15f, 12.25f, 26.18f, 12.25f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(33.84f, 22.75f);
        shape84Path.cubicTo(33.84f, 19.1f, 32.04f, 15.8f, 29.22f, 13.81f);
        shape84Path.lineTo(28.79f, 14.4f);
        shape84Path.cubicTo(31.38f, 16.26f, 33.12f, 19.33f, 33.12f, 22.75f);
        shape84Path.cubicTo(33.12f, 26.15f, 31.45f, 29.11f, 28.92f, 31.04f);
        shape84Path.lineTo(29.38f, 31.63f);
        shape84Path.cubicTo(32.07f, 29.6f, 33.84f, 26.37f, 33.84f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(36.73f, 22.75f);
        shape84Path.cubicTo(36.73f, 27.29f, 34.5f, 31.37f, 31.09f, 33.91f);
        shape84Path.lineTo(31.55f, 34.5f);
        shape84Path.cubicTo(35.09f, 31.79f, 37.45f, 27.52f, 37.45f, 22.72f);
        shape84Path.cubicTo(37.45f, 17.83f, 35.03f, 13.52f, 31.35f, 10.88f);
        shape84Path.lineTo(30.89f, 11.43f);
        shape84Path.cubicTo(34.47f, 13.98f, 36.73f, 18.09f, 36.73f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(8.64f, 22.75f);
        shape84Path.cubicTo(8.64f, 18.12f, 10.97f, 13.98f, 14.45f, 11.43f);
        shape84Path.lineTo(13.99f, 10.84f);
        shape84Path.cubicTo(10.32f, 13.55f, 7.92f, 17.86f, 7.92f, 22.75f);
        shape84Path.cubicTo(7.92f, 27.58f, 10.28f, 31.86f, 13.93f, 34.53f);
        shape84Path.lineTo(14.39f, 33.94f);
        shape84Path.cubicTo(10.87f, 31.4f, 8.64f, 27.35f, 8.64f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(15.83f, 22.75f);
        shape84Path.cubicTo(15.83f, 20.47f, 16.98f, 18.45f, 18.75f, 17.24f);
        shape84Path.lineTo(18.29f, 16.65f);
        shape84Path.cubicTo(16.35f, 18.02f, 15.07f, 20.24f, 15.07f, 22.72f);
        shape84Path.cubicTo(15.07f, 25.17f, 16.32f, 27.39f, 18.13f, 28.76f);
        shape84Path.lineTo(18.59f, 28.17f);
        shape84Path.cubicTo(16.91f, 26.9f, 15.83f, 24.94f, 15.83f, 22.75f);
        shape84Path.close();

        shape84Path.moveTo(30.27f, 22.75f);
        shape84Path.cubicTo(30.27f, 20.27f, 28.99f, 18.05f, 27.12f, 16.68f);
        shape84Path.lineTo(26.66f, 17.27f);
        shape84Path.cubicTo(28.36f, 18.51f, 29.51f, 20.5f, 29.51f, 22.75f);
        shape84Path.cubicTo(29.51f, 24.97f, 28.43f, 26.93f, 26.82f, 28.14f);
        shape84Path.lineTo(27.25f, 28.72f);
        shape84Path.cubicTo(29.05f, 27.29f, 30.27f, 25.2f, 30.27f, 22.75f);
        shape84Path.close();

        // Fill
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The fill comes first, then the same path is stroked 1 unit wide. The line straddles the
        // band edges by 0.5 and sits on top of the fill.
        context.drawPath(shape84Path, paint);

        // Stroke
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1.f);
        paint.setStrokeMiter(100.f);

        context.save();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        context.drawPath(shape84Path, paint);

        context.restore();

        context.restore();
    }

    //endregion

    //region InStadiumIcon

    /**
     * Draw InStadiumIcon
     * @param context The canvas
     * @param outlineColor The UI outline color
     * @param fillColor The UI fill color
     * @param lineColor The UI line color
     * @param resizingWidth The resizing width
     * @param resizingHeight The resizing height
     */
    public static void drawInStadiumIcon(final Canvas context, final int outlineColor, final int fillColor, final int lineColor, final float resizingWidth, final float resizingHeight) {
        final Stack<Matrix> transformStack = new Stack<>();

        // Create the initial matrix
        transformStack.push(new Matrix());

        context.save();

        // resizingWidth and resizingHeight are scale factors, not pixel sizes. A value of 2 draws
        // the 45-unit symbol 90 pixels wide.
        context.scale(resizingWidth, resizingHeight);
        transformStack.peek().postScale(resizingWidth, resizingHeight);

        final RectF symbolRect = CacheForInStadiumIcon.symbolRect;
        symbolRect.set(0, 0, 45, 45);

        context.save();
        // The clip is in the scaled space, so it cuts off anything outside the scaled 45x45 symbol
        // box.
        context.clipRect(symbolRect);
        context.translate(symbolRect.left, symbolRect.top);

        final RectF symbolTargetRect = CacheForInStadiumIcon.symbolTargetRect;
        symbolTargetRect.set(0, 0, symbolRect.width(), symbolRect.height());
        drawInStadiumIconCanvas(context, symbolTargetRect, BeaconViewStyleKit.ResizingBehavior.Stretch, outlineColor, fillColor, lineColor);
        context.restore();

        context.restore();
    }

    //endregion

    //region  InStadiumIconTapped

    /**
     * Nested class to cache paths, frames and paint
     */
    private static class CacheForInStadiumIconTapped {
        // Frames
        static private Paint paint = new Paint();
        static private RectF group = new RectF();
        static private RectF ovalRect = new RectF();
        static private Path ovalPath = new Path();

        static private RectF symbolRect = new RectF();
        static private RectF symbolTargetRect = new RectF();
    }

    /**
     * Draw InStadiumIconTapped
     * @param context The canvas
     * @param outlineColor The UI outline color
     * @param fillColor The UI fill color
     * @param lineColor The UI line color
     * @param rect The rect
     * @param backgroundColor The background color
     */
    public static void drawInStadiumIconTapped(final Canvas context, RectF rect, final int outlineColor, final int fillColor, final int lineColor, final int backgroundColor) {

        // Get cache paint
        final Paint paint = CacheForInStadiumIconTapped.paint;

        // Group
        final RectF group = CacheForInStadiumIconTapped.group;
        // Copies the values into the cached rect; the caller's rect is never modified.
        group.set(rect.left, rect.top, rect.right, rect.bottom);

        // Oval
        final RectF ovalRect = CacheForInStadiumIconTapped.ovalRect;
        // Only width and height are rounded to whole units, not left or top. For example, a width
        // of 44.6 becomes an oval 45 wide.
        ovalRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f) , group.top + (float) Math.floor(group.height() + 0.5f));
        final Path ovalPath = CacheForInStadiumIconTapped.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);

        // Fill
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        context.drawPath(ovalPath, paint);

        final RectF symbolRect = CacheForInStadiumIconTapped.symbolRect;
        // Insets the symbol by 1/45 on each side. For a 45x45 rect, floor(0.9999 + 0.5) = 1 and
        // floor(44.0001 + 0.5) = 44, so the symbol spans 1..44 (43x43) over the 45-wide
        // background.
        symbolRect.set(group.left + (float) Math.floor(group.width() * 0.02222f + 0.5f), group.top + (float) Math.floor(group.height() * 0.02222f + 0.5f),
                group.left + (float) Math.floor(group.width() * 0.97778f + 0.5f), group.top + (float) Math.floor(group.height() * 0.97778f + 0.5f));

        context.save();
        context.clipRect(symbolRect);
        context.translate(symbolRect.left, symbolRect.top);

        final RectF symbolTargetRect = CacheForInStadiumIconTapped.symbolTargetRect;
        symbolTargetRect.set(0, 0, symbolRect.width(), symbolRect.height());
        // Stretch fits the 45-unit design to symbolRect on each axis separately, so a non-square
        // rect distorts the symbol.
        drawInStadiumIconCanvas(context, symbolTargetRect, BeaconViewStyleKit.ResizingBehavior.Stretch, outlineColor, fillColor, lineColor);
        context.restore();
    }

    //endregion

    //region Canvas Images

    /**
     * Draw InStadiumIcon Image
     * @param outlineColor The outline color
     * @param fillColor The fill color
     * @param lineColor The line color
     * @param resizingWidth The resizing width
     * @param resizingHeight The resizing height
     * @return The InStadiumIcon bitmap image
     */
    public static Bitmap imageOfInStadiumIcon(final int outlineColor, final int fillColor, final int lineColor, final float resizingWidth, final float resizingHeight) {
        // The bitmap is sized to the scaled 45x45 symbol: a factor of 2 gives a 90x90 icon.
        final Bitmap imageBitmap = Bitmap.createBitmap(Math.round(45 * resizingWidth), Math.round(45 * resizingHeight), Bitmap.Config.ARGB_8888);
        final Canvas imageContext = new Canvas(imageBitmap);

        drawInStadiumIcon(imageContext, outlineColor, fillColor, lineColor, resizingWidth, resizingHeight);

        return imageBitmap;
    }

    /**
     * Draw InStadiumIconTapped Image
     * @param size The size
     * @param outlineColor The outline color
     * @param fillColor The fill color
     * @param lineColor The line color
     * @param backgroundColor The background color
     * @return The InStadiumIconTapped bitmap image
     */
    public static Bitmap imageOfInStadiumIconTapped(final PointF size, final int outlineColor, final int fillColor, final int lineColor, final int backgroundColor) {
        // The size is truncated to int. Any dimension that truncates to 0 or less (e.g. 0.9) makes
        // createBitmap throw IllegalArgumentException.
        final Bitmap imageBitmap = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        final Canvas imageContext = new Canvas(imageBitmap);

        drawInStadiumIconTapped(imageContext, new RectF(0,0,size.x,size.y), outlineColor, fillColor, lineColor, backgroundColor);

        return imageBitmap;
    }

    //endregion

    //region resizingBehaviorApply

    public enum ResizingBehavior
    {
        AspectFit, AspectFill, Stretch, Center
    }

    /**
     * Resizing behavior apply
     * @param behavior The behavior
     * @param rect The rect
     * @param target The target
     * @param result The result
     */
    public static void resizingBehaviorApply(final ResizingBehavior behavior, final RectF rect, final RectF target, RectF result) {
        // rect must not be null. A null target makes equals return false, then the null check
        // returns rect unchanged.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // abs keeps the ratios positive for inverted targets. A zero-width or zero-height rect
        // makes them infinite or NaN.
        final float widthRatio = Math.abs(target.width() / rect.width());
        final float heightRatio = Math.abs(target.height() / rect.height());

        float scaleRatio = 0.0f;

        switch (behavior) {
            case AspectFit: {
                // Example: rect 45x45 and target 90x60 give ratios 2 and 1.333. AspectFit uses
                // 1.333, producing 60x60 centred at (45, 30), which is (15, 0, 75, 60).
                scaleRatio = Math.min(widthRatio, heightRatio);
                break;
            }
            case AspectFill: {
                // Example from above: AspectFill uses 2, producing 90x90 at (0, -15, 90, 75),
                // which overflows the target vertically.
                scaleRatio = Math.max(widthRatio, heightRatio);
                break;
            }
            case Center: {
                // Keeps rect's own size and only moves it to the target's centre.
                scaleRatio = 1.0f;
                break;
            }
            case Stretch: {
                // Do nothing
                break;
            }
        }

        final float scaledWidth = Math.abs(rect.width() * scaleRatio);
        final float scaledHeight = Math.abs(rect.height() * scaleRatio);

        // Every non-Stretch result is centred on the target's centre.
        result.set(
                target.centerX() - scaledWidth / 2.f,
                target.centerY() - scaledHeight / 2.f,
                target.centerX() + scaledWidth / 2.f,
                target.centerY() + scaledHeight / 2.f
        );
    }

    //endregion
}
