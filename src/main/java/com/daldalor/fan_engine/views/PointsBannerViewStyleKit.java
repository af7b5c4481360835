/*
 * Draws a vector points banner, a round profile badge that embeds it, and two round flag and star
 * icons onto an Android Canvas. Drawing reuses static cached Paint, Path and RectF objects, and
 * every call resets them before use. Each framed drawing maps its design frame (107x156 for the
 * banner, 26x26 for the icons) into the caller's rectangle through resizingBehaviorApply, then
 * translates and scales the canvas so all later coordinates stay in design units. Shapes are
 * painted back to front inside nested save/restore pairs, clips and translucent layers, and each
 * method restores the canvas to the depth it found. The two image methods render the banner or the
 * badge into a new ARGB_8888 bitmap.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Stack;

/**
 * All members are static, and each nested cache class holds one shared set of objects per drawing.
 * Every call overwrites those paths, rects and paints, so two drawings must not run at the same
 * time on different threads.
 */
public class PointsBannerViewStyleKit {

    //region Cache declarations
    private static class GlobalCache {
        /**
         * SRC_IN keeps source pixels only where the destination already has alpha. The profile
         * badge uses it to tint its blurred shadow silhouette with the shadow color.
         */
        static PorterDuffXfermode blendModeSourceIn  = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
    private static class CacheForPointsBanner {
        /**
         * Shared by every banner shape; each shape calls reset() first, so no shader, color,
         * stroke or path effect carries over from the previous shape.
         */
        static Paint paint = new Paint();
        /**
         * Built lazily on the first banner draw from two fixed greys. Since those colors never
         * change, the first instance serves every later call.
         */
        static PaintCodeGradient gradient2 = null;
        /**
         * Design-space box of the banner. All banner coordinates below assume it, and the canvas
         * scale divides by the same 107 and 156.
         */
        static RectF originalFrame = new RectF(0,0,107,156);
        /**
         * Receives the rectangle that resizingBehaviorApply computes for the current draw.
         */
        static RectF resizedFrame = new RectF();
        static RectF group = new RectF();
        static Path clipPath = new Path();
        /// Rectangle Drawing
        static RectF rectangleRect = new RectF();
        static Path rectanglePath = new Path();
        static PaintCodeLinearGradient rectanglePathGradient = new PaintCodeLinearGradient();
        /// Rectangle 2 Drawing
        static RectF rectangle2Rect = new RectF();
        static Path rectangle2Path = new Path();
        static PaintCodeLinearGradient rectangle2PathGradient = new PaintCodeLinearGradient();
        static RectF group2 = new RectF();
        static Path clip4Path = new Path();
        static RectF group3 = new RectF();
        static Path clip2Path = new Path();
        static RectF rectangle3Rect = new RectF();
        static Path rectangle3Path = new Path();
        static RectF group4 = new RectF();
        static Path clip3Path = new Path();
        static RectF rectangle5Rect = new RectF();
        static Path rectangle5Path = new Path();
        static RectF group5 = new RectF();
        static Path clip5Path = new Path();
        static RectF bezier3Rect = new RectF();
        static Path bezier3Path = new Path();
        /**
         * Cached helper that supplies the dash effect for the inner border stroke.
         */
        static PaintCodeDashPathEffect bezier3PathDashEffect = new PaintCodeDashPathEffect();
        /// label2 Drawing
        static RectF label2Rect = new RectF();
        /**
         * Text paints are reset on each draw, so color, typeface and size come only from the
         * current call.
         */
        static android.text.TextPaint label2TextPaint = new android.text.TextPaint();
        static PaintCodeStaticLayout label2StaticLayout = new PaintCodeStaticLayout();
        /// label3 Drawing
        static RectF label3Rect = new RectF();
        static TextPaint label3TextPaint = new TextPaint();
        static PaintCodeStaticLayout label3StaticLayout = new PaintCodeStaticLayout();
    }
    private static class CacheForPointsProfileImage {
        static Paint paint = new Paint();
        static Paint shadowPaint = new Paint();
        /**
         * Returned by get() with the badge's shadow color and parameters; its dx, dy and color
         * fields drive the shadow pass.
         */
        static PaintCodeShadow shadow4 = new PaintCodeShadow();
        /// Oval Drawing
        static RectF ovalRect = new RectF();
        static Path ovalPath = new Path();
        /// Rectangle Drawing
        static RectF rectangleRect = new RectF();
        static Path rectanglePath = new Path();
        /// PointsBanner Drawing
        static RectF symbolRect = new RectF();
        /**
         * Target frame handed to drawPointsBanner inside the badge; it starts at the origin
         * because the canvas is already translated to symbolRect.
         */
        static RectF symbolTargetRect = new RectF();
    }
    private static class CacheForFlagIcon {
        static Paint paint = new Paint();
        /**
         * Design box for the flag icon; the scale step divides by these 26 units.
         */
        static RectF originalFrame = new RectF(0,0,26,26);
        static RectF resizedFrame = new RectF();
        /// Group 4 Drawing
        static RectF oval4Rect = new RectF();
        static Path oval4Path = new Path();
        /// Group 2 Drawing
        static RectF oval2Rect = new RectF();
        static Path oval2Path = new Path();
        /// Flag Drawing
        static RectF flagBezierRect = new RectF();
        static Path flagBezierPath = new Path();
    }
    private static class CacheForStarIcon {
        static Paint paint = new Paint();
        /**
         * Design box for the star icon, matching the flag icon's 26x26 layout.
         */
        static RectF originalFrame = new RectF(0,0,26,26);
        static RectF resizedFrame = new RectF();
        /// Group 4 Drawing
        static RectF oval4Rect = new RectF();
        static Path oval4Path = new Path();
        /// Group 2 Drawing
        static RectF oval2Rect = new RectF();
        static Path oval2Path = new Path();
        /// Star Drawing
        static RectF starRect = new RectF();
        static Path starPath = new Path();
    }
    //endregion

    //region Constants

    public enum ResizingBehavior {
        AspectFit, /// The content is proportionally resized to fit into the target rectangle.
        AspectFill, /// The content is proportionally resized to completely fill the target rectangle.
        Stretch, /// The content is stretched to match the entire target rectangle.
        Center /// The content is centered in the target rectangle, but it is NOT resized.

    }
    //endregion

    //region Drawing Methods
    public static void drawPointsBanner(@NonNull Canvas canvas, @NonNull Context context, @ColorInt int color, @ColorInt int textColor, @NonNull String points, @NonNull String challengePointsTxt) {
        // Uses the design frame itself as the target, so resizingBehaviorApply returns it
        // unchanged and the banner draws at 1:1 in the canvas's current units.
        PointsBannerViewStyleKit.drawPointsBanner(canvas, context, new RectF(0,0,107,156), PointsBannerViewStyleKit.ResizingBehavior.AspectFit, color, textColor, points, challengePointsTxt);
    }

    /**
     * Paints a gradient banner with a notched bottom, two faint diagonal stripes in the given
     * color, a dashed inner border, and two centered text lines. The top line shows points and the
     * larger lower line shows challengePointsTxt. All of it is fitted into targetFrame according
     * to resizing.
     */
    public static void drawPointsBanner(@NonNull Canvas canvas, @NonNull Context context, @NonNull RectF targetFrame, @NonNull ResizingBehavior resizing, @ColorInt int color, @ColorInt int textColor, @NonNull String points, @NonNull String challengePointsTxt) {
        Stack<Matrix> matrices = new Stack<Matrix>();
        matrices.push(new Matrix());

        //// Color Declarations
        @ColorInt int color2 = Color.argb(255, 235, 235, 235);
        @ColorInt int color3 = Color.argb(255, 173, 173, 173);

        //// Gradient Declarations
        if (CacheForPointsBanner.gradient2 == null) {
            // Stop 0 is the darker grey and stop 1 the lighter grey; the fill below runs from its
            // start point to its end point.
            CacheForPointsBanner.gradient2 = new PaintCodeGradient(new int[] {color3, color2}, new float[] {0, 1});
        }

        //// Resize to Target Frame
        canvas.save();
        // Example: a 214x312 target with AspectFit gives widthRatio 2 and heightRatio 2, so
        // resizedFrame is (0,0,214,312) and the canvas is scaled 2x in both axes.
        PointsBannerViewStyleKit.resizingBehaviorApply(resizing, CacheForPointsBanner.originalFrame, targetFrame, CacheForPointsBanner.resizedFrame);
        canvas.translate(CacheForPointsBanner.resizedFrame.left, CacheForPointsBanner.resizedFrame.top);
        // After this scale, every coordinate below is in 107x156 design units whatever the target
        // size.
        canvas.scale(CacheForPointsBanner.resizedFrame.width() / 107.0f, CacheForPointsBanner.resizedFrame.height() / 156.0f);

        // Group
        {
            CacheForPointsBanner.group.set(0.84f, 0, 106.05f, 155.07f);
            canvas.save();

            // Clip
            {
                // Outline of the banner: square top corners, and a bottom edge that rises from
                // both rounded corners to a notch near y 144 in the middle. Everything in this
                // group is confined to it.
                Path clipPath = CacheForPointsBanner.clipPath;
                clipPath.reset();
                clipPath.moveTo(0.84f, 0);
                clipPath.lineTo(26.69f, 0);
                clipPath.lineTo(106.05f, 0);
                clipPath.lineTo(106.05f, 152.37f);
                clipPath.cubicTo(106.05f, 154.24f, 104.59f, 155.41f, 102.77f, 154.98f);
                clipPath.lineTo(56.64f, 144.19f);
                clipPath.cubicTo(54.83f, 143.76f, 51.88f, 143.76f, 50.07f, 144.19f);
                clipPath.lineTo(4.13f, 154.98f);
                clipPath.cubicTo(2.32f, 155.41f, 0.84f, 154.24f, 0.84f, 152.37f);
                clipPath.lineTo(0.84f, 0);
                clipPath.close();

                canvas.clipPath(clipPath);
            }


            // Rectangle Drawing
            {
                // The rectangle reaches far beyond the banner on every side, so the clip alone
                // decides the visible shape.
                CacheForPointsBanner.rectangleRect.set(-134, -200, 241, 267 + 200);
                Path rectanglePath = CacheForPointsBanner.rectanglePath;
                rectanglePath.reset();
                rectanglePath.addRect(CacheForPointsBanner.rectangleRect, Path.Direction.CW);
                Paint paint = CacheForPointsBanner.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                // The gradient runs vertically along x 51.28, from the darker grey at y 152.28
                // near the bottom up to the lighter grey at y 68.91.
                paint.setShader(CacheForPointsBanner.rectanglePathGradient.get(CacheForPointsBanner.gradient2, 51.28f, 152.28f, 51.28f, 68.91f));
                canvas.drawPath(rectanglePath, paint);
            }


            // Rectangle 2 Drawing
            {
                // Paints the identical gradient rectangle a second time inside the same clip.
                CacheForPointsBanner.rectangle2Rect.set(-134, -200, 241, 267 + 200);
                Path rectangle2Path = CacheForPointsBanner.rectangle2Path;
                rectangle2Path.reset();
                rectangle2Path.addRect(CacheForPointsBanner.rectangle2Rect, Path.Direction.CW);
                Paint paint = CacheForPointsBanner.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(CacheForPointsBanner.rectangle2PathGradient.get(CacheForPointsBanner.gradient2, 51.28f, 152.28f, 51.28f, 68.91f));
                canvas.drawPath(rectangle2Path, paint);
            }


            // Drops the first clip so Group 2 can set its own outline from an unclipped state.
            canvas.restore();
        }


        // Group 2
        {
            CacheForPointsBanner.group2.set(0.84f, 0, 106.05f, 155.07f);
            canvas.save();

            // Clip 4
            {
                // Same notched outline as the first clip but with top corners rounded by about 3.4
                // units, so the stripes below never show past the rounded corners.
                Path clip4Path = CacheForPointsBanner.clip4Path;
                clip4Path.reset();
                clip4Path.moveTo(0.84f, 3.38f);
                clip4Path.cubicTo(0.84f, 1.51f, 2.35f, 0, 4.23f, 0);
                clip4Path.lineTo(102.67f, 0);
                clip4Path.cubicTo(104.54f, 0, 106.05f, 1.52f, 106.05f, 3.38f);
                clip4Path.lineTo(106.05f, 152.37f);
                clip4Path.cubicTo(106.05f, 154.24f, 104.59f, 155.41f, 102.77f, 154.98f);
                clip4Path.lineTo(56.64f, 144.19f);
                clip4Path.cubicTo(54.83f, 143.76f, 51.88f, 143.76f, 50.07f, 144.19f);
                clip4Path.lineTo(4.13f, 154.98f);
                clip4Path.cubicTo(2.32f, 155.41f, 0.84f, 154.24f, 0.84f, 152.37f);
                clip4Path.lineTo(0.84f, 3.38f);
                clip4Path.close();

                canvas.clipPath(clip4Path);
            }


            // Group 3
            {
                // Extends beyond the banner; the effective area is its intersection with the
                // rounded outline set above.
                CacheForPointsBanner.group3.set(10.77f, 35.63f, 136.53f, 195.17f);
                canvas.save();

                // Clip 2
                {
                    Path clip2Path = CacheForPointsBanner.clip2Path;
                    clip2Path.reset();
                    clip2Path.moveTo(CacheForPointsBanner.group3.left, CacheForPointsBanner.group3.top);
                    clip2Path.lineTo(CacheForPointsBanner.group3.right, CacheForPointsBanner.group3.top);
                    clip2Path.lineTo(CacheForPointsBanner.group3.right, CacheForPointsBanner.group3.bottom);
                    clip2Path.lineTo(CacheForPointsBanner.group3.left, CacheForPointsBanner.group3.bottom);
                    clip2Path.close();

                    canvas.clipPath(clip2Path);
                }


                // Offscreen layer at alpha 26 of 255, about 10% opacity. The opaque stripe drawn
                // into it is blended at that strength when the layer is restored.
                canvas.saveLayerAlpha(null, 26, Canvas.ALL_SAVE_FLAG);
                // Translate before rotate so the 36 degree turn pivots on (73.65, 115.4). The
                // origin-centered rectangle becomes a 35.8-wide stripe centered on that point,
                // tilted clockwise on Android's y-down canvas.
                canvas.translate(73.65f, 115.4f);
                matrices.peek().postTranslate(73.65f, 115.4f);
                canvas.rotate(36);
                matrices.peek().postRotate(36);

                // Rectangle 3 Drawing
                {
                    CacheForPointsBanner.rectangle3Rect.set(-17.9f, -94.23f, 17.9f, 94.23f);
                    Path rectangle3Path = CacheForPointsBanner.rectangle3Path;
                    rectangle3Path.reset();
                    rectangle3Path.moveTo(CacheForPointsBanner.rectangle3Rect.left, CacheForPointsBanner.rectangle3Rect.top);
                    rectangle3Path.lineTo(CacheForPointsBanner.rectangle3Rect.right, CacheForPointsBanner.rectangle3Rect.top);
                    rectangle3Path.lineTo(CacheForPointsBanner.rectangle3Rect.right, CacheForPointsBanner.rectangle3Rect.bottom);
                    rectangle3Path.lineTo(CacheForPointsBanner.rectangle3Rect.left, CacheForPointsBanner.rectangle3Rect.bottom);
                    rectangle3Path.close();
                    Paint paint = CacheForPointsBanner.paint;
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    canvas.drawPath(rectangle3Path, paint);
                }


                // The first restore composites the translucent layer and discards the translate
                // and rotate made after it. The second removes Clip 2.
                canvas.restore();
                canvas.restore();
            }


            // Group 4
            {
                // Second stripe: same width and angle, longer (226.3 units) and centered on (62.8,
                // 81.55), under its own clip and its own 10% layer.
                CacheForPointsBanner.group4.set(-11.21f, -13.53f, 136.81f, 176.63f);
                canvas.save();

                // Clip 3
                {
                    Path clip3Path = CacheForPointsBanner.clip3Path;
                    clip3Path.reset();
                    clip3Path.moveTo(CacheForPointsBanner.group4.left, CacheForPointsBanner.group4.top);
                    clip3Path.lineTo(CacheForPointsBanner.group4.right, CacheForPointsBanner.group4.top);
                    clip3Path.lineTo(CacheForPointsBanner.group4.right, CacheForPointsBanner.group4.bottom);
                    clip3Path.lineTo(CacheForPointsBanner.group4.left, CacheForPointsBanner.group4.bottom);
                    clip3Path.close();

                    canvas.clipPath(clip3Path);
                }


                canvas.saveLayerAlpha(null, 26, Canvas.ALL_SAVE_FLAG);
                canvas.translate(62.8f, 81.55f);
                matrices.peek().postTranslate(62.8f, 81.55f);
                canvas.rotate(36);
                matrices.peek().postRotate(36);

                // Rectangle 5 Drawing
                {
                    CacheForPointsBanner.rectangle5Rect.set(-17.9f, -113.15f, 17.9f, 113.15f);
                    Path rectangle5Path = CacheForPointsBanner.rectangle5Path;
                    rectangle5Path.reset();
                    rectangle5Path.moveTo(CacheForPointsBanner.rectangle5Rect.left, CacheForPointsBanner.rectangle5Rect.top);
                    rectangle5Path.lineTo(CacheForPointsBanner.rectangle5Rect.right, CacheForPointsBanner.rectangle5Rect.top);
                    rectangle5Path.lineTo(CacheForPointsBanner.rectangle5Rect.right, CacheForPointsBanner.rectangle5Rect.bottom);
                    rectangle5Path.lineTo(CacheForPointsBanner.rectangle5Rect.left, CacheForPointsBanner.rectangle5Rect.bottom);
                    rectangle5Path.close();
                    Paint paint = CacheForPointsBanner.paint;
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    canvas.drawPath(rectangle5Path, paint);
                }


                // The same two-level unwind as for Group 3: layer with its transforms first, then
                // Clip 3.
                canvas.restore();
                canvas.restore();
            }


            // Removes the rounded outline clip, so the border and labels are not limited by it.
            canvas.restore();
        }


        // Group 5
        {
            CacheForPointsBanner.group5.set(7.3f, 0.01f, 99.59f, 147.32f);
            canvas.save();

            // Clip 5
            {
                // An inset copy of the notched outline, from x 7.3 to 99.59. The contour is left
                // open, but clipping fills it and so treats it as closed along the top edge.
                Path clip5Path = CacheForPointsBanner.clip5Path;
                clip5Path.reset();
                clip5Path.moveTo(99.59f, 0.01f);
                clip5Path.lineTo(99.59f, 144.95f);
                clip5Path.cubicTo(99.59f, 146.66f, 98.03f, 147.67f, 96.12f, 147.22f);
                clip5Path.lineTo(56.84f, 137.88f);
                clip5Path.cubicTo(54.92f, 137.42f, 51.81f, 137.42f, 49.87f, 137.88f);
                clip5Path.lineTo(10.8f, 147.21f);
                clip5Path.cubicTo(8.87f, 147.67f, 7.3f, 146.67f, 7.3f, 144.95f);
                clip5Path.lineTo(7.3f, 0.01f);

                canvas.clipPath(clip5Path);
            }


            // Bezier 3 Drawing
            {
                // The border traces the same open contour as Clip 5. The clip equals the path, so
                // only the inner half of the 1.8-wide stroke (0.9 units) shows. Because the path
                // is open, no stroke is drawn along the top edge.
                CacheForPointsBanner.bezier3Rect.set(7.3f, 0.01f, 99.59f, 147.32f);
                Path bezier3Path = CacheForPointsBanner.bezier3Path;
                bezier3Path.reset();
                bezier3Path.moveTo(99.59f, 0.01f);
                bezier3Path.lineTo(99.59f, 144.95f);
                bezier3Path.cubicTo(99.59f, 146.66f, 98.03f, 147.67f, 96.12f, 147.22f);
                bezier3Path.lineTo(56.84f, 137.88f);
                bezier3Path.cubicTo(54.92f, 137.42f, 51.81f, 137.42f, 49.87f, 137.88f);
                bezier3Path.lineTo(10.8f, 147.21f);
                bezier3Path.cubicTo(8.87f, 147.67f, 7.3f, 146.67f, 7.3f, 144.95f);
                bezier3Path.lineTo(7.3f, 0.01f);
                Paint paint = CacheForPointsBanner.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1.8f);
                paint.setStrokeMiter(10);
                // Dash values are in design units and scale with the canvas like the stroke width.
                paint.setPathEffect(CacheForPointsBanner.bezier3PathDashEffect.get(2.36f, 3.38f, 0f));
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                canvas.drawPath(bezier3Path, paint);
                canvas.restore();
            }


            canvas.restore();
        }


        // label2 Drawing
        {
            // Lower text band from y 52.57 to 116, 63.43 units tall, for challengePointsTxt at
            // size 50.
            CacheForPointsBanner.label2Rect.set(0, 52.57f, 107, 116);
            android.text.TextPaint label2TextPaint = CacheForPointsBanner.label2TextPaint;
            label2TextPaint.reset();
            label2TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            label2TextPaint.setColor(textColor);
            label2TextPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
            label2TextPaint.setTextSize(50);
            // Layout width is the band width truncated to an int (107), and lines wrap and center
            // within it.
            StaticLayout label2StaticLayout = CacheForPointsBanner.label2StaticLayout.get((int) CacheForPointsBanner.label2Rect.width(), Layout.Alignment.ALIGN_CENTER, challengePointsTxt, label2TextPaint);

            canvas.save();
            canvas.clipRect(CacheForPointsBanner.label2Rect);
            // Vertical centering: a 58-unit-tall layout gives a y offset of 52.57 + (63.43 - 58) /
            // 2 = 55.285. A layout taller than the band gets a negative margin, and the clipRect
            // trims the overflow.
            canvas.translate(CacheForPointsBanner.label2Rect.left, CacheForPointsBanner.label2Rect.top + (CacheForPointsBanner.label2Rect.height() - label2StaticLayout.getHeight()) / 2f);
            label2StaticLayout.draw(canvas);
            canvas.restore();
        }


        // label3 Drawing
        {
            // Upper text band from y 16.03 to 53.03, 37 units tall, for points at size 24. It
            // overlaps the lower band by under half a unit.
            CacheForPointsBanner.label3Rect.set(0, 16.03f, 107, 53.03f);
            TextPaint label3TextPaint = CacheForPointsBanner.label3TextPaint;
            label3TextPaint.reset();
            label3TextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            label3TextPaint.setColor(textColor);
            label3TextPaint.setTypeface(Typeface.create((String) null, Typeface.NORMAL));
            label3TextPaint.setTextSize(24);
            StaticLayout label3StaticLayout = CacheForPointsBanner.label3StaticLayout.get((int) CacheForPointsBanner.label3Rect.width(), Layout.Alignment.ALIGN_CENTER, points, label3TextPaint);

            canvas.save();
            canvas.clipRect(CacheForPointsBanner.label3Rect);
            // The same centering rule as the lower label, applied to the 37-unit band.
            canvas.translate(CacheForPointsBanner.label3Rect.left, CacheForPointsBanner.label3Rect.top + (CacheForPointsBanner.label3Rect.height() - label3StaticLayout.getHeight()) / 2f);
            label3StaticLayout.draw(canvas);
            canvas.restore();
        }


        // Pops the save made before the resize step, undoing the banner's translate and scale.
        canvas.restore();
    }

    /**
     * Paints a 60x60 light circle, then a translucent 34x47 rectangle with a blurred shadow, then
     * the banner stretched into a 30x44 box inside that rectangle. Only imageOfPointsProfileImage
     * calls it, and it draws at the canvas's current units with no resizing step.
     */
    private static void drawPointsProfileImage(@NonNull Canvas canvas, @NonNull Context context, @ColorInt int color, @ColorInt int textColor, @NonNull String points, @NonNull String challengePointsTxt) {
        //// Color Declarations
        @ColorInt int color7 = Color.argb(255, 0, 0, 0);
        @ColorInt int color8 = Color.argb(255, 240, 240, 240);
        @ColorInt int color9 = Color.argb(69, 216, 216, 216);

        //// Shadow Declarations
        PaintCodeShadow shadow4 = CacheForPointsProfileImage.shadow4.get(color7, 0, -1f, 5);

        //// Oval Drawing
        RectF ovalRect = CacheForPointsProfileImage.ovalRect;
        ovalRect.set(0, 0, 60, 60);
        Path ovalPath = CacheForPointsProfileImage.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);
        Paint paint = CacheForPointsProfileImage.paint;
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color8);
        canvas.drawPath(ovalPath, paint);


        //// Rectangle Drawing
        RectF rectangleRect = CacheForPointsProfileImage.rectangleRect;
        // Rectangle from x 13 to 47 and y 0 to 47, roughly centered horizontally on the 60-unit
        // circle.
        rectangleRect.set(13, 0, 34 + 13, 47);
        Path rectanglePath = CacheForPointsProfileImage.rectanglePath;
        rectanglePath.reset();
        rectanglePath.addRect(rectangleRect, Path.Direction.CW);
        // The reset paint serves only as the base that shadowPaint copies for the silhouette pass.
        // Its style and color are set later, after the shadow layers are popped.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outer layer isolates the shadow from the circle already drawn. Without it, the
        // SRC_IN pass below would tint the whole circle wherever it has alpha.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // Shifts only the silhouette by the shadow offset; the later restore puts the rectangle
        // back at its real position.
        canvas.translate(shadow4.dx, shadow4.dy);
        Paint shadowPaint = CacheForPointsProfileImage.shadowPaint;
        shadowPaint.set(paint);
        shadow4.setBlurOfPaint(shadowPaint);
        canvas.drawPath(rectanglePath, shadowPaint);
        shadowPaint.setXfermode(GlobalCache.blendModeSourceIn);
        // This inner layer is composited through shadowPaint's SRC_IN mode, so the solid shadow
        // color survives only where the blurred silhouette left alpha.
        canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(shadow4.color);
        // The inner restore applies the SRC_IN tint, and the outer restore blends the finished
        // shadow onto the circle and undoes the offset.
        canvas.restore();
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        // Alpha 69 of 255, about 27%, so the shadow and circle show through the rectangle.
        paint.setColor(color9);
        canvas.drawPath(rectanglePath, paint);


        //// PointsBanner Drawing
        RectF symbolRect = CacheForPointsProfileImage.symbolRect;
        // Evaluates to (15, 0, 45, 44): 2 units in from the rectangle's left edge and 3 units
        // short of its bottom, a 30x44 box.
        symbolRect.set(13 + 2, 0, 34 - 4 + 15, 47 - 3);
        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);

        RectF symbolTargetRect = CacheForPointsProfileImage.symbolTargetRect;
        symbolTargetRect.set(0, 0, symbolRect.width() - 0, symbolRect.height());
        // With Stretch the banner is scaled 30/107 (about 0.28) horizontally and 44/156 (about
        // 0.28) vertically, filling the box exactly.
        drawPointsBanner(canvas, context, symbolTargetRect, PointsBannerViewStyleKit.ResizingBehavior.Stretch, color, textColor, points, challengePointsTxt);

        canvas.restore();
    }


    /**
     * Default overload that draws the icon at its 26x26 design size.
     */
    private static void drawFlagIcon(@NonNull Canvas canvas, @ColorInt int color, boolean isFlagIcon) {
        PointsBannerViewStyleKit.drawFlagIcon(canvas, new RectF(0,0,26,26), PointsBannerViewStyleKit.ResizingBehavior.AspectFit, color, isFlagIcon);
    }

    /**
     * Draws a filled circle in color with a 1-unit light grey ring over its edge, and a white flag
     * on top only when isFlagIcon is true. Everything is fitted into targetFrame by resizing.
     */
    private static void drawFlagIcon(@NonNull Canvas canvas, RectF targetFrame, @NonNull ResizingBehavior resizing, @ColorInt int color, boolean isFlagIcon) {


        //// Color Declarations
        @ColorInt int color8 = Color.argb(255, 184, 184, 185);
        @ColorInt int color9 = Color.argb(255, 255, 255, 255);

        //// Abstracted Attributes
        boolean flag = isFlagIcon;

        //// Resize to Target Frame
        canvas.save();
        PointsBannerViewStyleKit.resizingBehaviorApply(resizing, CacheForFlagIcon.originalFrame, targetFrame, CacheForFlagIcon.resizedFrame);
        canvas.translate(CacheForFlagIcon.resizedFrame.left, CacheForFlagIcon.resizedFrame.top);
        // Example: a 52x52 target gives resizedFrame (0,0,52,52) and a scale of 2 in both axes.
        canvas.scale(CacheForFlagIcon.resizedFrame.width() / 26.0f, CacheForFlagIcon.resizedFrame.height() / 26.0f);


        // Group 4
        {

            // Oval 4 Drawing
            {
                // A radius-12 circle centered on (13,13), leaving one unit of margin on each side
                // of the 26-unit box.
                CacheForFlagIcon.oval4Rect.set(1, 1, 25, 25);
                Path oval4Path = CacheForFlagIcon.oval4Path;
                oval4Path.reset();
                oval4Path.addOval(CacheForFlagIcon.oval4Rect, Path.Direction.CW);
                Paint paint = CacheForFlagIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawPath(oval4Path, paint);
            }
        }

        // Group 2
        {

            // Oval 2 Drawing
            {
                CacheForFlagIcon.oval2Rect.set(1, 1, 25, 25);
                Path oval2Path = CacheForFlagIcon.oval2Path;
                oval2Path.reset();
                oval2Path.addOval(CacheForFlagIcon.oval2Rect, Path.Direction.CW);
                Paint paint = CacheForFlagIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // A 1-unit stroke straddles the same edge the fill uses, covering radius 11.5 to
                // 12.5, so it stays inside the box and hides the fill's anti-aliased rim.
                paint.setStrokeWidth(1);
                paint.setStrokeMiter(10);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color8);
                canvas.drawPath(oval2Path, paint);
                canvas.restore();
            }
        }

        // Flag Drawing
        // The flag is only drawn when isFlagIcon is set
        if(flag) {

            //// Flag Vector Drawing
            {
                CacheForFlagIcon.flagBezierRect.set(6, 6, 20, 20);
                Path flagBezierPath = CacheForFlagIcon.flagBezierPath;
                flagBezierPath.reset();
                flagBezierPath.moveTo(13.5f, 8.09f);
                flagBezierPath.cubicTo(11.3f, 4.83f, 9.62f, 6.11f, 8.57f, 7.08f);
                flagBezierPath.cubicTo(7.78f, 7.8f, 6.69f, 8.22f, 6.2f, 8.39f);
                flagBezierPath.cubicTo(6.17f, 8.4f, 6.16f, 8.43f, 6.14f, 8.45f);
                flagBezierPath.cubicTo(6.04f, 8.49f, 5.98f, 8.59f, 6.01f, 8.69f);
                flagBezierPath.lineTo(8.93f, 19.84f);
                flagBezierPath.cubicTo(8.96f, 19.96f, 9.09f, 20.03f, 9.2f, 19.99f);
                flagBezierPath.lineTo(10.21f, 19.66f);
                flagBezierPath.cubicTo(10.32f, 19.62f, 10.38f, 19.5f, 10.35f, 19.39f);
                flagBezierPath.lineTo(8.87f, 13.88f);
                flagBezierPath.cubicTo(12.39f, 10.25f, 12.97f, 15.47f, 16.01f, 13.7f);
                flagBezierPath.cubicTo(19.06f, 11.94f, 20f, 7.99f, 20f, 7.99f);
                flagBezierPath.cubicTo(20f, 7.99f, 15.7f, 11.35f, 13.5f, 8.09f);
                flagBezierPath.close();

                Paint paint = CacheForFlagIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);

                // Even-odd fill leaves unfilled any region the flag contour encloses an even
                // number of times.
                flagBezierPath.setFillType(Path.FillType.EVEN_ODD);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color9);
                canvas.drawPath(flagBezierPath, paint);
            }
        }
        // Pairs with the save before the resize step, undoing the icon's translate and scale.
        canvas.restore();
    }


    /**
     * Default overload that draws the star icon at its 26x26 design size.
     */
    private static void drawStarIcon(@NonNull Canvas canvas, @ColorInt int color, float rotation) {
        PointsBannerViewStyleKit.drawStarIcon(canvas, new RectF(0,0,26,26), PointsBannerViewStyleKit.ResizingBehavior.AspectFit, color, rotation);
    }

    /**
     * Draws the same filled circle and grey ring as the flag icon, then a white five-point star
     * turned by rotation degrees, all fitted into targetFrame by resizing.
     */
    private static void drawStarIcon(@NonNull Canvas canvas, RectF targetFrame, @NonNull ResizingBehavior resizing, @ColorInt int color, float rotation) {
        Stack<Matrix> matrices = new Stack<Matrix>();
        matrices.push(new Matrix());

        //// Color Declarations
        @ColorInt int color8 = Color.argb(255, 184, 184, 185);
        @ColorInt int color9 = Color.argb(255, 255, 255, 255);


        //// Resize to Target Frame
        canvas.save();
        PointsBannerViewStyleKit.resizingBehaviorApply(resizing, CacheForStarIcon.originalFrame, targetFrame, CacheForStarIcon.resizedFrame);
        canvas.translate(CacheForStarIcon.resizedFrame.left, CacheForStarIcon.resizedFrame.top);
        canvas.scale(CacheForStarIcon.resizedFrame.width() / 26.0f, CacheForStarIcon.resizedFrame.height() / 26.0f);


        // Group 4
        {

            // Oval 4 Drawing
            {
                CacheForStarIcon.oval4Rect.set(1, 1, 25, 25);
                Path oval4Path = CacheForStarIcon.oval4Path;
                oval4Path.reset();
                oval4Path.addOval(CacheForStarIcon.oval4Rect, Path.Direction.CW);
                Paint paint = CacheForStarIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawPath(oval4Path, paint);
            }
        }

        // Group 2
        {

            // Oval 2 Drawing
            {
                CacheForStarIcon.oval2Rect.set(1, 1, 25, 25);
                Path oval2Path = CacheForStarIcon.oval2Path;
                oval2Path.reset();
                oval2Path.addOval(CacheForStarIcon.oval2Rect, Path.Direction.CW);
                Paint paint = CacheForStarIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1);
                paint.setStrokeMiter(10);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color8);
                canvas.drawPath(oval2Path, paint);
                canvas.restore();
            }
        }

        // Group 3
        {
            canvas.save();
            // The rotation pivots on (8,8), the star box's top-left corner, not on the star's
            // center. At rotation 0 the box's center (5,5) lands on (13,13), the icon's center. At
            // rotation 90, rotate(-90) maps (5,5) to (5,-5), placing the star's center at (13,3).
            canvas.translate(8, 8);
            matrices.peek().postTranslate(8, 8);
            // The angle is negated, so a positive rotation turns the star counterclockwise on the
            // y-down canvas.
            canvas.rotate(-rotation);
            matrices.peek().postRotate(-rotation);

            // Star Drawing
            {
                CacheForStarIcon.starRect.set(0, 0, 10, 10);
                Path starPath = CacheForStarIcon.starPath;
                starPath.reset();
                // A ten-vertex outline alternating outer points and inner notches inside the 10x10
                // box, starting and ending at the top point (5,0).
                starPath.moveTo(5, 0);
                starPath.lineTo(6.5f, 2.94f);
                starPath.lineTo(9.76f, 3.45f);
                starPath.lineTo(7.42f, 5.79f);
                starPath.lineTo(7.94f, 9.05f);
                starPath.lineTo(5, 7.55f);
                starPath.lineTo(2.06f, 9.05f);
                starPath.lineTo(2.58f, 5.79f);
                starPath.lineTo(0.24f, 3.45f);
                starPath.lineTo(3.5f, 2.94f);
                starPath.lineTo(5, 0);
                starPath.close();

                Paint paint = CacheForStarIcon.paint;
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color9);
                canvas.drawPath(starPath, paint);
            }

            // Undoes the star's translate and rotate before the outer restore undoes the icon
            // scale.
            canvas.restore();
        }

        canvas.restore();
    }
    //endregion

    //region Image Cache
    public static Bitmap imageOfPointsBanner(@NonNull Context context, @ColorInt int color, @ColorInt int textColor, @NonNull String points, @NonNull String challengePointsTxt) {
        // The bitmap matches the 107x156 design frame, so the default overload draws the banner at
        // scale 1 and it fills the image exactly.
        Bitmap image = Bitmap.createBitmap(107, 156, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        PointsBannerViewStyleKit.drawPointsBanner(canvas, context, color, textColor, points, challengePointsTxt);
        return image;
    }

    public static Bitmap imageOfPointsProfileImage(@NonNull Context context, @ColorInt int color, @ColorInt int textColor, @NonNull String points, @NonNull String challengePointsTxt) {
        // The 60x60 bitmap matches the badge's circle, which spans 0 to 60 on both axes.
        Bitmap image = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        PointsBannerViewStyleKit.drawPointsProfileImage(canvas, context, color, textColor, points, challengePointsTxt);
        return image;
    }


    //endregion

    //region Resizing Behavior

    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // A target equal to the design frame, or a null target, yields the design frame unchanged,
        // with no scaling.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch uses the target as is, so width and height may scale by different factors.
        if (behavior == PointsBannerViewStyleKit.ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Absolute values keep the ratios positive even when a rectangle's right is left of its
        // left or its bottom above its top.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());

        float scale = 0.0f;

        // Example with the 107x156 banner and a 214x200 target: widthRatio 2, heightRatio about
        // 1.282. AspectFit picks 1.282, and AspectFill picks 2, which overflows the target
        // vertically.
        switch (behavior) {
            case AspectFit: {
                scale = Math.min(widthRatio, heightRatio);
                break;
            }
            case AspectFill: {
                scale = Math.max(widthRatio, heightRatio);
                break;
            }
            case Center: {
                scale = 1.0f;
                break;
            }
            default: {
                break;
            }
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        // Centers the scaled size on the target. For AspectFit above, the size is 137.18x200,
        // giving (38.41, 0, 175.59, 200). For AspectFill it is 214x312, giving a top of -56 that
        // runs past the target.
        result.set(target.centerX() - newWidth / 2, target.centerY() - newHeight / 2, target.centerX() + newWidth / 2, target.centerY() + newHeight / 2);
    }
    //endregion
}
